// Stand-in for the ayeT offer wall (not served): balance 0 at start, no network; a test stands for a completed offer.
package com.ayetstudios.publishersdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.ayetstudios.publishersdk.interfaces.UserBalanceCallback;
import com.ayetstudios.publishersdk.messages.SdkUserBalance;

/**
 * userBalanceInitialized is posted to the main looper, so it runs after init returns, as with
 * the real SDK (under Robolectric, once the main looper is idled). userBalanceChanged comes only when a
 * test calls completeOffer, which stands for the user finishing an offer on the wall.
 */
public final class AyetSdk {

    private static boolean initialized;
    private static UserBalanceCallback balanceCallback;

    private AyetSdk() {
    }

    /**
     * Ignores application and externalIdentifier and never calls initializationFailed, unlike the
     * real SDK, which identifies the user by externalIdentifier and can fail to initialize.
     */
    public static void init(Application application, String externalIdentifier, final UserBalanceCallback callback) {
        initialized = true;
        balanceCallback = callback;
        new Handler(Looper.getMainLooper()).post(() -> callback.userBalanceInitialized(new SdkUserBalance(0)));
    }

    /** The user finished an offer worth {@code coins}: posts userBalanceChanged to the callback that init received. */
    public static void completeOffer(int coins) {
        new Handler(Looper.getMainLooper()).post(() -> balanceCallback.userBalanceChanged(new SdkUserBalance(coins)));
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** The wall holds no offers, so there is nothing to show. */
    public static void showOfferwall(Application application, String adSlotName) {
    }
}
