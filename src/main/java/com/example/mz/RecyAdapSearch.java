/*
 * Lists the rows of G.search_arr, each with a one-based number, its subject, a line made of a
 * fixed prefix and the row's title, and a favorite icon. A row tap fills G.arabi_ar and
 * G.trajomeh_ar from the row's "arabi" and "tarjomeh" strings, sets G.id_infofull, and opens
 * Showmatn before finishing G.activity_search. The icon toggles the stored flag through G.db and
 * mirrors it in the row's map.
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

public class RecyAdapSearch extends RecyclerView.Adapter<RecyAdapSearch.MyViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    Intent intent;
    int alaki;

    public RecyAdapSearch(Context context, int alaki) {
        this.context = context;
        this.alaki = alaki;
        inflater = LayoutInflater.from(context);
    }

    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.recy_search, parent, false);
        MyViewHolder VH = new MyViewHolder(v);
        return VH;
    }

    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.txtradif.setText(String.valueOf(position + 1));
        holder.txtsubject.setText(G.search_arr.get(position).get("subject"));


        String title = G.search_arr.get(position).get("title");
        String subtitle = G.search_arr.get(position).get("subtitle");

        // txtfasl shows a fixed prefix followed by the row's "title" value.
        String subject_s = "موضوع: " + title;

        holder.txtfasl.setText(subject_s);

        // Exactly "0" selects the empty icon. Each bind sets one icon or the other because holders
        // are recycled.
        if (G.search_arr.get(position).get("isfavorite").equals("0")) {
            holder.imgfavorite.setImageResource(R.drawable.xml_favorite_notchoose);
        } else {
            holder.imgfavorite.setImageResource(R.drawable.xml_favorite_choose);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                G.subject = G.search_arr.get(position).get("subject");
                // These are set before the checks, so they stay changed even when no screen opens.
                G.azkoja_bekoja_2 = "search_be_showmatn";

                String arabi = G.search_arr.get(position).get("arabi");
                String tarjomeh = G.search_arr.get(position).get("tarjomeh");
                // The toast is shown only when both values are "no".
                if (arabi.equals("no") && tarjomeh.equals("no")) {
                    G.toast_short(context, "متن این موضوع موجود نیست");
                } else if (arabi.equals("bearabi") && !tarjomeh.equals("no")) {

                    // For example, tarjomeh "x/y/z" yields G.trajomeh_ar = {"x\ny\nz\n"} and
                    // G.arabi_ar = {""}, so Showmatn lists a single row whose arabi cell is empty.
                    G.arabi_ar = new String[1];
                    G.arabi_ar[0] = "";

                    String[] str = tarjomeh.split("/");
                    String joined = "";
                    G.trajomeh_ar = new String[1];
                    for (int i = 0; i < str.length; i++)
                        joined = joined + str[i] + "\n";

                    G.trajomeh_ar[0] = joined;
                    G.id_infofull = Integer.parseInt(G.search_arr.get(position).get("id"));
                    intent = new Intent(G.activity_search, Showmatn.class);
                    G.activity_search.startActivity(intent);
                    G.activity_search.finish();
                } else if (!arabi.equals("bearabi") && !tarjomeh.equals("no")) {
                    // Both strings are split on "/" into arrays read by index in Showmatn's
                    // adapter, so "p/q" gives {"p","q"}.
                    G.trajomeh_ar = tarjomeh.split("/");
                    G.arabi_ar = arabi.split("/");
                    G.id_infofull = Integer.parseInt(G.search_arr.get(position).get("id"));
                    intent = new Intent(G.activity_search, Showmatn.class);
                    G.activity_search.startActivity(intent);
                    G.activity_search.finish();
                } else if (!arabi.equals("bearabi") && tarjomeh.equals("no")) {
                    // Of the branches here, only this one sets G.showtarjomeh to "no". That makes
                    // Showmatn's adapter set each translation view's height to 1.
                    G.showtarjomeh = "no";
                    G.arabi_ar = arabi.split("/");

                    // The translation array is sized to the arabi array and filled with "no", so
                    // every index Showmatn's adapter reads holds a value.
                    G.trajomeh_ar = new String[G.arabi_ar.length];
                    for (int i = 0; i < G.trajomeh_ar.length; i++)
                        G.trajomeh_ar[i] = "no";
                    G.id_infofull = Integer.parseInt(G.search_arr.get(position).get("id"));
                    intent = new Intent(G.activity_search, Showmatn.class);
                    G.activity_search.startActivity(intent);
                    G.activity_search.finish();
                }
            }
        });


        holder.imgfavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id and flag are parsed from the map, so a non-numeric value makes
                // Integer.parseInt throw NumberFormatException.
                final int id = Integer.parseInt(G.search_arr.get(position).get("id"));
                int isfavorite = Integer.parseInt(G.search_arr.get(position).get("isfavorite"));

                if (isfavorite == 0) {
                    G.db.update_isfavorite(id, 1);
                    holder.imgfavorite.setImageResource(R.drawable.xml_favorite_choose);
                } else {
                    G.db.update_isfavorite(id, 0);
                    holder.imgfavorite.setImageResource(R.drawable.xml_favorite_notchoose);
                }
                // Writing the flipped value back keeps the map in step with the database for the
                // next tap or rebind.
                G.search_arr.get(position).put("isfavorite", isfavorite == 0 ? "1" : "0");

            }
        });

    }

    @Override
    public int getItemCount() {
        // The count follows G.search_arr, so that list must be set before this adapter is
        // attached.
        return G.search_arr.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtradif, txtsubject, txtfasl;
        ImageView imgfavorite;

        public MyViewHolder(View itemView) {
            super(itemView);

            imgfavorite = (ImageView) itemView.findViewById(R.id.imgfavorite);
            txtradif = (TextView) itemView.findViewById(R.id.txtradif);
            txtsubject = (TextView) itemView.findViewById(R.id.txtsubject);
            txtfasl = (TextView) itemView.findViewById(R.id.txtfasl);
            txtradif.setTypeface(G.fonttitr);
            txtsubject.setTypeface(G.fontiransanas_fa_b);
            txtfasl.setTypeface(G.fontiransanas_fa_b);

        }
    }
}
