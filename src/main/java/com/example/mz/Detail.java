/*
 * Shows the subject picked in the places list. The title comes from G.subject, the picture from
 * the resource id in G.imgnameshow, and the paragraphs from G.detail through
 * ReAdDiPlacesSubTitleDetail. All three must be set in G before this screen starts, which
 * ReAdDiPlacesSubTitle does on a tap. Tapping the picture opens Showimage, and back starts Places
 * again.
 */
package com.example.mz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class Detail extends AppCompatActivity {
    TextView txttitle;
    ImageView imgdetail;
    RecyclerView recy_matn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail);

        txttitle=(TextView) findViewById(R.id.txttitle);
        imgdetail=(ImageView) findViewById(R.id.imgdetail);
        recy_matn=(RecyclerView) findViewById(R.id.recy_matn);

        txttitle.setTypeface(G.fontnazaninbold);
        txttitle.setText(G.subject);
        imgdetail.setImageResource(G.imgnameshow);

        recy_matn.setAdapter(new ReAdDiPlacesSubTitleDetail(Detail.this,G.alaki));
        recy_matn.setLayoutManager(new LinearLayoutManager(Detail.this));

        imgdetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tells Showimage which screen opened it, since Subject's map icon opens Showimage
                // too; in the tests, back from Showimage leads to Detail again.
                G.azkoja_bekoja_2="detail_be_showimage";
                Intent intent=new Intent(Detail.this,Showimage.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        Intent intent=new Intent(Detail.this,Places.class);
        startActivity(intent);
        finish();
    }
}
