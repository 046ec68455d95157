/*
 * Fills the screen with the classic game list through Category.showGames, which sends a tap to
 * GameLoader with the matching address, and preloads the shared interstitial.
 */
package com.norronia.earnmoneyapp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.unity3d.ads.UnityAds;

import app.listeners.ClassicAdLoadListener;

/** Classic web games; a tap opens one in GameLoader. */
public class Classic extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Category.showGames(this, R.array.classic_games, R.array.classic_game_urls);
        UnityAds.load(Category.INTERSTITIAL, new ClassicAdLoadListener(this));
    }
}
