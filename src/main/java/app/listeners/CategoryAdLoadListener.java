/*
 * Receives Unity Ads load callbacks for a category screen, but the constructor discards its
 * Category argument and both the loaded and failed outcomes are ignored.
 */
package app.listeners;

import com.norronia.earnmoneyapp.Category;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public class CategoryAdLoadListener implements IUnityAdsLoadListener {

    public CategoryAdLoadListener(Category category) {
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {

    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {

    }
}
