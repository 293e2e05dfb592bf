/*
 * Lists the fonts for whichever text kind G.font_change selects, "arabi" or "tarjomeh". Each row
 * previews its sample text and name in that typeface. Tapping a row stores the typeface in
 * G.font_arabi or G.font_tarjomeh. It then starts a new Showmatn from G.activity_showmatn and
 * finishes the old one, so the text screen is recreated rather than updated in place.
 */
package com.example.mz;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class RecyAdapDialogChooseFont extends RecyclerView.Adapter<RecyAdapDialogChooseFont.MyViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    int alaki;
    public RecyAdapDialogChooseFont(Context context, int alaki) {
         this.context=context;
        this.alaki=alaki;
         inflater = LayoutInflater.from(context);
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.recy_dialog_font, parent, false);
        MyViewHolder VH = new MyViewHolder(v);
        return VH;
    }
    @Override
    public void onBindViewHolder(RecyAdapDialogChooseFont.MyViewHolder holder, final int position) {

        // The two checks are independent. A G.font_change value other than these two leaves the
        // rows with the constructor's default font and the layout's text.
        if(G.font_change.equals("arabi")){
            holder.txtfont.setText(G.font_str_arabi[position]);
            holder.txtfont.setTypeface(G.fontType_arabi[position]);
            holder.txtnamefont.setTypeface(G.fontType_arabi[position]);
            holder.txtnamefont.setText("نام فونت: "+G.fontname_str_arabi[position]);
        }
        if(G.font_change.equals("tarjomeh")){
            holder.txtfont.setText(G.font_str_tarjomeh[position]);
            holder.txtfont.setTypeface(G.fontType_tarjomeh[position]);
            holder.txtnamefont.setTypeface(G.fontType_tarjomeh[position]);
            holder.txtnamefont.setText("نام فونت: "+G.fontname_str_tarjomeh[position]);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same position indexes the text, name and typeface arrays, so those arrays
                // must stay aligned and be at least as long as the row count.
                if(G.font_change.equals("arabi")){
                    G.font_arabi=G.fontType_arabi[position];
                }
                if(G.font_change.equals("tarjomeh")){
                    G.font_tarjomeh=G.fontType_tarjomeh[position];
                }
                // The new Showmatn is started from G.activity_showmatn, not from the adapter's
                // context, and that activity is then finished.
                Intent intent=new Intent(context,Showmatn.class);
                G.activity_showmatn.startActivity(intent);
                G.activity_showmatn.finish();
            }
        });
    }

    /**
     * Any value other than "tarjomeh", including "arabi", sizes the list by the arabi arrays.
     */
    @Override
    public int getItemCount() { return G.font_change.equals("tarjomeh") ? G.font_str_tarjomeh.length : G.font_str_arabi.length;}




    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtfont,txtnamefont;
        public MyViewHolder(View itemView) {
            super(itemView);
            txtfont=(TextView)itemView.findViewById(R.id.txtfont);
            txtnamefont=(TextView) itemView.findViewById(R.id.txtnamefont);

            // A default font is set when the holder is created; onBindViewHolder replaces it with
            // the row's own typeface in the two known modes.
            txtfont.setTypeface(G.fontiransanas_fa_b);
            txtnamefont.setTypeface(G.fontiransanas_fa_b);

        }

    }
}
