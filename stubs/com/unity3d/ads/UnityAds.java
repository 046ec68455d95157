// Stand-in for Unity Ads 3.x (not served): every placement loads at once and each show is a completed view, no network.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Callbacks are posted to the main looper, so they run after the calling method returns,
 * as with the real SDK (under Robolectric, once the main looper is idled).
 */
public final class UnityAds {

    /** Ways a show can end; the stand-in always completes. */
    public enum UnityAdsShowCompletionState { COMPLETED }

    /** Show failures; the stand-in never fails a show. */
    public enum UnityAdsShowError { }

    /** Load failures; the stand-in never fails a load. */
    public enum UnityAdsLoadError { }

    private UnityAds() {
    }

    public static void load(final String placementId, final IUnityAdsLoadListener listener) {
        post(() -> listener.onUnityAdsAdLoaded(placementId));
    }

    /** Any named placement is ready: the SDK keeps each one loaded. */
    public static boolean isReady(String placementId) {
        return placementId != null;
    }

    /** Reports start, then completion, as a user watching the whole ad. */
    public static void show(Activity activity, final String placementId, final IUnityAdsShowListener listener) {
        post(() -> {
            listener.onUnityAdsShowStart(placementId);
            listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
        });
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
