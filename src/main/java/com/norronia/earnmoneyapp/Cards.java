/*
 * Fills the screen with the cards game list through Category.showGames, which sends a tap to
 * GameLoader with the matching address, and preloads the shared interstitial placement.
 */
package com.norronia.earnmoneyapp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.unity3d.ads.UnityAds;

import app.listeners.CardsAdLoadListener;

/** Cards web games; a tap opens one in GameLoader. */
public class Cards extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Category.showGames(this, R.array.cards_games, R.array.cards_game_urls);
        UnityAds.load(Category.INTERSTITIAL, new CardsAdLoadListener(this));
    }
}
