/*
 * Rewarded-video callbacks for LuckySpinFragment. A finished video adds one spin to the count
 * stored in the user's database record, and closing the video asks the owner to load the next one.
 * The other ad events are ignored.
 */
package app.redeem;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;

import java.util.HashMap;

public class SpinRewardAdListener implements RewardedVideoAdListener {
    public final LuckySpinFragment owner;

    public SpinRewardAdListener(LuckySpinFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onRewardedVideoCompleted() {
        // Store one extra spin for the watched video
        int spins = owner.spinsLeft + 1;
        // The new count comes from the owner's cached spinsLeft, not from a fresh read; for
        // example, 2 spins left stores 3. Only the spins field is replaced.
        HashMap<String, Object> updateSpins = new HashMap<>();
        updateSpins.put("spins", spins);
        owner.usersRef.child(
                owner.user.getUid()
        ).updateChildren(updateSpins);

    }

    @Override
    public void onRewardedVideoClosed() {
        // Loading again as soon as the video closes keeps another rewarded video ready for the
        // next spin request.
        owner.loadRewardedVideo();
    }
}
