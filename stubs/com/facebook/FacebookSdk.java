// Stand-in for the Facebook login SDK (not served): the SDK's settings, taken from the app itself.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private static Context applicationContext;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static boolean isInitialized() {
        return applicationContext != null;
    }

    public static Context getApplicationContext() {
        // Gives null before sdkInitialize here; the real SDK throws a FacebookException instead.
        return applicationContext;
    }

    /** The app's own package name stands for its Facebook application id. */
    public static String getApplicationId() {
        return applicationContext.getPackageName();
    }

    public static boolean getAutoLogAppEventsEnabled() {
        return true;
    }
}
