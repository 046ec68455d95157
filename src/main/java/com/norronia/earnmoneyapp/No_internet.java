/*
 * Shows a retry screen that opens GamesActivity when the retry image is tapped.
 */
package com.norronia.earnmoneyapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class No_internet extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internet);

        ImageView retry = findViewById(R.id.retry);

        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // No finish call follows, so this screen stays under GamesActivity on the back
                // stack.
                Intent intent = new Intent(No_internet.this, GamesActivity.class);
                startActivity(intent);
            }
        });
    }
}
