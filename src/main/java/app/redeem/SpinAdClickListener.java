/*
 * Shows a rewarded Unity ad from the lucky-spin screen when its placement is ready. A tap while
 * the ad is not ready does nothing.
 */
package app.redeem;

import android.view.View;

import com.unity3d.ads.UnityAds;

public class SpinAdClickListener implements View.OnClickListener {
    public final LuckySpinFragment spinFragment;

    public SpinAdClickListener(LuckySpinFragment spinFragment) {
        this.spinFragment = spinFragment;
    }

    @Override
    public void onClick(View view) {
        if (UnityAds.isReady(spinFragment.rewardedPlacementId)) {
            // SpinAdShowListener gets the fragment so it can grant the spin when the ad finishes.
            UnityAds.show(spinFragment.getLifecycleActivity(), spinFragment.rewardedPlacementId, new SpinAdShowListener(spinFragment));
        }
    }
}
