/*
 * Lists racing games from two parallel resource arrays through Category.showGames, and preloads
 * the shared Category.INTERSTITIAL Unity placement with RacingAdsLoadListener.
 */
package com.norronia.earnmoneyapp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.unity3d.ads.UnityAds;

import app.listeners.RacingAdsLoadListener;

/** Racing web games; a tap opens one in GameLoader. */
public class Racing extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Category.showGames(this, R.array.racing_games, R.array.racing_game_urls);
        UnityAds.load(Category.INTERSTITIAL, new RacingAdsLoadListener(this));
    }
}
