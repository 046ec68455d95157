/*
 * Receives the results of Unity Ads load requests for the main screen and ignores them, because
 * both the success callback and the failure callback are empty.
 */
package app.listeners;

import com.norronia.earnmoneyapp.MainActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public class MainUnityAdsLoadListener implements IUnityAdsLoadListener {

    /**
     * The activity argument is not kept.
     */
    public MainUnityAdsLoadListener(MainActivity activity) {}

    @Override
    public void onUnityAdsAdLoaded(String placementId) {

    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {

    }
}
