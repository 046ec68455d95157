// Stand-in for the Tapjoy offer wall (not served): hands out placements that offer nothing, no network.
package com.tapjoy;

import android.app.Activity;

public final class Tapjoy {
    private Tapjoy() {
    }

    /** The stand-in opens no screen, so it needs no activity. */
    public static void setActivity(Activity activity) {
    }

    public static TJPlacement getPlacement(String name, TJPlacementListener listener) {
        return new TJPlacement(name, listener);
    }
}
