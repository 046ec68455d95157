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
        mainActivity.startActivity(new Intent(mainActivity, GamesActivity.class));
    }
}
