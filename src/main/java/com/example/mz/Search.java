/*
 * Shows the results of G.db.get_serchinfo for G.search_text and re-runs the query on every edit of
 * the search field. onCreate restores the previous text and runs a first query. It attaches the
 * TextWatcher only after that, so restoring the text does not start a second query. G.search_arr
 * is refreshed before each new RecyAdapSearch is set.
 */
package com.example.mz;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class Search extends AppCompatActivity {

    EditText edtsearch;
    TextView txttitle;

    RecyclerView recy_search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search);
        G.activity_search = this;

        edtsearch = (EditText)findViewById(R.id.edtsearch);
        txttitle = (TextView)findViewById(R.id.txttitle);

        txttitle.setTypeface(G.fontnazaninbold);
        edtsearch.setTypeface(G.fontiransanas_fa_b);


        recy_search = (RecyclerView)findViewById(R.id.recy_search);

        edtsearch.setText(G.search_text);


        G.search_arr = G.db.get_serchinfo(G.search_text);
        recy_search.setAdapter(new RecyAdapSearch(Search.this, G.alaki));
        recy_search.setLayoutManager(new LinearLayoutManager(Search.this));








        edtsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // G.search_text is updated on every change, and onCreate reads it back, so the
                // text is kept when this screen is opened again.
                G.search_text = edtsearch.getText().toString();


                // An empty field still runs the query, with an empty string.
                if (G.search_text.length() == 0)
                {
                    G.search_arr = G.db.get_serchinfo("");
                }
                else{
                    G.search_arr = G.db.get_serchinfo(G.search_text);
                }


                // A fresh adapter and layout manager replace the old ones on every keystroke.
                recy_search.setAdapter(new RecyAdapSearch(Search.this, G.alaki));
                recy_search.setLayoutManager(new LinearLayoutManager(Search.this));






            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });















    }


    @Override
    public void onBackPressed() {
        // Back returns to Main only when G.azkoja_bekoja_1 is exactly "Main_be_search", matching
        // case. Any other value makes the press do nothing, since super.onBackPressed is never
        // called.
        if (G.azkoja_bekoja_1.equals("Main_be_search"))
        {
            Intent intent = new Intent(Search.this , Main.class);
            startActivity(intent);
            finish();
        }

    }


}
