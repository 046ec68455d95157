/*
 * Receives Unity ad load results for GamesActivity but does nothing with them. Both callbacks are
 * empty, and the constructor keeps no reference to the activity.
 */
package app.listeners;

import com.norronia.earnmoneyapp.GamesActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public class GamesAdLoadListener implements IUnityAdsLoadListener {

    public GamesAdLoadListener(GamesActivity activity) {
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {

    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {

    }
}
