/*
 * Binds the rows of G.title_arr to a numbered chapter list and sends each tap either straight to
 * the Subject screen or to a dialog of sub-entries. onBindViewHolder fills three text fields per
 * row and treats row 0 apart from the rest. The click listener writes the chosen row's values into
 * G fields before it navigates. getItemCount reads G.title_arr on each call, so the row count
 * follows that list's current size.
 */
package com.example.mz;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyAdapTitle extends RecyclerView.Adapter<RecyAdapTitle.MyViewHolder> {
    private LayoutInflater inflater;
    Intent intent;
    private Context context;


    int alaki;


    public RecyAdapTitle(Context context, int alaki) {

       this.context = context;
        this.alaki = alaki;

        inflater = LayoutInflater.from(context);
    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself; the parent is
        // passed only so the row's layout params are resolved.
        View v = inflater.inflate(R.layout.recy_title, parent, false);
        MyViewHolder VH = new MyViewHolder(v);
        return VH;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Row 0 puts its own title in the number slot and a fixed label in the title slot, and
        // shows no count.
        if (position == 0)
        {
            holder.txtshomarehfasl.setText(G.title_arr.get(position).get("title"));
            holder.txttedadghesmat.setText("");
            holder.txtonvanfasl.setText("مقدمه");
        }

        else
        {
            // Chapter numbers are one less than id_title, so an id_title of "3" shows chapter 2. A
            // non-numeric id_title throws NumberFormatException.
            int shomarehfasl = Integer.parseInt(G.title_arr.get(position).get("id_title")) - 1;
            holder.txtshomarehfasl.setText("فصل " + shomarehfasl);
            holder.txtonvanfasl.setText(G.title_arr.get(position).get("title"));

            // A count of "0" clears the count field instead of showing zero parts. Holders are
            // recycled, so the explicit empty text keeps an earlier row's count from lingering.
            if (G.title_arr.get(position).get("tedadghesmat").equals("0"))
            {
                holder.txttedadghesmat.setText("");
            }
            else
            {
                holder.txttedadghesmat.setText("شامل " + G.title_arr.get(position).get("tedadghesmat") + " قسمت");
            }


        }



        // The listener closes over the position passed at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Row 0 and row 1 both store 0 here, and any later row stores one less than its
                // position, e.g. position 5 stores 4.
                if (position == 0)
                {
                    G.scroolToPosTitle = position;
                }
                else
                {
                    G.scroolToPosTitle = position - 1;
                }


                G.azkoja_bekoja_1 = "main_be_subject";
                G.title = G.title_arr.get(position).get("title");
                G.subtitle = "";
                G.id_title = Integer.parseInt(G.title_arr.get(position).get("id_title"));


                // A "0" count opens Subject directly with G.id_subtitle set to 0 and finishes
                // G.activity_main.
                if (G.title_arr.get(position).get("tedadghesmat").equals("0"))
                {

                    G.id_subtitle = 0;
                    intent = new Intent(G.activity_main, Subject.class);
                    G.activity_main.startActivity(intent);
                    G.activity_main.finish();
                }
                else
                {

                    if (position == 0)
                    {
                        // Only row 0 with sub-entries replaces G.title with a fixed label,
                        // overriding the value set just above.
                        G.title = "پیش گفتار";
                    }

                    // G.subtitle_arr is filled before the dialog and its adapter are created.
                    G.subtitle_arr = G.db.get_subtitle(G.id_title);

                    Dialog dialog_subtitle = new Dialog(context);
                    dialog_subtitle.setContentView(R.layout.dialog_subtitel);
                    RecyclerView recy_subtitle = (RecyclerView) dialog_subtitle.findViewById(R.id.recy_subtitle);
                    recy_subtitle.setAdapter(new RecyAdapDialogSubTitle(context, G.alaki));
                    recy_subtitle.setLayoutManager(new LinearLayoutManager(context));
                    dialog_subtitle.show();


                }
            }
        });



    }

    @Override
    public int getItemCount() {
        return G.title_arr.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtshomarehfasl , txtonvanfasl , txttedadghesmat;


        public MyViewHolder(View itemView) {
            super(itemView);
            txtshomarehfasl = (TextView)itemView.findViewById(R.id.txtshomarehfasl);
            txtonvanfasl = (TextView)itemView.findViewById(R.id.txtonvanfasl);
            txttedadghesmat = (TextView)itemView.findViewById(R.id.txttedadghesmat);


            txtshomarehfasl.setTypeface(G.fontiransanas_fa_b);
            txtonvanfasl.setTypeface(G.fontnazaninbold);
            txttedadghesmat.setTypeface(G.fontiransanas_fa_b);


        }
    }


}
