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
        gamesActivity.startActivity(new Intent(gamesActivity, LuckySpinActivity.class));
    }
}
