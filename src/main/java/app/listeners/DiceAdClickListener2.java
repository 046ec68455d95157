/*
 * Click handler that plays the Unity ad named by the dice activity's rewardStartPlacementId and
 * closes the given dialog when that ad finishes. The start, click and failure callbacks do
 * nothing.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.DiceActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class DiceAdClickListener2 implements View.OnClickListener {

    public final DiceActivity activity;
    public final Dialog dialog;

    public DiceAdClickListener2 (DiceActivity diceActivity, Dialog dialog) {
        this.activity = diceActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // When the placement is not ready, the click does nothing and the dialog stays open.
        if (UnityAds.isReady(activity.rewardStartPlacementId)) {
            UnityAds.show(activity, activity.rewardStartPlacementId, new IUnityAdsShowListener() {
                @Override
                public void onUnityAdsShowStart(String placementId) {

                }

                @Override
                public void onUnityAdsShowClick(String placementId) {

                }

                @Override
                public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                    // The completion state is not checked, so the dialog is dismissed for every
                    // completion state, skipped ads included.
                    dialog.dismiss();
                }

                // A failed show leaves the dialog open.
                @Override
                public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {

                }
            });
        }
    }
}
