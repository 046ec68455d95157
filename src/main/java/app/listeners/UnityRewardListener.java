/*
 * Launches SnakeActivity from GamesActivity once a Unity ad show completes, whatever the
 * completion state, so a skipped ad also leads to the game. The start, click and failure callbacks
 * do nothing, so a show that fails never opens it.
 */
package app.listeners;

import android.content.Intent;

import com.norronia.earnmoneyapp.GamesActivity;
import com.norronia.earnmoneyapp.SnakeActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class UnityRewardListener implements IUnityAdsShowListener {

    private final GamesActivity activity;

    public UnityRewardListener(GamesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        activity.startActivity(new Intent(activity, SnakeActivity.class));
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {}

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {}

    @Override
    public void onUnityAdsShowStart(String placementId) {}

}
