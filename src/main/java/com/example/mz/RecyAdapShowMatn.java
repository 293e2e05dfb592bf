/*
 * Renders G.arabi_ar and G.trajomeh_ar as a list with one row per index, pairing each arabi text
 * with the tarjomeh text at the same index. Size and colour are picked per row from the cell
 * contents, so the arrays filled by the subject, search and favorite lists decide how each row
 * looks.
 */
package com.example.mz;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class RecyAdapShowMatn extends RecyclerView.Adapter<RecyAdapShowMatn.MyViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    Intent intent;
    int alaki;

    public RecyAdapShowMatn(Context context, int alaki) {
        this.context = context;
        this.alaki = alaki;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.recy_showmatn, parent, false);
        MyViewHolder VH = new MyViewHolder(v);
        return VH;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.txtarabi.setText(G.arabi_ar[position]);
        holder.txttarjomeh.setText(G.trajomeh_ar[position]);

        // An empty arabi cell is shrunk to 1sp rather than hidden. The else branch restores the
        // size on recycled holders.
        if (G.arabi_ar[position].equals("")) {
            holder.txtarabi.setTextSize(TypedValue.COMPLEX_UNIT_SP, 1f);
        } else {
            holder.txtarabi.setTextSize(TypedValue.COMPLEX_UNIT_SP, G.fontsize_ararbi);
        }

        // An empty translation makes the arabi text G.colorghermez; otherwise it is G.colorblack.
        if (G.trajomeh_ar[position].equals("")) {
            holder.txttarjomeh.setTextSize(TypedValue.COMPLEX_UNIT_SP, 1f);
            holder.txtarabi.setTextColor(G.colorghermez);
        } else {
            holder.txttarjomeh.setTextSize(TypedValue.COMPLEX_UNIT_SP, G.fontsize_tarjomeh);
            holder.txtarabi.setTextColor(G.colorblack);
        }
        // This check comes after the if/else, so a "no" translation ends at 1sp even though the
        // else branch set the normal size. The arabi colour stays G.colorblack.
        if (G.trajomeh_ar[position].equals("no"))
            holder.txttarjomeh.setTextSize(TypedValue.COMPLEX_UNIT_SP, 1f);
        if (G.showtarjomeh.equals("no"))
            holder.txttarjomeh.setHeight(1);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count is the arabi array's length, and G.trajomeh_ar is read at the same index.
        return G.arabi_ar.length;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtarabi, txttarjomeh;

        public MyViewHolder(View itemView) {
            super(itemView);

            txtarabi = (TextView) itemView.findViewById(R.id.txtarabi);
            txttarjomeh = (TextView) itemView.findViewById(R.id.txttarjomeh);

            txtarabi.setTypeface(G.font_arabi);
            txttarjomeh.setTypeface(G.font_tarjomeh);

            // setTextSize(float) uses sp units, the same unit as the explicit sizes set in
            // onBindViewHolder.
            txtarabi.setTextSize(G.fontsize_ararbi);
            txttarjomeh.setTextSize(G.fontsize_tarjomeh);


        }
    }
}
