/*
 * Reacts to a Unity ad shown on the games screen. Show failures, start and clicks are ignored, and
 * completion opens GameLoader with the activity's game URL.
 */
package app.listeners;

import android.content.Intent;

import com.norronia.earnmoneyapp.GameLoader;
import com.norronia.earnmoneyapp.GamesActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class GameAdsShowListener2 implements IUnityAdsShowListener {
    public final GamesActivity activity;

    public GameAdsShowListener2(GamesActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onUnityAdsShowFailure(final String placementId, final UnityAds.UnityAdsShowError error, final String message) {

    }

    @Override
    public void onUnityAdsShowStart(final String placementId) {

    }

    @Override
    public void onUnityAdsShowClick(final String placementId) {

    }

    @Override
    public void onUnityAdsShowComplete(final String placementId, final UnityAds.UnityAdsShowCompletionState state) {

        // This runs for every completion state, since state is never checked. gameUrl is read at
        // completion, not when the listener is made.
        final Intent intent = new Intent(activity, GameLoader.class);
        intent.putExtra("WEB_PASSING", activity.gameUrl);
        activity.startActivity(intent);
    }
}
