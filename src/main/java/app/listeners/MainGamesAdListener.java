/*
 * Reacts to a Unity ad shown from the main screen. When the ad reports completion it opens the
 * games screen, whatever the completion state; failure, start and click do nothing, so a failed
 * show leaves the user where they are.
 */
package app.listeners;

import android.content.Intent;

import com.norronia.earnmoneyapp.GamesActivity;
import com.norronia.earnmoneyapp.MainActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class MainGamesAdListener implements IUnityAdsShowListener{

    public final MainActivity mainActivity;

    public MainGamesAdListener(MainActivity mainActivity){
        this.mainActivity = mainActivity;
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
        mainActivity.startActivity(new Intent(mainActivity, GamesActivity.class));
    }
}
