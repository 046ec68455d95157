/*
 * Spends saved points to watch a Unity ad from the scratch screen. It runs only when the cost is
 * non-zero and the placement is ready. It reads the balance from preferences, stops if the balance
 * is below the cost, and otherwise saves the reduced balance. It then sends the new balance to
 * PointsService, shows it on screen, and plays the ad. The dialog is dismissed when the ad fails
 * to show or finishes.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.norronia.earnmoneyapp.ScratchActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class ScratchRewardClickListener implements View.OnClickListener {

    public final ScratchActivity activity;
    public final Dialog dialog;

    public ScratchRewardClickListener(ScratchActivity activity, Dialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // A cost of 0 makes the whole click do nothing, as does a placement that is not ready.
        if (activity.pointsCost != 0 && UnityAds.isReady(activity.placementId)) {

            String points = PrefsUtil.getPoints(activity, "user_points");
            int currentPoints;
            // A missing or empty stored balance counts as zero. Any other non-numeric value makes
            // parseInt throw NumberFormatException.
            if (points.equals("")) {
                points = "0";
            }
            currentPoints = Integer.parseInt(points);
            if (currentPoints < activity.pointsCost) {
                return;
            }

            // For example, with a stored "100" and a cost of 30, the stored value becomes "70".
            // The balance is re-read from preferences below instead of reusing this value.
            PrefsUtil.setPoints(activity, "user_points", String.valueOf(currentPoints - activity.pointsCost));

            Intent intent = new Intent(activity, PointsService.class);
            // The service receives the balance as a string extra under "points", not as an int.
            intent.putExtra("points", PrefsUtil.getPoints(activity, "user_points"));
            activity.startService(intent);

            activity.pointsText.setText(PrefsUtil.getPoints(activity, "user_points"));

            if (UnityAds.isReady(activity.placementId)) {
                UnityAds.show(activity, activity.placementId, new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onUnityAdsShowStart(String placementId) {
                    }

                    @Override
                    public void onUnityAdsShowClick(String placementId) {

                    }

                    @Override
                    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                        dialog.dismiss();
                    }
                });
            }
        }
    }
}
