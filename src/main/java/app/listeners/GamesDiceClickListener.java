/*
 * Gates the dice screen behind a rewarded ad. A loaded Facebook rewarded video is shown first,
 * with a Unity ad as the fallback. The shared ad object lives on GamesActivity, so this listener
 * and the other game buttons take turns showing and reloading the same instance.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;
import com.norronia.earnmoneyapp.DiceActivity;
import com.norronia.earnmoneyapp.GamesActivity;
import com.unity3d.ads.UnityAds;

public class GamesDiceClickListener implements View.OnClickListener {

    public final GamesActivity activity;

    public GamesDiceClickListener(GamesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.rewardedVideoAd.isAdLoaded()) {
            activity.rewardedVideoAd.show();
            activity.rewardedVideoAd.setAdListener(new RewardedVideoAdListener() {
                @Override
                public void onError(Ad ad, AdError error) {}

                @Override
                public void onAdLoaded(Ad ad) {}

                @Override
                public void onAdClicked(Ad ad) {}

                @Override
                public void onLoggingImpression(Ad ad) {}

                // Only a completed video opens DiceActivity. Errors, clicks and early closes are
                // ignored.
                @Override
                public void onRewardedVideoCompleted() {
                    Intent intent = new Intent(activity, DiceActivity.class);
                    activity.startActivity(intent);
                }

                @Override
                public void onRewardedVideoClosed() {}
            });
            // Loading starts again at once so the shared ad is ready for the next tap on any game
            // button.
            activity.rewardedVideoAd.loadAd();
        } else {
            if (UnityAds.isReady(activity.unityPlacementId)) {
                // The fallback uses the activity's placement id, and GamesDiceUnityListener
                // handles what happens after the Unity ad.
                UnityAds.show(activity, activity.unityPlacementId, new GamesDiceUnityListener(activity));
            }
        }
    }
}
