/*
 * Opens GameActivity once a Unity ad shown from DGameActivity stops, whether the show failed or
 * completed, so the user moves on either way. Start and click events are ignored.
 */
package app.listeners;

import android.content.Intent;

import com.norronia.earnmoneyapp.DGameActivity;
import com.norronia.earnmoneyapp.GameActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class DGameShowListener implements IUnityAdsShowListener {

    public final DGameActivity activity;

    public DGameShowListener(DGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        // A failed show takes the same route as a completed one, so an ad error does not block the
        // move to GameActivity.
        activity.startActivity(new Intent(activity, GameActivity.class));
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {

    }

    @Override
    public void onUnityAdsShowClick(String placementId) {

    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        Intent nextIntent = new Intent(activity, GameActivity.class);
        activity.startActivity(nextIntent);
    }
}
