/*
 * Unity ad load listener for the Racing screen. Both callbacks are empty, and the constructor
 * ignores the activity it receives.
 */
package app.listeners;

import com.norronia.earnmoneyapp.Racing;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public class RacingAdsLoadListener implements IUnityAdsLoadListener {
    public RacingAdsLoadListener(Racing activity) {

    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {

    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {

    }
}
