// Stand-in for Play Core in-app update (not served): the store's answer about an update.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.InstallStatus;

public class AppUpdateInfo {

    AppUpdateInfo() {
    }

    /** DOWNLOADED only after a test's own call has put a downloaded update on the device. */
    public int installStatus() {
        return AppUpdateManager.downloaded ? InstallStatus.DOWNLOADED : InstallStatus.UNKNOWN;
    }
}
