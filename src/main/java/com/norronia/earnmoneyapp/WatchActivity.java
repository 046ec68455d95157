/*
 * Watch-and-earn screen. At creation it preloads several ad sources: an AdMob interstitial, an
 * Audience Network interstitial, two Audience Network rewarded videos, two Unity rewarded
 * placements and a Unity banner. It also shows the balance from Users/<uid> through
 * WatchProfileListener. showRewardAd picks the first ready rewarded source in a fixed order and
 * passes the caller's reward type to its listener. addRewardCoins adds 3 coins to the shown
 * balance, writes the total and records a history entry. On back, the screen shows an interstitial
 * before finishing when one is loaded.
 */
package com.norronia.earnmoneyapp;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.HashMap;
import java.util.Map;

import app.listeners.WatchAdLoadListener;
import app.listeners.WatchAdLoadListenerAlt;
import app.listeners.WatchAdShowListener;
import app.listeners.WatchAdShowListener2;
import app.studio.earnmoney.WatchBannerListener;
import app.listeners.WatchClickListener;
import app.listeners.WatchClickListener2;
import app.listeners.WatchCompleteListener;
import app.listeners.WatchProfileListener;
import app.listeners.WatchRewardedVideoListener;
import app.listeners.WatchRewardedVideoListener2;
import app.studio.earnmoney.WatchShopClickListener;
import app.picker.ThemeHelper;
import app.support.tools.utils.AppUtils;

public class WatchActivity extends AppCompatActivity {
    /**
     * Written fully qualified because the imported name InterstitialAd already refers to the AdMob
     * class in the next field.
     */
    public com.facebook.ads.InterstitialAd facebookInterstitialAd;
    public InterstitialAd interstitialAd;
    public RewardedVideoAd facebookRewardedAd, facebookRewardedAd2;
    public TextView coinsText;
    public Button watchButton1, shopButton, watchButton2;
    public FirebaseAuth auth;
    public DatabaseReference userReference;
    public FirebaseUser user;
    /**
     * Kept in a field so onDestroy can pass the same instance to removeEventListener.
     */
    public WatchProfileListener profileListener;
    public BannerView bannerView;
    public String  rewardedPlacementId ="Rewarded_Android" ;
    public String bannerPlacementId ="Banner_Android" ;
    public String rewardStartPlacementId="Reward_Start";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ThemeHelper.isNightMode(getApplicationContext())) ThemeHelper.applyDarkTheme(this);
        else ThemeHelper.applyLightTheme(this);
        setContentView(R.layout.activity_watch);

        // The Audience Network SDK is initialized before any of its ads are created below.
        AudienceNetworkAds.initialize(this);
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        bannerView = new BannerView(WatchActivity.this, bannerPlacementId, new UnityBannerSize(320,50));
        bannerView.setListener(new WatchBannerListener(this));
        bannerContainer.addView(bannerView);
        bannerView.load();

        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Watch and Earn");
        }

        //Stage Widgets
        watchButton1 = findViewById(R.id.watchBtn1);
        watchButton2 = findViewById(R.id.watchBtn2);
        coinsText = findViewById(R.id.coinsTv);
        shopButton = findViewById(R.id.shop);
        auth = FirebaseAuth.getInstance();
        user = auth.getCurrentUser();
        // getUid is called on the current user, so this screen must only be opened with a
        // signed-in user.
        userReference = FirebaseDatabase.getInstance().getReference().child("Users").child(user.getUid());
        profileListener = new WatchProfileListener(this);
        userReference.addValueEventListener(profileListener);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        // Interstitial and rewarded ads are requested up front so a later show can happen at once
        // without waiting for a load.
        interstitialAd.loadAd(adRequest);

        facebookInterstitialAd = new com.facebook.ads.InterstitialAd(this, getString(R.string.fb_interstitial_id));
        facebookInterstitialAd.loadAd();

        facebookRewardedAd = new RewardedVideoAd(this, getString(R.string.fb_rewarded_id));
        facebookRewardedAd.loadAd();

        facebookRewardedAd2 = new RewardedVideoAd(this, getString(R.string.fb_rewarded_id_2));
        facebookRewardedAd2.loadAd();

        // These placement ids are the ones showRewardAd checks with UnityAds.isReady.
        UnityAds.load(rewardedPlacementId, new WatchAdLoadListener(this));
        UnityAds.load(rewardStartPlacementId, new WatchAdLoadListenerAlt(this));

        watchButton1.setOnClickListener(new WatchClickListener(this));

        watchButton2.setOnClickListener(new WatchClickListener2(this));

        shopButton.setOnClickListener(new WatchShopClickListener(this));
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        userReference.removeEventListener(profileListener);
    }
    @Override
    public void onBackPressed() {
        // The Audience Network interstitial is tried first, then AdMob, and only if neither is
        // loaded does back finish at once.
        if (facebookInterstitialAd.isAdLoaded()) {
            facebookInterstitialAd.show();

            facebookInterstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // finish waits for the ad to be dismissed; the other callbacks are empty, so
                    // an error after show does not finish the activity.
                    finish();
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
        } else {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();

                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        // As with the other network, the screen closes only after the user closes
                        // the ad.
                        finish();
                    }
                });

            } else {
                finish();
            }
        }
    }

    /**
     * The fallback order is: first Audience Network rewarded, Unity "Rewarded_Android", second
     * Audience Network rewarded, then Unity "Reward_Start". If none is ready, nothing is shown and
     * no reward listener is attached.
     */
    public static void showRewardAd(WatchActivity activity,int rewardType) {
        if (activity.facebookRewardedAd.isAdLoaded()) {
            activity.facebookRewardedAd.show();
            activity.facebookRewardedAd.setAdListener(new WatchRewardedVideoListener(activity, rewardType));
            // A new load is requested right after show, so the next call can find this source
            // ready again.
            activity.facebookRewardedAd.loadAd();
        } else if (UnityAds.isReady(activity.rewardedPlacementId)) {
            UnityAds.show(activity, activity.rewardedPlacementId, new WatchAdShowListener(activity,rewardType));
        } else if (activity.facebookRewardedAd2.isAdLoaded()) {
            activity.facebookRewardedAd2.show();
            activity.facebookRewardedAd2.setAdListener(new WatchRewardedVideoListener2(activity,rewardType));
            activity.facebookRewardedAd2.loadAd();
        } else if (UnityAds.isReady(activity.rewardStartPlacementId)) {
            UnityAds.show(activity, activity.rewardStartPlacementId, new WatchAdShowListener2(activity,rewardType));
        }
    }
    public static void addRewardCoins(WatchActivity activity){
        // The new total comes from the displayed text, not a fresh database read; a shown 12
        // writes 15. Non-numeric text makes parseInt throw NumberFormatException.
        int coins = Integer.parseInt(activity.coinsText.getText().toString()) + 3;
        Map<String, Object> coinsUpdate = new HashMap<>();
        // The total goes into the user's "ads" field through updateChildren, which leaves the
        // node's other fields untouched.
        coinsUpdate.put("ads", coins);
        activity.userReference.updateChildren(coinsUpdate).addOnCompleteListener(new WatchCompleteListener(activity));

        // Each history entry goes under History Coins/<uid>/<key>; push generates a unique,
        // time-ordered key on the device without a network round trip.
        DatabaseReference historyReference = FirebaseDatabase.getInstance().getReference().child("History Coins").child(activity.user.getUid());
        Map<String, Object> orderHistory = new HashMap<>();
        String type = "History Coins";
        String amount = activity.getString(R.string.Watch_Video) + "  " + activity.getString(R.string.coins);
        String historyId = historyReference.push().getKey();
        // The "amount" text leaves out the number, while "phone" contains " 3 ", matching the
        // three coins added above.
        String phone = activity.getString(R.string.Watch_Video) + " 3 " + activity.getString(R.string.coins);
        orderHistory.put("type", type);
        orderHistory.put("amount", amount);
        orderHistory.put("phone", phone);
        AppUtils.putPlayerInfo(orderHistory,"name"," ",3, "ID PUBG MOBILE" );
        AppUtils.putUserIds(activity.user,orderHistory,"uid", "id" ,historyId);
        orderHistory.put("status", activity.getString(R.string.Successfully_Completed));
        orderHistory.put("image", "https://c.top4top.io/p_220046xge1.png");
        // The entry is written under the pushed key, so repeated rewards add entries instead of
        // overwriting one another.
        historyReference.child(historyId).setValue(orderHistory);
    }
}
