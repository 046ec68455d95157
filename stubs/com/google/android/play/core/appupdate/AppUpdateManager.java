// Stand-in for Play Core in-app update (not served): the store never offers an update, no network.
package com.google.android.play.core.appupdate;

import android.content.Context;
import android.content.Intent;

import com.google.android.play.core.tasks.Task;

/** Task results are posted to the main looper (see Task). */
public class AppUpdateManager {

    /** Whether an update waits on the device to be installed; only a test's own call sets it. */
    static boolean downloaded;

    private final Context context;

    /**
     * A class with a package-private constructor here; in Play Core, AppUpdateManager is an
     * interface obtained from AppUpdateManagerFactory.
     */
    AppUpdateManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /** For tests: an update was downloaded earlier and waits to be installed. */
    public static void setUpdateDownloadedForTests(boolean value) {
        downloaded = value;
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return new Task<>(new AppUpdateInfo());
    }

    /** Installs a downloaded update and restarts the app at its launcher screen; with none, does nothing. */
    public Task<Void> completeUpdate() {
        if (downloaded) {
            downloaded = false;
            Intent restart = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            restart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(restart);
        }
        return new Task<>(null);
    }
}
