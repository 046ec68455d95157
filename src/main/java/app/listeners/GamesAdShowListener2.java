/*
 * Opens XoActivity from GamesActivity once a Unity ad show completes, whatever the completion
 * state, so a skipped ad opens it too. The failure, start and click callbacks are empty, so a
 * failed show leaves the user on GamesActivity.
 */
package app.listeners;

import android.content.Intent;

import com.norronia.earnmoneyapp.GamesActivity;
import com.norronia.earnmoneyapp.XoActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class GamesAdShowListener2 implements IUnityAdsShowListener {
    public GamesAdShowListener2 (GamesActivity activity) {
        this.activity = activity;
    }
    public final GamesActivity activity;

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
        // The state argument is never read.
        activity.startActivity(new Intent(activity,XoActivity.class));

    }
}
