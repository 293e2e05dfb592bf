/*
 * Binds G.title_arr to rows that each show an icon and a title, and sends a tap to the Subject
 * screen or to a sub-entry dialog. The icon is chosen purely by row position, and the title comes
 * from each row's "title" entry. The click listener copies the row's title and id into G fields
 * before it navigates. This list computes no chapter number or scroll position.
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

public class RecyAdapTitle2 extends RecyclerView.Adapter<RecyAdapTitle2.MyViewHolder> {
    private LayoutInflater inflater;

    Intent intent;
    private Context context;


    int alaki;


    public RecyAdapTitle2(Context context, int alaki) {

        this.context = context;
        this.alaki = alaki;

        inflater = LayoutInflater.from(context);
    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.recy_title2, parent, false);
        MyViewHolder VH = new MyViewHolder(v);
        return VH;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {



        // Position n shows drawable img(n+1), e.g. position 4 gets img5. Only positions 0 to 11
        // are mapped, so from position 12 on no image is set and the view keeps whatever it
        // already shows.
        if (position == 0)
        {
            holder.imgicon.setImageResource(R.drawable.img1);
        }

        if (position == 1)
        {
            holder.imgicon.setImageResource(R.drawable.img2);
        }

        if (position == 2)
        {
            holder.imgicon.setImageResource(R.drawable.img3);
        }

        if (position == 3)
        {
            holder.imgicon.setImageResource(R.drawable.img4);
        }

        if (position == 4)
        {
            holder.imgicon.setImageResource(R.drawable.img5);
        }
        if (position == 5)
        {
            holder.imgicon.setImageResource(R.drawable.img6);
        }

        if (position == 6)
        {
            holder.imgicon.setImageResource(R.drawable.img7);
        }
        if (position == 7)
        {
            holder.imgicon.setImageResource(R.drawable.img8);
        }
        if (position == 8)
        {
            holder.imgicon.setImageResource(R.drawable.img9);
        }

        if (position == 9)
        {
            holder.imgicon.setImageResource(R.drawable.img10);
        }

        if (position == 10)
        {
            holder.imgicon.setImageResource(R.drawable.img11);
        }

        if (position == 11)
        {
            holder.imgicon.setImageResource(R.drawable.img12);
        }



        // The holder has only an icon and a title, so no number or count is bound.
        holder.txtonvanfasl.setText(G.title_arr.get(position).get("title"));





        // The listener uses the position captured when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // These values are written on every tap, whichever branch runs below, and
                // G.subtitle is reset to an empty string each time.
                G.azkoja_bekoja_1 = "main_be_subject";
                G.title = G.title_arr.get(position).get("title");
                G.subtitle = "";
                // id_title must parse as an int, or the tap throws NumberFormatException.
                G.id_title = Integer.parseInt(G.title_arr.get(position).get("id_title"));

                // A count of exactly "0" skips the dialog. G.id_subtitle is zeroed, Subject is
                // started from G.activity_main, and that activity is finished.
                if (G.title_arr.get(position).get("tedadghesmat").equals("0"))
                {
                    G.id_subtitle = 0;
                    intent = new Intent(G.activity_main, Subject.class);
                    G.activity_main.startActivity(intent);
                    G.activity_main.finish();
                }
                else
                {
                    // Otherwise the sub-entries for G.id_title are loaded into G.subtitle_arr
                    // first. Then a Dialog built on this adapter's context shows a
                    // RecyAdapDialogSubTitle list with a vertical LinearLayoutManager.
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
        // The row count follows G.title_arr, the same list onBindViewHolder indexes by position.
        return G.title_arr.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imgicon;
        TextView  txtonvanfasl ;


        public MyViewHolder(View itemView) {
            super(itemView);


            imgicon = (ImageView)itemView.findViewById(R.id.imgicon);
            txtonvanfasl = (TextView)itemView.findViewById(R.id.txtonvanfasl);

            // The typeface is applied once when the holder is created, not on every bind.
            txtonvanfasl.setTypeface(G.fontnazaninbold);


        }
    }


}
