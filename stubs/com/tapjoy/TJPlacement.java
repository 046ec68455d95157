// Stand-in for the Tapjoy offer wall (not served): a placement whose content is an empty wall that earns nothing.
package com.tapjoy;

import android.os.Handler;
import android.os.Looper;

/**
 * Callbacks are posted to the main looper, so they run after the calling method returns, as with
 * the real SDK (under Robolectric, once the main looper is idled). No offer completes, so
 * onRewardRequest never comes and the balance stays 0.
 */
public class TJPlacement {

    private final String name;
    private final TJPlacementListener listener;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public String getName() {
        return name;
    }

    public void requestContent() {
        post(() -> {
            listener.onRequestSuccess(this);
            listener.onContentReady(this);
        });
    }

    /** Shows the wall and closes it at once. */
    public void showContent() {
        post(() -> {
            listener.onContentShow(this);
            listener.onContentDismiss(this);
        });
    }

    private void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
