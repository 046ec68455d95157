// Stand-in for the ayeT offer wall (not served): a wall with no offers whose available balance stays 0, no network.
package com.ayetstudios.publishersdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.ayetstudios.publishersdk.interfaces.UserBalanceCallback;
import com.ayetstudios.publishersdk.messages.SdkUserBalance;

/**
 * userBalanceInitialized is posted to the main looper, so it runs after init returns, as with
 * the real SDK (under Robolectric, once the main looper is idled). No offer completes, so
 * userBalanceChanged never comes.
 */
public final class AyetSdk {

    private static boolean initialized;

    private AyetSdk() {
    }

    public static void init(Application application, String externalIdentifier, final UserBalanceCallback callback) {
        initialized = true;
        new Handler(Looper.getMainLooper()).post(() -> callback.userBalanceInitialized(new SdkUserBalance(0)));
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** The wall holds no offers, so there is nothing to show. */
    public static void showOfferwall(Application application, String adSlotName) {
    }
}
