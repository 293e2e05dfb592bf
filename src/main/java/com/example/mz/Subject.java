/*
 * Shows the entries for the title and subtitle picked earlier and kept in G, with an optional map
 * image and a hidden info text. onCreate queries G.db with G.id_title and G.id_subtitle into
 * G.subject_arr, and the first row's map value decides whether the map icon appears. Tapping the
 * map records the route in G.azkoja_bekoja_2 and replaces this screen with Showimage. Back returns
 * to Main only when G.azkoja_bekoja_1 equals "main_be_subject".
 */
package com.example.mz;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class Subject extends AppCompatActivity {
    TextView txttitle;
    TextView txtshowhide;
    TextView txthide;
    ImageView imgmap;
    RecyclerView recy_subject;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.subject);

        // Keeps a reference to this activity in G.activity_subject.
        G.activity_subject=this;


        imgmap = (ImageView) findViewById(R.id.imgmap);

        txttitle=(TextView)findViewById(R.id.txttitle);
        txtshowhide=(TextView)findViewById(R.id.txtshowhide);
        txthide=(TextView)findViewById(R.id.txthide);

        txttitle.setTypeface(G.fontnazaninbold);
        txthide.setTypeface(G.fontiransanas_fa_b);
        recy_subject=(RecyclerView)findViewById(R.id.recy_subject);

        // Stays hidden unless the first row has a map name other than "no".
        imgmap.setVisibility(View.INVISIBLE);

        final String hide="نام برنامه: مفاتیح دانشجویی\n"+
                "نسحه : 3.2\n"+
                "طراح و برنامه نویس\n"+
                "توسعه‌دهنده نمونه";
        txthide.setVisibility(View.INVISIBLE);
        txthide.setText(hide);

        // With an empty subtitle only the title shows; otherwise the subtitle goes on a second
        // line.
        if (G.subtitle.equals("")){
            txttitle.setText(G.title);

        }else {
            txttitle.setText(G.title + "\n"+G.subtitle);
        }
        G.subject_arr=G.db.get_subject(G.id_title,G.id_subtitle);


        // Only the first row's map is checked, so the query must return at least one row.
        if (!G.subject_arr.get(0).get("map").equals("no")) {
            imgmap.setVisibility(View.VISIBLE);
            String nameimage = G.subject_arr.get(0).get("map");
            // Drop the four-character file extension to get the drawable name
            String img = nameimage.substring(0, nameimage.length() - 4);
            // The resolved drawable id goes into G.imgnameshow, and Android returns 0 when no
            // drawable has that name.
            G.imgnameshow = getResources().getIdentifier("com.example.mz:drawable/" + img, null, null);
        }


        recy_subject.setAdapter(new RecyAdapSubject(Subject.this,G.alaki));
        recy_subject.setLayoutManager(new LinearLayoutManager(this));

        txtshowhide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txthide.setVisibility(View.VISIBLE);
                final Handler handler = new Handler();
                // Each tap schedules its own hide after 3 seconds, so repeated taps may hide the
                // text sooner than 3 seconds after the last tap.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        txthide.setVisibility(View.INVISIBLE);
                    }
                }, 3000);
            }
        });
        imgmap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                G.azkoja_bekoja_2 = "subject_be_showimage";
                Intent intent = new Intent(Subject.this, Showimage.class);
                startActivity(intent);
                finish();
            }
        });

    }
    @Override
    public void onBackPressed() {
        // For any other route, Back does nothing.
        if (G.azkoja_bekoja_1.equals("main_be_subject")) {
            Intent intent = new Intent(Subject.this, Main.class);
            startActivity(intent);
            finish();
        }
    }

}
