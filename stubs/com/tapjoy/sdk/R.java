// Stand-in for the Tapjoy SDK's resource class (not served): the app's resources that callers read through it.
package com.tapjoy.sdk;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int title = com.norronia.earnmoneyapp.R.id.title;
    }

    public static final class string {
        public static final int app_name = com.norronia.earnmoneyapp.R.string.app_name;
    }
}
