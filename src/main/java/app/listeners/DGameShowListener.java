package app.listeners;

import android.content.Intent;

import com.norronia.earnmoneyapp.DGameActivity;
import com.norronia.earnmoneyapp.GameActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class DGameShowListener implements IUnityAdsShowListener {

    public final DGameActivity activity;

    public DGameShowListener(DGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
        activity.startActivity(new Intent(activity, GameActivity.class));
    }

    @Override
    public void onUnityAdsShowStart(String s) {

    }

    @Override
    public void onUnityAdsShowClick(String s) {

    }

    @Override
    public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        Intent nextIntent = new Intent(activity, GameActivity.class);
        activity.startActivity(nextIntent);
    }
}
