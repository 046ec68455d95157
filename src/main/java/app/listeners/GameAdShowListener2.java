/*
 * Opens GameLoader with the activity's unityWebLink under "WEB_PASSING" when a Unity ad finishes
 * showing; the other callbacks do nothing.
 */
package app.listeners;

import android.content.Intent;

import com.norronia.earnmoneyapp.GameLoader;
import com.norronia.earnmoneyapp.GamesActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class GameAdShowListener2 implements IUnityAdsShowListener {
    public final GamesActivity activity;

    public GameAdShowListener2(GamesActivity activity) {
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

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {

        Intent intent = new Intent(activity, GameLoader.class);
        intent.putExtra("WEB_PASSING", activity.unityWebLink);
        activity.startActivity(intent);

    }
}
