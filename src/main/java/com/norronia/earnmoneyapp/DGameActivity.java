/*
 * Puts the shooter game behind a Unity rewarded ad. The Play button shows the placement only when
 * it is ready, and DGameShowListener handles what follows.
 */
package com.norronia.earnmoneyapp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.unity3d.ads.UnityAds;

import app.listeners.DGameShowListener;

/** The shooter's start screen: Play shows a Unity rewarded ad, then the game (GameActivity) opens. */
public class DGameActivity extends AppCompatActivity {

    public String placementId = "Rewarded_Android";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dgame);
        findViewById(R.id.play).setOnClickListener(view -> {
            // If the ad is not ready, the tap does nothing and gives no message.
            if (UnityAds.isReady(placementId)) {
                UnityAds.show(this, placementId, new DGameShowListener(this));
            }
        });
    }
}
