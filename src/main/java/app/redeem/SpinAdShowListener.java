/*
 * Grants one extra spin when a rewarded Unity ad on the lucky-spin screen is watched to the end.
 * On a completed show it re-enables and reveals the play button and writes spinsLeft plus one to
 * the user's spins field. Failures, starts, clicks and skipped shows do nothing.
 */
package app.redeem;

import android.view.View;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import java.util.HashMap;
import java.util.Map;

public class SpinAdShowListener implements IUnityAdsShowListener {
    public final LuckySpinFragment spinFragment;

    public SpinAdShowListener(LuckySpinFragment spinFragment) {
        this.spinFragment = spinFragment;
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {

    }

    @Override
    public void onUnityAdsShowStart(String placementId) {

    }

    @Override
    public void onUnityAdsShowClick(String placementId) {

    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        // Only a fully watched ad counts, so a skipped one returns here without any reward.
        if (state != UnityAds.UnityAdsShowCompletionState.COMPLETED) {
            return;
        }
        spinFragment.playButton.setEnabled(true);
        spinFragment.playButton.setVisibility(View.VISIBLE);
        // spinsLeft is the count the fragment holds, which SpinLoadCallback sets on each load. For
        // example, 2 held gives 3 written.
        int newSpins = spinFragment.spinsLeft + 1;
        Map<String,Object> map = new HashMap<>();
        map.put("spins", newSpins);
        // Only the spins child under Users/<uid> is changed, and the result of the write is not
        // checked.
        spinFragment.usersRef.child(spinFragment.user.getUid())
                .updateChildren(map);
    }
}
