/*
 * Rewarded video listener for the watch screen. When a video finishes, the two watch buttons swap
 * visibility according to rewardType, and the activity's coin reward is added. Other ad events are
 * ignored.
 */
package app.listeners;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;
import com.norronia.earnmoneyapp.WatchActivity;

public class WatchRewardedVideoListener implements RewardedVideoAdListener {
    public final WatchActivity activity;
    public final int rewardType;

    public WatchRewardedVideoListener(WatchActivity activity, int rewardType) {
        super();
        this.activity = activity;
        this.rewardType = rewardType;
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

    @Override
    public void onRewardedVideoCompleted() {
        // Type 1 hides the first button and shows the second, and type 2 does the reverse, so the
        // buttons alternate between watches. Any other value leaves both buttons unchanged.
        if (rewardType == 1) {
            activity.watchButton1.setVisibility(View.GONE);
            activity.watchButton2.setVisibility(View.VISIBLE);
        }
        if (rewardType == 2) {
            activity.watchButton1.setVisibility(View.VISIBLE);
            activity.watchButton2.setVisibility(View.GONE);
        }
        // The reward is added for every completed video, whatever the rewardType.
        WatchActivity.addRewardCoins(activity);
    }

    @Override
    public void onRewardedVideoClosed() {


    }
}
