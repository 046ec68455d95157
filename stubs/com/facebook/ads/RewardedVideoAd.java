// Stand-in for Facebook Audience Network (not served): a rewarded video that loads at once and shows as watched to the end.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Callbacks are posted to the main looper and go to the listener set by then, so a listener set
 * just after show() still hears that show, as with the real SDK (under Robolectric, once the
 * main looper is idled).
 */
public class RewardedVideoAd implements Ad {

    /** The load settings made by buildLoadAdConfig(). */
    public static class RewardedVideoLoadAdConfig {
        RewardedVideoAdListener listener;
    }

    /** Builds the load settings. */
    public static class RewardedVideoAdLoadConfigBuilder {
        private final RewardedVideoLoadAdConfig config = new RewardedVideoLoadAdConfig();

        public RewardedVideoAdLoadConfigBuilder withAdListener(RewardedVideoAdListener listener) {
            config.listener = listener;
            return this;
        }

        public RewardedVideoLoadAdConfig build() {
            return config;
        }
    }

    private RewardedVideoAdListener listener;
    private boolean loaded;

    public RewardedVideoAd(Context context, String placementId) {
    }

    public void setAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public RewardedVideoAdLoadConfigBuilder buildLoadAdConfig() {
        return new RewardedVideoAdLoadConfigBuilder();
    }

    public void loadAd(RewardedVideoLoadAdConfig config) {
        if (config.listener != null) {
            listener = config.listener;
        }
        loadAd();
    }

    public void loadAd() {
        // Loading always succeeds here; the real video can report onError instead.
        loaded = true;
        post(() -> listener.onAdLoaded(this));
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Shows the loaded video once; it must be loaded again before the next show. */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        post(() -> {
            // The video is closed at once and no impression is logged; a real one plays first and
            // can be closed before completing.
            listener.onRewardedVideoCompleted();
            listener.onRewardedVideoClosed();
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
