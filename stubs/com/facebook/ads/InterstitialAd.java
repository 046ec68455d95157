// Stand-in for Facebook Audience Network (not served): an interstitial that loads at once and shows as displayed then dismissed.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Callbacks are posted to the main looper and go to the listener set by then, so a listener set
 * just after show() still hears that show, as with the real SDK (under Robolectric, once the
 * main looper is idled).
 */
public class InterstitialAd implements Ad {

    /** The load settings made by buildLoadAdConfig(). */
    public static class InterstitialLoadAdConfig {
    }

    /** Builds the load settings. */
    public static class InterstitialAdLoadConfigBuilder {
        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig();
        }
    }

    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    /**
     * The config is ignored; the real one can carry a listener, bid and cache flags.
     */
    public void loadAd(InterstitialLoadAdConfig config) {
        loadAd();
    }

    public void loadAd() {
        // Loading always succeeds here; the real ad can report onError instead of onAdLoaded.
        loaded = true;
        post(() -> listener.onAdLoaded(this));
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Shows the loaded ad once; it must be loaded again before the next show. */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        // Dismissed right after being displayed, and onLoggingImpression is never called; the real
        // ad stays up until the user closes it.
        post(() -> {
            listener.onInterstitialDisplayed(this);
            listener.onInterstitialDismissed(this);
        });
        return true;
    }

    private void post(final Runnable callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                callback.run();
            }
        });
    }
}
