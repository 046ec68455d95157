// Stand-in for Play Core in-app update (not served): the store never offers an update, no network.
package com.google.android.play.core.appupdate;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;

/** Task results are posted to the main looper (see Task). */
public class AppUpdateManager {

    AppUpdateManager() {
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return new Task<>(new AppUpdateInfo());
    }

    /** Starts no flow: there is never an update to install. */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity, int requestCode) {
        return false;
    }

    /** Nothing was downloaded, so there is nothing to install. */
    public Task<Void> completeUpdate() {
        return new Task<>(null);
    }
}
