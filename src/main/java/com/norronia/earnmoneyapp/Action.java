/*
 * Lists the action games through Category.showGames from two array resources, then starts loading
 * the Category.INTERSTITIAL placement with a UnityAdLoadListener2 bound to this activity.
 */
package com.norronia.earnmoneyapp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.unity3d.ads.UnityAds;

import app.listeners.UnityAdLoadListener2;

/** Action web games; a tap opens one in GameLoader. */
public class Action extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Category.showGames(this, R.array.action_games, R.array.action_game_urls);
        UnityAds.load(Category.INTERSTITIAL, new UnityAdLoadListener2(this));
    }
}
