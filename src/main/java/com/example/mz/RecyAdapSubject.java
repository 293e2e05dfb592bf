/*
 * Shows G.subject_arr as a list whose rows carry a stored row number, a subject and a favorite
 * icon, with placeholder rows kept in place but invisible. A tap loads the row's "arabi" and
 * "tarjomeh" strings into G.arabi_ar and G.trajomeh_ar, stores the row id in G.id_infofull, and
 * opens Showmatn while finishing G.activity_subject. For some combinations of values, a toast
 * appears instead. The icon toggles the flag in G.db and in the row's map.
 */
package com.example.mz;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class RecyAdapSubject extends RecyclerView.Adapter<RecyAdapSubject.MyViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    int row_index;
    Intent intent;
    int alaki;

    public RecyAdapSubject(Context context, int alaki) {
        this.context = context;
        this.alaki = alaki;
        inflater = LayoutInflater.from(context);
    }

    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.recy_subject, parent, false);
        MyViewHolder VH = new MyViewHolder(v);
        return VH;
    }

    public void onBindViewHolder(MyViewHolder holder, int position) {

        // rows whose subject is "no" are placeholders and stay hidden
        if (G.subject_arr.get(position).get("subject").equals("no")) {
            holder.txtradif.setVisibility(View.INVISIBLE);
            holder.txtsubject.setVisibility(View.INVISIBLE);
            holder.imgfavorite.setVisibility(View.INVISIBLE);
        } else {
            // Visibility is set back to VISIBLE because a holder may have been hidden while it
            // showed a placeholder row.
            holder.txtradif.setVisibility(View.VISIBLE);
            holder.txtsubject.setVisibility(View.VISIBLE);
            holder.imgfavorite.setVisibility(View.VISIBLE);

            // The number shown is the row's own "row" value rather than position + 1.
            holder.txtradif.setText(G.subject_arr.get(position).get("row"));
            holder.txtsubject.setText(G.subject_arr.get(position).get("subject"));
            if (G.subject_arr.get(position).get("isfavorite").equals("0")) {
                holder.imgfavorite.setImageResource(R.drawable.xml_favorite_notchoose);
            } else {
                holder.imgfavorite.setImageResource(R.drawable.xml_favorite_choose);
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                // These are set before the checks run, for every tapped row, including placeholder
                // rows.
                G.subject = G.subject_arr.get(position).get("subject");
                G.azkoja_bekoja_2 = "subject_be_showmatn";

                String arabi = G.subject_arr.get(position).get("arabi");
                String tarjomeh = G.subject_arr.get(position).get("tarjomeh");
                // An "arabi" of "no" or "bearabi" with a "no" tarjomeh ends in a toast only.
                if ((arabi.equals("no") || arabi.equals("bearabi")) && tarjomeh.equals("no")) {
                    G.toast_short(context, "متن این موضوع موجود نیست");


                } else if (arabi.equals("bearabi") && !tarjomeh.equals("no")) {

                    // A "bearabi" row with a translation becomes one row whose arabi cell is ""
                    // and whose translation joins all "/" parts with newlines, so "a/b" gives
                    // "a\nb\n".
                    G.arabi_ar = new String[1];
                    G.arabi_ar[0] = "";

                    String[] str = tarjomeh.split("/");
                    String joined = "";
                    G.trajomeh_ar = new String[1];
                    for (int i = 0; i < str.length; i++)
                        joined = joined + str[i] + "\n";

                    G.trajomeh_ar[0] = joined;
                    G.id_infofull = Integer.parseInt(G.subject_arr.get(position).get("id"));
                    intent = new Intent(G.activity_subject, Showmatn.class);
                    G.activity_subject.startActivity(intent);
                    G.activity_subject.finish();
                } else if (!arabi.equals("no") && tarjomeh.equals("no")) {
                    G.arabi_ar = arabi.split("/");
                    G.trajomeh_ar = new String[G.arabi_ar.length];
                    for (int i = 0; i < G.arabi_ar.length; i++)
                        G.trajomeh_ar[i] = "no";
                    G.id_infofull = Integer.parseInt(G.subject_arr.get(position).get("id"));
                    intent = new Intent(G.activity_subject, Showmatn.class);
                    G.activity_subject.startActivity(intent);
                    G.activity_subject.finish();
                } else if (!arabi.equals("bearabi") && !tarjomeh.equals("no")) {
                    // Both strings are split on "/" into arrays that Showmatn's adapter reads by
                    // the same index.
                    G.trajomeh_ar = tarjomeh.split("/");
                    G.arabi_ar = arabi.split("/");
                    G.id_infofull = Integer.parseInt(G.subject_arr.get(position).get("id"));


                    intent = new Intent(G.activity_subject, Showmatn.class);
                    G.activity_subject.startActivity(intent);
                    G.activity_subject.finish();
                }
            }
        });

        holder.imgfavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id and current flag are parsed from the map with Integer.parseInt, which
                // throws on a non-numeric value.
                final int id = Integer.parseInt(G.subject_arr.get(position).get("id"));
                int isfavorite = Integer.parseInt(G.subject_arr.get(position).get("isfavorite"));

                // A 0 becomes 1 in the database and the icon, and any other value becomes 0.
                if (isfavorite == 0) {
                    G.db.update_isfavorite(id, 1);
                    holder.imgfavorite.setImageResource(R.drawable.xml_favorite_choose);
                } else {
                    G.db.update_isfavorite(id, 0);
                    holder.imgfavorite.setImageResource(R.drawable.xml_favorite_notchoose);
                }
                // The map is flipped to match, so later binds and taps use the new state.
                G.subject_arr.get(position).put("isfavorite", isfavorite == 0 ? "1" : "0");
            }
        });

    }

    @Override
    public int getItemCount() {
        // Placeholder rows are included in the count, so they still take up space in the list.
        return G.subject_arr.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imgfavorite;
        TextView txtsubject, txtradif;

        public MyViewHolder(View itemView) {
            super(itemView);

            imgfavorite = (ImageView) itemView.findViewById(R.id.imgfavorite);
            txtsubject = (TextView) itemView.findViewById(R.id.txtsubject);
            txtradif = (TextView) itemView.findViewById(R.id.txtradif);
            txtsubject.setTypeface(G.fontiransanas_fa_b);
            txtradif.setTypeface(G.fonttitr);
        }
    }
}
