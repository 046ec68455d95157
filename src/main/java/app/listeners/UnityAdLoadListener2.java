/*
 * Unity Ads load callback that takes an Action at construction but stores nothing from it. Both a
 * successful load and a failed load return without acting.
 */
package app.listeners;

import com.norronia.earnmoneyapp.Action;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public class UnityAdLoadListener2 implements IUnityAdsLoadListener {

  public UnityAdLoadListener2(Action action) {
  }

  @Override
  public void onUnityAdsAdLoaded(String placementId) {
  }

  @Override
  public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
  }
}
