/*
 * Opens DGameActivity from GamesActivity once a Unity Ads placement finishes showing. Start, click
 * and failure events do nothing, so an ad that fails to show never leads to the game screen.
 */
package app.listeners;

import android.content.Intent;

import com.norronia.earnmoneyapp.DGameActivity;
import com.norronia.earnmoneyapp.GamesActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class GamesAdShowListener3 implements IUnityAdsShowListener {
    public final GamesActivity activity;

    public GamesAdShowListener3(GamesActivity activity){
        this.activity=activity;
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {

    }

    @Override
    public void onUnityAdsShowClick(String placementId) {

    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        // Runs for every completion state, so a skipped ad launches the game just as a fully
        // watched one does.
        activity.startActivity(new Intent(activity, DGameActivity.class));

    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {

    }
}
