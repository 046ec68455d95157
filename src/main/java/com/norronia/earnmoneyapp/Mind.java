/*
 * Lists mind games from two parallel resource arrays through Category.showGames, and preloads the
 * shared Category.INTERSTITIAL Unity placement with MindAdsLoadListener.
 */
package com.norronia.earnmoneyapp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.unity3d.ads.UnityAds;

import app.listeners.MindAdsLoadListener;

/** Mind web games; a tap opens one in GameLoader. */
public class Mind extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Category.showGames(this, R.array.mind_games, R.array.mind_game_urls);
        UnityAds.load(Category.INTERSTITIAL, new MindAdsLoadListener(this));
    }
}
