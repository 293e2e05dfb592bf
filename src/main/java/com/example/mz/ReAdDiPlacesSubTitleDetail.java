/*
 * Lists the pieces of G.detail, one paragraph per row in the regular font, with no click handling.
 * The count and each row's text are read from G.detail when the list asks for them, so the array
 * must be set before the list is laid out.
 */
package com.example.mz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ReAdDiPlacesSubTitleDetail extends RecyclerView.Adapter<ReAdDiPlacesSubTitleDetail.MyViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    int alaki;
    public ReAdDiPlacesSubTitleDetail(Context context, int alaki) {
         this.context=context;
        this.alaki=alaki;
         inflater = LayoutInflater.from(context);
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.recy_dialog_subtitledetail, parent, false);
        MyViewHolder VH = new MyViewHolder(v);
        return VH;
    }
    @Override
    public void onBindViewHolder(ReAdDiPlacesSubTitleDetail.MyViewHolder holder, final int position) {
        holder.txtitemdetail.setText(G.detail[position]);
    }

    @Override
    public int getItemCount() { return G.detail.length;}


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtitemdetail;
        public MyViewHolder(View itemView) {
            super(itemView);
            txtitemdetail=(TextView)itemView.findViewById(R.id.txtitemdetail);
            txtitemdetail.setTypeface(G.fontiransanas_fa);
        }

    }
}
