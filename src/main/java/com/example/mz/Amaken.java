/*
 * Shows places in a two-column grid from RecyAdapAmaken, and leaves either to Places through the
 * image or to Main through back, finishing itself each time it leaves.
 */
package com.example.mz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class Amaken extends AppCompatActivity {
    RecyclerView recyamaken;
    ImageView imgsurieh;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.amaken);
        // Kept in G so code outside this activity can reach the current instance; it is
        // overwritten on every create.
        G.activity_amaken=this;

        recyamaken=(RecyclerView) findViewById(R.id.recyamaken);
        imgsurieh=(ImageView) findViewById(R.id.imgsurieh);

        recyamaken.setAdapter(new RecyAdapAmaken(Amaken.this,G.alaki));
        recyamaken.setLayoutManager(new GridLayoutManager(Amaken.this,2));

        imgsurieh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Places reads this id from G, so it has to be set before the intent is started.
                G.id_places_title=13;
                Intent intent=new Intent(Amaken.this,Places.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back starts a new Main and finishes this screen, rather than returning to an earlier
        // activity on the stack.
        Intent intent=new Intent(Amaken.this,Main.class);
        startActivity(intent);
        finish();
    }
}
