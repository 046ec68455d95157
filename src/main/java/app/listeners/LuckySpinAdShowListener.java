package app.listeners;

import com.norronia.earnmoneyapp.LuckySpinActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/** The ad shown when a lucky-spin prize is claimed; the claim itself does not wait for it. */
public class LuckySpinAdShowListener implements IUnityAdsShowListener {
    public final LuckySpinActivity activity;

    public LuckySpinAdShowListener(LuckySpinActivity activity) {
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
    }
}
