/*
 * Fills the places list, one image per row, with G.slides.length - 1 rows. Tapping a row turns its
 * position into a place id in G.id_places_title. It then opens Places from G.activity_amaken and
 * finishes that activity, which is why Places reopens Amaken itself on back.
 */
package com.example.mz;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class RecyAdapAmaken extends RecyclerView.Adapter<RecyAdapAmaken.MyViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    Intent intent;
    int alaki;
    public RecyAdapAmaken(Context context, int alaki) {
         this.context=context;
        this.alaki=alaki;
         inflater = LayoutInflater.from(context);
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.recy_amaken, parent, false);
        MyViewHolder VH = new MyViewHolder(v);
        return VH;
    }
    @Override
    public void onBindViewHolder(RecyAdapAmaken.MyViewHolder holder, final int position) {

        // Positions 0–7 each map to one image, in the same order as the ids Places uses for its
        // header images (5–12).
        if(position==0){ holder.imgamaken.setImageResource(R.drawable.img_slider_0_makkeh);}
        if(position==1){ holder.imgamaken.setImageResource(R.drawable.img_slider_1_madineh);}
        if(position==2){ holder.imgamaken.setImageResource(R.drawable.img_slider_2_najaf);}
        if(position==3){ holder.imgamaken.setImageResource(R.drawable.img_slider_3_karbala);}
        if(position==4){ holder.imgamaken.setImageResource(R.drawable.img_slider_4_kazemin);}
        if(position==5){ holder.imgamaken.setImageResource(R.drawable.img_slider_5_samera);}
        if(position==6){ holder.imgamaken.setImageResource(R.drawable.img_slider_6_mashhad);}
        if(position==7){ holder.imgamaken.setImageResource(R.drawable.img_slider_7_ghom);}

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The place id is the position plus 5, so row 0 gives 5 and row 7 gives 12. Rows
                // at position 8 or higher do nothing when tapped.
                if(position<8){
                    G.id_places_title=position+5;
                    // Started from G.activity_amaken rather than the adapter's context, and that
                    // activity is then finished.
                    Intent intent=new Intent(G.activity_amaken,Places.class);
                    G.activity_amaken.startActivity(intent);
                    G.activity_amaken.finish();
                }
            }
        });
    }

    /**
     * One row fewer than there are slides.
     */
    @Override
    public int getItemCount() { return G.slides.length-1;}


    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imgamaken;
        public MyViewHolder(View itemView) {
            super(itemView);
            imgamaken=(ImageView)itemView.findViewById(R.id.imgamaken);

        }

    }
}
