/*
 * Unity Ads show callback for GamesActivity. When the ad ends, it opens GameLoader with the
 * activity's gameUrl. Failure, start and click callbacks are empty, so a failed show never opens
 * the game.
 */
package app.listeners;

import android.content.Intent;

import com.norronia.earnmoneyapp.GameLoader;
import com.norronia.earnmoneyapp.GamesActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class GamesAdShowListener4 implements IUnityAdsShowListener {
    public final GamesActivity gamesActivity;

    public GamesAdShowListener4(GamesActivity gamesActivity) {
        this.gamesActivity = gamesActivity;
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
     * The completion state is not checked, so a skipped ad opens the game just as a finished one
     * does.
     */
    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        Intent intent = new Intent(gamesActivity, GameLoader.class);
        // gameUrl is read when the ad ends, not when the listener was built. It is passed under
        // the WEB_PASSING key.
        intent.putExtra("WEB_PASSING", gamesActivity.gameUrl);
        gamesActivity.startActivity(intent);
    }
}
