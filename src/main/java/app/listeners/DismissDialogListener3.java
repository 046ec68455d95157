/*
 * Holds one AlertDialog and closes it when the attached view is clicked; nothing else happens on
 * that tap.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

public final class DismissDialogListener3 implements View.OnClickListener {
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    public DismissDialogListener3(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }
}
