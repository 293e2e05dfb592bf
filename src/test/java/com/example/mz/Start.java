package com.example.mz;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

/**
 * The start (not a test; run it with: mvn test -Dtest=Start): the stand-in hosts on loopback, then the
 * app from its launcher, Splash, until Main is open; prints Main's chapter titles and favourite count.
 */
public class Start extends AppRun {

    @Test
    public void start() {
        Main main = launch();
        RecyclerView chapters = main.findViewById(R.id.recy_titlesite);
        System.out.println("Main (" + host.address() + "):");
        for (int i = 0; i < chapters.getAdapter().getItemCount(); i++) {
            System.out.println("  " + ((TextView) row(chapters, i).findViewById(R.id.txtonvanfasl)).getText());
        }
        // Brackets make an empty or whitespace-only count visible in the output.
        System.out.println("  favourite count: [" + main.txtfavorite.getText() + "]");
    }
}
