/*
 * Lists the starred subjects. It refreshes G.favorite_arr from the database before attaching the
 * adapter, and back leads to Main.
 */
package com.example.mz;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class Favorite extends AppCompatActivity {
    RecyclerView recy_favorite;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favorite);
        G.activity_favorite=this;

        recy_favorite=(RecyclerView) findViewById(R.id.recy_favorite);

        // Reloaded on every create, so stars set or cleared on Subject, Search or Showmatn show up
        // when this screen opens again.
        G.favorite_arr=G.db.get_favorite_arr();
        recy_favorite.setAdapter(new RecyAdapFavorite(Favorite.this,G.alaki));
        recy_favorite.setLayoutManager(new LinearLayoutManager(Favorite.this));
    }

    @Override
    public void onBackPressed() {
        Intent intent=new Intent(Favorite.this,Main.class);
        startActivity(intent);
        finish();
    }
}
