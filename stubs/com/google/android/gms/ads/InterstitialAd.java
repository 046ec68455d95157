// Stand-in for AdMob's older API (not served): an interstitial that loads at once and shows as opened then closed, no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Callbacks are posted to the main looper and go to the listener set by then, so a listener set
 * just after show() still hears that show, as with the real SDK (under Robolectric, once the
 * main looper is idled).
 */
public class InterstitialAd {

    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /**
     * The id is ignored; AdMob's real interstitial throws IllegalStateException when loadAd is
     * called with no ad unit id set.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        post(() -> listener.onAdLoaded());
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded ad once; it must be loaded again before the next show. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        // Closed right after being opened; a real interstitial stays open until the user dismisses
        // it.
        post(() -> {
            listener.onAdOpened();
            listener.onAdClosed();
        });
    }

    private void post(final Runnable callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                callback.run();
            }
        });
    }
}
