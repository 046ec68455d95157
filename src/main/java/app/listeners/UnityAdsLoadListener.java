/*
 * Load listener for Unity Ads that ignores every event: the constructor discards its GameLoader
 * argument, and both the loaded and the failed callbacks are empty.
 */
package app.listeners;

import com.norronia.earnmoneyapp.GameLoader;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public class UnityAdsLoadListener implements IUnityAdsLoadListener {
    public UnityAdsLoadListener(GameLoader gameLoader) {
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
    }
}
