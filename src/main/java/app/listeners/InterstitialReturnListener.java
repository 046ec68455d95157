/*
 * Moves the user on to a screen once an interstitial ad is closed. It keeps the MainActivity and
 * the position chosen when the ad was requested, and on dismissal calls openScreen with that
 * position. All other ad events are ignored, so an ad that errors never triggers openScreen from
 * here.
 */
package app.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.norronia.earnmoneyapp.MainActivity;

public class InterstitialReturnListener implements InterstitialAdListener {


    public final MainActivity activity;
    /**
     * Screen index passed unchanged to openScreen.
     */
    public final int position;

    public InterstitialReturnListener(MainActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        activity.openScreen(position);
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
