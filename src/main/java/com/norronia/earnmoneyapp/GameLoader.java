/*
 * Shows a web page from the "WEB_PASSING" extra in a JavaScript-enabled WebView and preloads
 * interstitials from Facebook, AdMob and Unity. On back press, a loaded Facebook ad is shown
 * first; when it is dismissed, showInterstitialThenExit tries Facebook again, then AdMob, then
 * Unity, and finally the default back handling. The static helpers take the activity and reach
 * super.onBackPressed through the private callSuperBackPressed.
 */
package com.norronia.earnmoneyapp;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.UnityAds;

import app.common.listeners.FacebookInterstitialListener;
import app.listeners.GameLoaderAdListener;
import app.listeners.UnityAdsLoadListener;
import app.common.listeners.UnityAdsShowListener;

public class GameLoader extends AppCompatActivity {
    public WebView webView;
    /**
     * Used both to load the Unity interstitial in onCreate and to check and show it in
     * showInterstitialThenExit.
     */
    public String interstitialPlacementId = "Interstitial_Android";
    public InterstitialAd adMobInterstitial;
    public com.facebook.ads.InterstitialAd facebookInterstitial;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_loader);
        Intent intent = getIntent();
        String gameUrl = intent.getStringExtra("WEB_PASSING");
        webView = findViewById(R.id.web);
        webView.loadUrl(gameUrl);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        adMobInterstitial = new InterstitialAd(this);
        adMobInterstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        adMobInterstitial.loadAd(adRequest);

        facebookInterstitial = new com.facebook.ads.InterstitialAd(this , getString(R.string.fb_interstitial_id));
        facebookInterstitial.loadAd();
        UnityAds.load(interstitialPlacementId, new UnityAdsLoadListener(this));

    }

    @Override
    public void onBackPressed() {
        // While a Facebook ad is loaded, back shows the ad instead of walking web history. History
        // is used only when no such ad is loaded.
        if(facebookInterstitial.isAdLoaded()) {
            facebookInterstitial.show();
            // The listener is attached after show(); only dismissal acts, sending control on to
            // showInterstitialThenExit.
            facebookInterstitial.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    showInterstitialThenExit(GameLoader.this);
                }

                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
        } else if(webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Tries the networks in the order Facebook, AdMob, Unity. In the first two branches, exiting
     * is left to the attached listener.
     */
    public static void showInterstitialThenExit(final GameLoader activity) {
        if(activity.facebookInterstitial.isAdLoaded()) {
            activity.facebookInterstitial.show();
            activity.facebookInterstitial.setAdListener(new FacebookInterstitialListener(activity));
        }else if(activity.adMobInterstitial.isLoaded()) {
            activity.adMobInterstitial.show();
            activity.adMobInterstitial.setAdListener(new GameLoaderAdListener(activity));
        }else {
            // The Unity ad is shown only if ready, and default back handling runs right away in
            // this branch whether or not an ad was shown.
            if(UnityAds.isReady(activity.interstitialPlacementId)) {
                UnityAds.show(activity, activity.interstitialPlacementId, new UnityAdsShowListener(activity));
            }
            activity.callSuperBackPressed();
        }
    }

    /**
     * Public route to the default back handling for code that holds the activity.
     */
    public static void finishBackPress(GameLoader activity) {
        activity.callSuperBackPressed();
    }

    // lets the static helpers reach the default back handling
    private void callSuperBackPressed() {
        super.onBackPressed();
    }
}
