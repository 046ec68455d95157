/*
 * Dismisses the AlertDialog given at construction whenever the bound view is clicked; it keeps no
 * other state.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

public final class AlertDismissListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }

    public AlertDismissListener(AlertDialog dialog) {

        this.dialog = dialog;
    }

    public final AlertDialog dialog;
}
