package app.listeners;

import com.norronia.earnmoneyapp.MainActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/** The games dialog's "no": the ad is shown, and the user stays on the main screen. */
public class MainNoButtonAdListener implements IUnityAdsShowListener {

    public MainNoButtonAdListener(MainActivity mainActivity) {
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
    }
}
