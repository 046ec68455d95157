/*
 * Unity Ads load callback for the Classic screen. The constructor ignores its argument, and the
 * loaded and failed-to-load callbacks both do nothing.
 */
package app.listeners;

import com.norronia.earnmoneyapp.Classic;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public class ClassicAdLoadListener implements IUnityAdsLoadListener {
    public ClassicAdLoadListener(Classic classic) {
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {

    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {

    }
}
