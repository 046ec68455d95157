// Stand-in for the ironSource offer wall SDK (not served, no network): showOfferwall opens a plain wall
// screen with no offers, so nothing is ever credited.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public final class IronSource {

    public enum AD_UNIT {
        OFFERWALL
    }

    private static Activity activity;

    private IronSource() {
    }

    /** The wall is shown over {@code activity}; the app key is not checked. */
    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        IronSource.activity = activity;
    }

    public static void showOfferwall(String placementName) {
        if (activity == null) {
            Log.e("IronSource", "showOfferwall can't be called before the Offerwall ad unit initialization completed successfully");
            return;
        }
        activity.startActivity(new Intent(activity, OfferwallActivity.class)
                .putExtra(OfferwallActivity.EXTRA_PLACEMENT, placementName));
    }
}
