/*
 * Shows one place chosen before launch through G.id_places_title, which RecyAdapAmaken sets to
 * 5–12. It looks up that place's title and subtitle list in G.db and stores both on G. The header
 * image is picked from the id and the list is handed to RecyAdapSubjectPlaces. Back returns to
 * Amaken.
 */
package com.example.mz;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class Places extends AppCompatActivity {
    ImageView imgslider;
    TextView txttitle;
    RecyclerView recy_placessubtitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.places);
        G.activity_places=this;


        imgslider=(ImageView) findViewById(R.id.imgslider);
        txttitle=(TextView) findViewById(R.id.txttitle);

        txttitle.setTypeface(G.fontnazaninbold);

        recy_placessubtitle=(RecyclerView) findViewById(R.id.recy_placessubtitle);

        // The looked-up title is kept in G.places_title as well as shown after the prefix.
        G.places_title=G.db.get_placestitle(G.id_places_title);
        txttitle.setText("اماکن : "+G.places_title);
        // Ids 5 through 13 each pick one header image; any other id leaves the image set by the
        // layout.
        if(G.id_places_title==5){ imgslider.setImageResource(R.drawable.img_slider_0_makkeh);}
        if(G.id_places_title==6){ imgslider.setImageResource(R.drawable.img_slider_1_madineh);}
        if(G.id_places_title==7){ imgslider.setImageResource(R.drawable.img_slider_2_najaf);}
        if(G.id_places_title==8){ imgslider.setImageResource(R.drawable.img_slider_3_karbala);}
        if(G.id_places_title==9){ imgslider.setImageResource(R.drawable.img_slider_4_kazemin);}
        if(G.id_places_title==10){ imgslider.setImageResource(R.drawable.img_slider_5_samera);}
        if(G.id_places_title==11){ imgslider.setImageResource(R.drawable.img_slider_6_mashhad);}
        if(G.id_places_title==12){ imgslider.setImageResource(R.drawable.img_slider_7_ghom);}
        if(G.id_places_title==13){ imgslider.setImageResource(R.drawable.img_slider_8_sourieh);}


        // The subtitle list is stored on G before the adapter is created, since the adapter gets
        // only G.alaki.
        G.placessubtitle_arr=G.db.get_subtitleplaces(G.id_places_title);

        recy_placessubtitle.setAdapter(new RecyAdapSubjectPlaces(Places.this,G.alaki));
        recy_placessubtitle.setLayoutManager(new LinearLayoutManager(Places.this));
    }



    @Override
    public void onBackPressed() {
        // Amaken is started again explicitly because RecyAdapAmaken finished it when opening this
        // screen, so the normal back stack has nothing to return to.
        Intent intent=new Intent(Places.this,Amaken.class);
        startActivity(intent);
        finish();
    }
}
