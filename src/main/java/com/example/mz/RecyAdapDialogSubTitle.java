/*
 * Shows the subtitles in G.subtitle_arr, a list of maps keyed by "subtitle" and "id_subtitle".
 * Tapping one stops Main's slider timer and stores the chosen subtitle and its numeric id on G. It
 * then starts Subject from G.activity_main and finishes Main.
 */
package com.example.mz;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class RecyAdapDialogSubTitle extends RecyclerView.Adapter<RecyAdapDialogSubTitle.MyViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    int alaki;
    int row_index;
    Intent intent;
    public RecyAdapDialogSubTitle(Context context, int alaki) {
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
    public void onBindViewHolder(RecyAdapDialogSubTitle.MyViewHolder holder, final int position) {

        // The row count comes from the same list, so every position has an entry.
        holder.txtsubtitle.setText(G.subtitle_arr.get(position).get("subtitle"));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The slider timer is cancelled here because Main is about to be finished from
                // this adapter, and Main's own click handlers are not involved.
                G.swipeTimer.purge();
                G.swipeTimer.cancel();
                G.subtitle=G.subtitle_arr.get(position).get("subtitle");
                // Integer.parseInt throws NumberFormatException if the stored id is not a whole
                // number, for example an empty string.
                G.id_subtitle=Integer.parseInt(G.subtitle_arr.get(position).get("id_subtitle"));
                // Started from G.activity_main rather than the adapter's context so that the same
                // activity can then be finished.
                intent = new Intent(G.activity_main, Subject.class);
                G.activity_main.startActivity(intent);
                G.activity_main.finish();

            }
        });
    }

    @Override
    public int getItemCount() { return G.subtitle_arr.size();}


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtsubtitle;
        public MyViewHolder(View itemView) {
            super(itemView);
            txtsubtitle=(TextView)itemView.findViewById(R.id.txtsubtitle);
            txtsubtitle.setTypeface(G.fontiransanas_fa_b);
        }

    }
}
