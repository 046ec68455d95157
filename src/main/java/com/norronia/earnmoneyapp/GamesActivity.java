/*
 * Builds the games hub. onCreate reads the game addresses from string resources into fields,
 * starts loading an Audience Network rewarded video and a Unity rewarded placement, and attaches
 * one listener object per button. Every listener gets this activity, so these public fields are
 * the shared state they work from: the RewardedVideoAd, the placement ids and the addresses.
 * Loading starts before any click handler is set, so ads are already on their way when the first
 * tap arrives.
 */
package com.norronia.earnmoneyapp;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.RewardedVideoAd;
import com.unity3d.ads.UnityAds;

import app.listeners.ContactClickListener;
import app.listeners.GameAdClickListener;
import app.listeners.GamesAdClickListener;
import app.listeners.GamesAdClickListener2;
import app.listeners.GamesAdClickListener3;
import app.listeners.GamesAdClickListener4;
import app.listeners.GamesAdClickListener5;
import app.listeners.GamesAdListener;
import app.listeners.GamesAdLoadListener;
import app.listeners.GamesCategoryListener;
import app.listeners.GamesDiceClickListener;
import app.listeners.GamesRewardClickListener;
import app.listeners.GamesRewardClickListenerAlt;
import app.listeners.GamesRewardedAdListener;
import app.listeners.GamesShareSheetListener;
import app.listeners.HomeClickListener;
import app.listeners.ShowGamesRewardAdListener;
import app.listeners.ShowGamesUnityAdListener;
import app.listeners.UnityAdClickListener;
import app.listeners.UnityAdClickListener2;
import app.listeners.UnityAdClickListener4;

/**
 * Games screen: each game button shows a rewarded ad (Audience Network when loaded, else Unity)
 * and opens its game afterwards; web games open in GameLoader with their address.
 */
public class GamesActivity extends AppCompatActivity {

    public static int DEFAULT_FLAG = 0;

    public RewardedVideoAd rewardedVideoAd;
    /**
     * All four placement fields hold the same Unity placement id.
     */
    public String unityPlacementId = "Rewarded_Android";
    public String unityRewardedPlacement = "Rewarded_Android";
    public String rewardedPlacementId = "Rewarded_Android";
    public String placementId = "Rewarded_Android";

    /**
     * Filled from string resources in onCreate and null until it runs.
     */
    public String webLink, gameUrl, thirdGameUrl, unityWebLink, firstGameUrl, secondGameUrl;
    public String gameUrlPrimary, gameUrlSecondary, webPassing, webUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_games);
        webLink = getString(R.string.web_link);
        gameUrl = getString(R.string.game_url);
        thirdGameUrl = getString(R.string.third_game_url);
        unityWebLink = getString(R.string.unity_web_link);
        firstGameUrl = getString(R.string.first_game_url);
        secondGameUrl = getString(R.string.second_game_url);
        gameUrlPrimary = getString(R.string.game_url_primary);
        gameUrlSecondary = getString(R.string.game_url_secondary);
        webPassing = getString(R.string.web_passing);
        webUrl = getString(R.string.web_url);

        // The Audience Network ad is built from the fb_rewarded_id string and starts loading at
        // once; a button's listener decides between it and Unity later.
        rewardedVideoAd = new RewardedVideoAd(this, getString(R.string.fb_rewarded_id));
        rewardedVideoAd.loadAd();
        // GamesAdLoadListener holds this activity and so reaches its fields when the Unity load
        // reports back.
        UnityAds.load(unityPlacementId, new GamesAdLoadListener(this));

        // Navigation buttons come first; like the game buttons, each listener receives this
        // activity.
        findViewById(R.id.home).setOnClickListener(new HomeClickListener(this));
        findViewById(R.id.categories).setOnClickListener(new GamesCategoryListener(this));
        findViewById(R.id.contact).setOnClickListener(new ContactClickListener(this));
        findViewById(R.id.more).setOnClickListener(new GamesShareSheetListener(this));
        findViewById(R.id.lucky_spin).setOnClickListener(new GamesAdClickListener2(this));
        findViewById(R.id.lucky_spin2).setOnClickListener(new ShowGamesUnityAdListener(this));
        findViewById(R.id.dice).setOnClickListener(new GamesDiceClickListener(this));
        findViewById(R.id.xo).setOnClickListener(new GamesAdClickListener3(this));
        // The scratch game opens ScratchActivity directly, with no listener class in between.
        findViewById(R.id.scratch).setOnClickListener(view -> startActivity(new Intent(this, ScratchActivity.class)));
        findViewById(R.id.shooter).setOnClickListener(new GamesAdClickListener4(this));
        findViewById(R.id.snake).setOnClickListener(new ShowGamesRewardAdListener(this));
        // Each web-game button has its own listener class, and that class decides which of the
        // address fields it uses.
        findViewById(R.id.web_game1).setOnClickListener(new GameAdClickListener(this));
        findViewById(R.id.web_game2).setOnClickListener(new GamesAdClickListener(this));
        findViewById(R.id.web_game3).setOnClickListener(new GamesAdClickListener5(this));
        findViewById(R.id.web_game4).setOnClickListener(new GamesAdListener(this));
        findViewById(R.id.web_game5).setOnClickListener(new UnityAdClickListener(this));
        findViewById(R.id.web_game6).setOnClickListener(new UnityAdClickListener2(this));
        findViewById(R.id.web_game7).setOnClickListener(new UnityAdClickListener4(this));
        findViewById(R.id.web_game8).setOnClickListener(new GamesRewardClickListener(this));
        findViewById(R.id.web_game9).setOnClickListener(new GamesRewardClickListenerAlt(this));
        findViewById(R.id.web_game10).setOnClickListener(new GamesRewardedAdListener(this));
    }
}
