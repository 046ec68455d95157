package app.listeners;

import android.content.Intent;

import com.norronia.earnmoneyapp.DiceActivity;
import com.norronia.earnmoneyapp.GamesActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/** The Dice button's Unity ad: once shown, the dice game opens. */
public class GamesDiceUnityListener implements IUnityAdsShowListener {

    public final GamesActivity activity;

    public GamesDiceUnityListener(GamesActivity activity) {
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
        activity.startActivity(new Intent(activity, DiceActivity.class));
    }
}
