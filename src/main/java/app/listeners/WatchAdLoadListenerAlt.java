/*
 * Second Unity Ads load callback for WatchActivity. The constructor argument is not stored, and
 * the loaded and failed-to-load callbacks do nothing.
 */
package app.listeners;

import com.norronia.earnmoneyapp.WatchActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public class WatchAdLoadListenerAlt implements IUnityAdsLoadListener {
    public WatchAdLoadListenerAlt(WatchActivity mWatchActivity) {
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {

    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {

    }
}
