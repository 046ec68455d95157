// Stand-in for the Tapjoy offer wall (not served): a placement whose wall earns only when a test completes an offer.
package com.tapjoy;

import android.os.Handler;
import android.os.Looper;

/**
 * Callbacks are posted to the main looper, so they run after the calling method returns, as with
 * the real SDK (under Robolectric, once the main looper is idled). onRewardRequest comes only when a
 * test calls completeOffer, which stands for the user finishing an offer on the wall.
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
            // Always succeeds and never calls onRequestFailure, whereas the real placement can
            // fail without network or fill.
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

    /** The user finished an offer worth {@code coins}: posts onRewardRequest to the placement's listener. */
    public void completeOffer(int coins) {
        post(() -> listener.onRewardRequest(this, null, "coins", coins));
    }

    private void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
