/*
 * Binds one row for each entry of G.subject_arr and shows its subject in the bold font. A tap
 * copies that entry into G: the title, the detail text split into paragraphs, and a drawable id
 * derived from its map file name. It then starts Detail from G.activity_places and finishes that
 * activity, so G.activity_places must be set before any row is tapped.
 */
package com.example.mz;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ReAdDiPlacesSubTitle extends RecyclerView.Adapter<ReAdDiPlacesSubTitle.MyViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    int alaki;
    Intent intent;
    public ReAdDiPlacesSubTitle(Context context, int alaki) {
         this.context=context;
        this.alaki=alaki;
         inflater = LayoutInflater.from(context);
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.recy_dialog_subtitle, parent, false);
        MyViewHolder VH = new MyViewHolder(v);
        return VH;
    }
    @Override
    public void onBindViewHolder(ReAdDiPlacesSubTitle.MyViewHolder holder, final int position) {

        holder.txtsubtitle.setText(G.subject_arr.get(position).get("subject"));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                G.subject=G.subject_arr.get(position).get("subject");
                // Each slash-separated piece becomes one row of Detail's list, so text without a
                // slash gives a single row.
                G.detail=G.subject_arr.get(position).get("detail").split("/");
                String nameimage = G.subject_arr.get(position).get("map");
                // Drop the four-character file extension to get the drawable name
                String img = nameimage.substring(0, nameimage.length() - 4);
                // Resolves the name to a drawable id at run time, and getIdentifier returns 0 when
                // no drawable has that name. For example, a map value of abc.jpg looks up the
                // drawable abc.
                G.imgnameshow = context.getResources().getIdentifier("com.example.mz:drawable/" + img, null, null);
                intent = new Intent(G.activity_places, Detail.class);
                G.activity_places.startActivity(intent);
                G.activity_places.finish();

            }
        });
    }

    @Override
    public int getItemCount() { return G.subject_arr.size();}


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtsubtitle;
        public MyViewHolder(View itemView) {
            super(itemView);
            txtsubtitle=(TextView)itemView.findViewById(R.id.txtsubtitle);
            txtsubtitle.setTypeface(G.fontiransanas_fa_b);
        }

    }
}
