/*
 * Handles the lucky-spin button. It shows a Unity ad when one is ready, always starts a one-time
 * read of the user's data handled by LuckySpinDataListener, and closes the dialog that held the
 * button.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.LuckySpinActivity;
import com.unity3d.ads.UnityAds;

public class LuckySpinClickListener implements View.OnClickListener {
    public final LuckySpinActivity activity;
    public final Dialog dialog;

    public LuckySpinClickListener(LuckySpinActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // If no ad is ready, the ad is skipped silently but the steps below still run.
        if (UnityAds.isReady(activity.placementId)) {
            UnityAds.show(activity, activity.placementId, new LuckySpinAdShowListener(activity));
        }
        // A single-value read fires once and does not keep listening, so each click triggers
        // exactly one LuckySpinDataListener callback.
        activity.databaseRef.child(activity.currentUser.getUid()).addListenerForSingleValueEvent(new LuckySpinDataListener(activity));
        dialog.dismiss();
    }
}
