/*
 * Reacts to a Unity ad shown from the games screen. When the ad reports completion it opens the
 * lucky spin screen, for any completion state; failure, start and click are ignored, so a failed
 * show never leads there.
 */
package app.listeners;

import android.content.Intent;

import com.norronia.earnmoneyapp.GamesActivity;
import com.norronia.earnmoneyapp.LuckySpinActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class GamesAdShowListener implements IUnityAdsShowListener{

    public final GamesActivity gamesActivity;

    public GamesAdShowListener(GamesActivity gamesActivity){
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

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        gamesActivity.startActivity(new Intent(gamesActivity, LuckySpinActivity.class));
    }
}
