/*
 * Unity ad load listener for the Mind screen. Both callbacks are empty, and the constructor does
 * not keep the activity it receives.
 */
package app.listeners;

import com.norronia.earnmoneyapp.Mind;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public class MindAdsLoadListener implements IUnityAdsLoadListener {
    public MindAdsLoadListener(Mind activity) {
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {

    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {

    }
}
