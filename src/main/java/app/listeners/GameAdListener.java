package app.listeners;

import android.content.Intent;

import com.norronia.earnmoneyapp.GameLoader;
import com.norronia.earnmoneyapp.GamesActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class GameAdListener implements IUnityAdsShowListener {
    public final GamesActivity activity;

    @Override
    public void onUnityAdsShowClick(String str) {
    }

    @Override
    public void onUnityAdsShowFailure(String str, UnityAds.UnityAdsShowError unityAdsShowError, String str2) {
    }

    @Override
    public void onUnityAdsShowStart(String str) {
    }

    public GameAdListener(GamesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnityAdsShowComplete(String str, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        Intent intent = new Intent(this.activity, GameLoader.class);
        intent.putExtra("WEB_PASSING", this.activity.webPassing);
        this.activity.startActivity(intent);
    }
}
