/*
 * Keeps a started flag per instance, so IronSource.init runs only on that instance's first
 * showOfferWall call; later calls go straight to showing the placement.
 */
package com.norronia.earnmoneyapp;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;

/** MainActivity's offer wall: starts the wall's SDK on first use, then shows its "DefaultOfferWall" placement. */
public class OfferWallManager {

    public boolean started;

    public void showOfferWall(Activity activity) {
        if (!started) {
            IronSource.init(activity, activity.getString(R.string.offerwall_app_key), IronSource.AD_UNIT.OFFERWALL);
            started = true;
        }
        IronSource.showOfferwall("DefaultOfferWall");
    }
}
