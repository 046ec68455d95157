/*
 * Shows a rewarded video when the dice screen's ad button is clicked. A loaded Facebook rewarded
 * video is preferred; otherwise a ready Unity Ads placement is shown with DiceAdShowListener. If
 * neither is available, the click does nothing. Finishing the Facebook video opens the activity's
 * number dialog, and a new Facebook ad is requested at once, so a later click may find one loaded.
 */
package app.listeners;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;
import com.norronia.earnmoneyapp.DiceActivity;
import com.unity3d.ads.UnityAds;

public class DiceAdClickListener implements View.OnClickListener {

    public final DiceActivity activity;

    public DiceAdClickListener(DiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.rewardedVideoAd.isAdLoaded()) {
            activity.rewardedVideoAd.show();
            // The listener is attached after show() is called and replaces any listener set on an
            // earlier click. Only the completion callback does any work.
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
                    // This guard keeps the number dialog from being opened a second time if it is
                    // already on screen.
                    if (!activity.numberDialog.isShowing())
                        activity.showNumberDialog();
                }

                @Override
                public void onRewardedVideoClosed() {

                }
            });
            // This requests the next Facebook ad right away, so that isAdLoaded() can be true on a
            // later click.
            activity.rewardedVideoAd.loadAd();
        } else {
            // This is reached only when no Facebook ad is loaded, and it shows nothing unless the
            // Unity placement is ready.
            if (UnityAds.isReady(activity.rewardedPlacementId)) {
                UnityAds.show(activity,
                        activity.rewardedPlacementId,
                        new DiceAdShowListener(activity));
            }
        }
    }
}
