/*
 * Shows the score as "score/total", e.g. 3 and 5 as "3/5", with missing extras shown as "0/0".
 * Home and Again both show the same Unity interstitial placement; only their show listeners
 * differ, and what follows the ad is left to those listeners.
 */
package com.norronia.earnmoneyapp;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.unity3d.ads.UnityAds;

import app.listeners.ResultAdListener;
import app.listeners.ResultAdShowListener;

/** The score of a played set (extras "score" and "total"); both ways out pass through an ad. */
public class ResultActivity extends AppCompatActivity {

    public TextView scoreText;
    public Button homeButton, againButton;
    public String adPlacementId = "Interstitial_Android";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        scoreText = findViewById(R.id.score);
        homeButton = findViewById(R.id.home_btn);
        againButton = findViewById(R.id.again_btn);
        // The concatenation starts from an int, but adding "/" makes the whole expression a String
        // before setText receives it.
        scoreText.setText(getIntent().getIntExtra("score", 0) + "/" + getIntent().getIntExtra("total", 0));

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UnityAds.show(ResultActivity.this, adPlacementId, new ResultAdListener(ResultActivity.this));
            }
        });
        againButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UnityAds.show(ResultActivity.this, adPlacementId, new ResultAdShowListener(ResultActivity.this));
            }
        });
    }
}
