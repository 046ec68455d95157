/*
 * Click handler that only dismisses the alert dialog it was built with; the class and its onClick
 * are final.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

public final class SettingsDialogDismissListener implements View.OnClickListener {

    public final AlertDialog dialog ;
    public SettingsDialogDismissListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

}
