package app.common.listeners;

import com.norronia.earnmoneyapp.GameLoader;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/** The Unity interstitial GameLoader shows on leaving; GameLoader closes on its own, so nothing is left to do here. */
public class UnityAdsShowListener implements IUnityAdsShowListener {

    public UnityAdsShowListener(GameLoader loader) {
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
    }
}
