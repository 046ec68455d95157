/*
 * Unity show listener that opens GameLoader with the activity's secondGameUrl after the ad ends.
 * Failures, starts and clicks do nothing.
 */
package app.listeners;

import android.content.Intent;

import com.norronia.earnmoneyapp.GameLoader;
import com.norronia.earnmoneyapp.GamesActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class GamesUnityShowListener implements IUnityAdsShowListener {
    public final GamesActivity activity;

    public GamesUnityShowListener(GamesActivity activity) {
        this.activity = activity;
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

    /**
     * This runs for every completion state, including a skipped ad, because the state argument is
     * never read.
     */
    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        Intent intent = new Intent(activity, GameLoader.class);
        intent.putExtra("WEB_PASSING", activity.secondGameUrl);
        activity.startActivity(intent);
    }
}
