// Stand-in for Play Core in-app update (not served): the store's answer, always "no update available".
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateInfo {

    AppUpdateInfo() {
    }

    public int updateAvailability() {
        return UpdateAvailability.UPDATE_NOT_AVAILABLE;
    }

    public boolean isUpdateTypeAllowed(int updateType) {
        return false;
    }

    /** DOWNLOADED only after a test's own call has put a downloaded update on the device. */
    public int installStatus() {
        return AppUpdateManager.downloaded ? InstallStatus.DOWNLOADED : InstallStatus.UNKNOWN;
    }
}
