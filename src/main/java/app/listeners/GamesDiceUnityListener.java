/*
 * Opens DiceActivity from the stored GamesActivity once the ad's show completes; the failure,
 * start and click callbacks stay empty.
 */
package app.listeners;

import android.content.Intent;

import com.norronia.earnmoneyapp.DiceActivity;
import com.norronia.earnmoneyapp.GamesActivity;
import com.unity3d.ads.UnityAds;

/** The Dice button's Unity ad: once shown, the dice game opens. */
public class GamesDiceUnityListener extends EmptyAdShowListener {

    public final GamesActivity activity;

    public GamesDiceUnityListener(GamesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        activity.startActivity(new Intent(activity, DiceActivity.class));
    }
}
