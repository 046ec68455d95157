package app.listeners;

import android.content.Intent;

import com.norronia.earnmoneyapp.GameLoader;
import com.norronia.earnmoneyapp.GamesActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class GameLoaderShowListener implements IUnityAdsShowListener {
    public final GamesActivity activity;

    public GameLoaderShowListener(GamesActivity gamesActivity) {
        this.activity = gamesActivity;
    }

    @Override
    public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {

    }

    @Override
    public void onUnityAdsShowStart(String s) {

    }

    @Override
    public void onUnityAdsShowClick(String s) {

    }

    @Override
    public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {

        Intent i = new Intent(activity, GameLoader.class);
        i.putExtra("WEB_PASSING", activity.webPassing);
        activity.startActivity(i);


    }


}
