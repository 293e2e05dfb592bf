/*
 * Lists the entries of G.placessubtitle_arr by their "places_subtitle" text. Tapping one reloads
 * G.subject_arr from G.db for that entry's id. It then builds and shows a new Dialog with a header
 * image, a two-line title and a nested list backed by ReAdDiPlacesSubTitle. G.part1, G.part2 and
 * G.title are overwritten on each tap.
 */
package com.example.mz;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyAdapSubjectPlaces extends RecyclerView.Adapter<RecyAdapSubjectPlaces.MyViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    Intent intent;
    int row_index;
    int alaki;


    public RecyAdapSubjectPlaces(Context context, int alaki) {
        this.context = context;
        this.alaki = alaki;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.recy_subjectplaces, parent, false);
        MyViewHolder VH = new MyViewHolder(v);
        return VH;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.txtsubject.setText(G.placessubtitle_arr.get(position).get("places_subtitle"));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id must be a numeric string, or Integer.parseInt throws
                // NumberFormatException.
                int id_places_subtitle = Integer.parseInt(G.placessubtitle_arr.get(position).get("id_places_subtitle"));

                // G.subject_arr is replaced here, before the dialog's list adapter is created
                // further down.
                G.subject_arr = G.db.get_subjectplaces(id_places_subtitle);

                // A fresh Dialog is made on every tap, and nothing here keeps a reference to it
                // after show().
                final Dialog DialogPlacesSubTitle = new Dialog(context);
                DialogPlacesSubTitle.setContentView(R.layout.dialog_amaken);

                TextView txttitle = (TextView) DialogPlacesSubTitle.findViewById(R.id.txttitle);
                ImageView imgsubtitle = (ImageView) DialogPlacesSubTitle.findViewById(R.id.imgsubtitle);

                // drawable names use a two-digit, zero-padded id
                String img;
                int img_resourse;
                // For id 7 the name is "amaken_sub_07_300x200"; for id 12 it is
                // "amaken_sub_12_300x200".
                if (id_places_subtitle < 10) {
                    img = "amaken_sub_0" + id_places_subtitle + "_300x200";
                } else
                    img = "amaken_sub_" + id_places_subtitle + "_300x200";

                // getIdentifier resolves the full "package:type/name" form, so the type and
                // package arguments are null. It returns 0 when no drawable has that name.
                img_resourse = context.getResources().getIdentifier("com.example.mz:drawable/" + img, null, null);
                imgsubtitle.setImageResource(img_resourse);

                RecyclerView recy_sub;
                recy_sub = (RecyclerView) DialogPlacesSubTitle.findViewById(R.id.recy_sub);

                txttitle.setTypeface(G.fontiransanas_fa_b);

                // The title is a fixed prefix, then G.places_title, a newline and this row's
                // subtitle. It is also kept in G.title.
                G.part1 = G.places_title;
                G.part2 = G.placessubtitle_arr.get(position).get("places_subtitle");

                G.title = "اماکن: " + G.part1 + "\n" + G.part2;
                txttitle.setText(G.title);

                // The nested list gets its adapter and a vertical LinearLayoutManager before the
                // dialog is shown.
                recy_sub.setAdapter(new ReAdDiPlacesSubTitle(context, G.alaki));
                recy_sub.setLayoutManager(new LinearLayoutManager(context));

                DialogPlacesSubTitle.show();


            }
        });
    }

    @Override
    public int getItemCount() {
        return G.placessubtitle_arr.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtsubject;

        public MyViewHolder(View itemView) {
            super(itemView);

            txtsubject = (TextView) itemView.findViewById(R.id.txtsubject);

            txtsubject.setTypeface(G.fontiransanas_fa_b);

        }
    }


}
