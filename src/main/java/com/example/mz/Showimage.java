/*
 * Displays the drawable resource G.imgnameshow in a TouchImageView with zoom capped at 4x, and
 * sends back presses to the screen named by G.azkoja_bekoja_2.
 */
package com.example.mz;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Showimage extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       setContentView(R.layout.showimage);

        TouchImageView img = (TouchImageView) findViewById(R.id.touchImageView);
        img.setImageResource(G.imgnameshow);
        img.setMaxZoom(4f);


    }


    @Override
    public void onBackPressed() {
        // Only these two values navigate, to Subject or Detail; any other value leaves the back
        // press without effect.
        if (G.azkoja_bekoja_2.equals("subject_be_showimage"))
        {
            Intent intent = new Intent(Showimage.this , Subject.class);
            startActivity(intent);
            finish();
        }

        if (G.azkoja_bekoja_2.equals("detail_be_showimage"))
        {
            Intent intent = new Intent(Showimage.this , Detail.class);
            startActivity(intent);
            finish();
        }
    }
}
