/*
 * Listens to a Unity Ads show and acts only when the show completes. At that point it starts
 * GameLoader with the games activity's webUrl as the WEB_PASSING extra. The click, start and
 * failure callbacks do nothing, so a failed show never opens the game.
 */
package app.listeners;

import android.content.Intent;

import com.norronia.earnmoneyapp.GameLoader;
import com.norronia.earnmoneyapp.GamesActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * Opens the game once the ad show is completed
 */
public class UnityShowListener implements IUnityAdsShowListener {

    /**
     * Games Activity object
     */
    public final GamesActivity activity;

    /**
     * Class Constructor
     */
    public UnityShowListener(final GamesActivity activity) {
        this.activity = activity;
    }

    /**
     * Method called when the ad is clicked
     * In this case, we do nothing
     */
    @Override
    public void onUnityAdsShowClick(String placementId) {
    }

    /**
     * Method called when the ad fails to show
     */
    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {

    }

    /**
     * Method called when the ad is being shown
     */
    @Override
    public void onUnityAdsShowStart(String placementId) {

    }

    /**
     * After the ad is shown, open the game loader with the game url
     */
    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState completionState) {
        // completionState is not checked, so both a finished and a skipped show lead to the game
        // loader.
        final Intent intent = new Intent(activity, GameLoader.class);
        // webUrl is read when the show ends, so the loader gets whatever value the activity holds
        // at that moment.
        intent.putExtra("WEB_PASSING", activity.webUrl);
        activity.startActivity(intent);
    }
}
