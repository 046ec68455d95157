// Stand-in for Unity Ads 3.x (not served): every placement loads at once and each show is a completed view (or fails when a test says), no network.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Callbacks are posted to the main looper, so they run after the calling method returns,
 * as with the real SDK (under Robolectric, once the main looper is idled).
 */
public final class UnityAds {

    /** Ways a show can end; the stand-in always completes (a test may hand a listener a skip). */
    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }

    /** Show failures; a show fails only after a test's failNextShow. */
    public enum UnityAdsShowError { NO_CONNECTION }

    /** Load failures; the stand-in never fails a load. */
    public enum UnityAdsLoadError { }

    private static UnityAdsShowError nextShowError;

    private UnityAds() {
    }

    /** A test stands for an ad that fails to show (no fill, no connection): the next show reports {@code error}. */
    public static void failNextShow(UnityAdsShowError error) {
        nextShowError = error;
    }

    public static void load(final String placementId, final IUnityAdsLoadListener listener) {
        // Never fails and needs no initialize call, which the real SDK requires before load.
        post(() -> listener.onUnityAdsAdLoaded(placementId));
    }

    /** Any named placement is ready: the SDK keeps each one loaded. */
    public static boolean isReady(String placementId) {
        // True for any non-null id, loaded or not, whereas the real SDK answers true only when
        // that placement has an ad ready.
        return placementId != null;
    }

    /** Reports start, then completion, as a user watching the whole ad (or the failure a test asked for). */
    public static void show(Activity activity, final String placementId, final IUnityAdsShowListener listener) {
        final UnityAdsShowError error = nextShowError;
        nextShowError = null;
        post(() -> {
            if (error != null) {
                listener.onUnityAdsShowFailure(placementId, error, "No fill");
                return;
            }
            listener.onUnityAdsShowStart(placementId);
            listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
        });
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
