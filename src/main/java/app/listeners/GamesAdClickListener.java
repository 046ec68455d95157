/*
 * Gates the third game behind a rewarded ad. If the Facebook rewarded video is loaded, it shows
 * the video and opens GameLoader with thirdGameUrl when the video completes. Otherwise it falls
 * back to a Unity ad, whose outcome is handled by GameAdShowListener2.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;
import com.norronia.earnmoneyapp.GameLoader;
import com.norronia.earnmoneyapp.GamesActivity;
import com.unity3d.ads.UnityAds;

public class GamesAdClickListener implements View.OnClickListener {

    public final GamesActivity activity;

    public GamesAdClickListener(GamesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.rewardedVideoAd.isAdLoaded()) {
            activity.rewardedVideoAd.show();
            // The listener is attached after show(). The game opens only from
            // onRewardedVideoCompleted, so closing the video early opens nothing.
            activity.rewardedVideoAd.setAdListener(new RewardedVideoAdListener() {
                @Override
                public void onError(Ad ad, AdError error) {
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

                @Override
                public void onRewardedVideoCompleted() {
                    Intent intent = new Intent(activity, GameLoader.class);
                    intent.putExtra("WEB_PASSING", activity.thirdGameUrl);
                    activity.startActivity(intent);
                }

                @Override
                public void onRewardedVideoClosed() {
                }
            });
            // The next ad starts loading right away so that a later tap can find one ready.
            activity.rewardedVideoAd.loadAd();
        } else {
            // When neither ad network has an ad ready, the tap does nothing.
            if (UnityAds.isReady(activity.unityPlacementId)) {
                UnityAds.show(activity, activity.unityPlacementId, new GameAdShowListener2(activity));
            }
        }
    }
}
