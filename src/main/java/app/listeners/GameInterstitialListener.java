/*
 * Listens to an interstitial ad from the com.facebook.ads library and acts only when the ad is
 * dismissed. At that point it calls GameLoader.finishBackPress with the loader it was built with.
 * The load, error, click, impression and display callbacks are left empty.
 */
package app.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.norronia.earnmoneyapp.GameLoader;

public class GameInterstitialListener implements InterstitialAdListener
{
    public final GameLoader loader;

    public GameInterstitialListener(GameLoader loader)
    {
        this.loader = loader;
    }

    @Override
    public void onAdLoaded(Ad ad)
    {

    }

    @Override
    public void onError(Ad ad, AdError error)
    {

    }

    @Override
    public void onAdClicked(Ad ad)
    {

    }

    @Override
    public void onLoggingImpression(Ad ad)
    {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad)
    {

    }

    @Override
    public void onInterstitialDismissed(Ad ad)
    {
        // Runs only after the user closes the ad, so the back-press step waits until the ad is
        // gone.
        GameLoader.finishBackPress(loader);
    }
}
