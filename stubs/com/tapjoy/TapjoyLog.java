// Stand-in for the Tapjoy offer wall (not served): its log, written to Android's log.
package com.tapjoy;

import android.util.Log;

public final class TapjoyLog {
    private TapjoyLog() {
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
