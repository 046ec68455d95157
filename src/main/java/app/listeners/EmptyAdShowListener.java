/*
 * Gives each IUnityAdsShowListener callback an empty body so subclasses override only what they
 * need; the class is abstract, so only subclasses are ever created.
 */
package app.listeners;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/** A Unity ad show listener that does nothing on any callback; a screen that acts once the ad is seen overrides onUnityAdsShowComplete. */
public abstract class EmptyAdShowListener implements IUnityAdsShowListener {

    /**
     * A failed show also does nothing, so a subclass that overrides only completion takes no step
     * when the ad cannot be shown.
     */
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
