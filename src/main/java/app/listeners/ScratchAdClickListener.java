/*
 * Shows a Unity rewarded placement from the scratch screen and closes the given dialog once the ad
 * finishes. Only the completion callback acts; the start, click and failure callbacks are empty,
 * so a failed show leaves the dialog open.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.ScratchActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class ScratchAdClickListener implements View.OnClickListener {
    public final ScratchActivity activity;
    public final Dialog dialog;

    public ScratchAdClickListener(ScratchActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // When the placement is not ready the tap does nothing: there is no message and no retry.
        if (UnityAds.isReady(activity.placementId)) {
            UnityAds.show(activity, activity.placementId, new IUnityAdsShowListener() {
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
                    // Completion fires for any completion state, so a skipped ad also closes the
                    // dialog.
                    dialog.dismiss();
                }
            });
        }
    }
}
