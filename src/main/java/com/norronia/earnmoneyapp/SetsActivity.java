/*
 * Shows one category's sets as a grid. The "title" extra names the screen and is passed to
 * SetNumberAdapter together with the "sets" count, which falls back to 0 when that extra is
 * missing.
 */
package com.norronia.earnmoneyapp;

import android.os.Bundle;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.SetNumberAdapter;

/** The sets of one category (extras "title" and "sets"); a set opens its questions. */
public class SetsActivity extends AppCompatActivity {

    public GridView gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sets);

        String title = getIntent().getStringExtra("title");
        setTitle(title);
        gridView = findViewById(R.id.sets_grid);
        gridView.setAdapter(new SetNumberAdapter(getIntent().getIntExtra("sets", 0), title));
    }
}
