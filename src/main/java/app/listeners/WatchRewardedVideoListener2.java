/*
 * Listens to a com.facebook.ads rewarded video for WatchActivity and acts only when the video
 * completes. The state given at construction decides which of the activity's two watch buttons is
 * shown next, and then WatchActivity.addRewardCoins credits the reward. Every other ad event is
 * ignored.
 */
package app.listeners;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;
import com.norronia.earnmoneyapp.WatchActivity;

public class WatchRewardedVideoListener2 implements RewardedVideoAdListener {

    public final WatchActivity activity;
    /**
     * Expected to be 1 or 2. It selects the button swap in onRewardedVideoCompleted.
     */
    public final int           state;

    public WatchRewardedVideoListener2(WatchActivity activity, int state) {
        this.activity = activity;
        this.state    = state;
    }

    // Called on watching completed, swaps which watch button is visible
    // depending on the state, then hands out the reward
    @Override
    public void onRewardedVideoCompleted() {
        // A state other than 1 or 2 changes neither button but still reaches the reward call.
        if(state == 1) {
            activity.watchButton1.setVisibility(View.GONE);
            activity.watchButton2.setVisibility(View.VISIBLE);
        }

        if(state == 2) {
            activity.watchButton1.setVisibility(View.VISIBLE);
            activity.watchButton2.setVisibility(View.GONE);
        }
        WatchActivity.addRewardCoins(activity);
    }

    /**
     * Errors are ignored, so a failed video grants nothing and leaves the buttons unchanged.
     */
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
    public void onRewardedVideoClosed() {

    }
}
