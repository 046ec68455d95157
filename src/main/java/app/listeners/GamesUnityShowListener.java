package app.listeners;

import android.content.Intent;

import com.norronia.earnmoneyapp.GameLoader;
import com.norronia.earnmoneyapp.GamesActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class GamesUnityShowListener implements IUnityAdsShowListener {
    public final GamesActivity activity;

    public GamesUnityShowListener(GamesActivity activity) {
        this.activity = activity;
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
        Intent intent2 = new Intent(activity, GameLoader.class);
        intent2.putExtra("WEB_PASSING", activity.secondGameUrl);
        activity.startActivity(intent2);
    }
}
