/*
 * Receives Unity Ads load results for the cards screen; the constructor and both callbacks do
 * nothing, so a load success or failure has no effect here.
 */
package app.listeners;

import com.norronia.earnmoneyapp.Cards;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public class CardsAdLoadListener implements IUnityAdsLoadListener{

    public CardsAdLoadListener(Cards cards){
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
    }
}
