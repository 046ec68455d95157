/*
 * Dismisses both the input dialog and the progress alert when the cancel control is tapped, so
 * neither is left on screen after the user backs out.
 */
package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.ShopActivity;

public class CancelDialogListener implements View.OnClickListener {
    public final Dialog dialog;
    public final SweetAlertDialog progressDialog;

    /**
     * The activity argument is accepted but not stored; only the two dialogs are kept for onClick.
     */
    public CancelDialogListener(ShopActivity activity, Dialog dialog, SweetAlertDialog progressDialog) {
        this.dialog = dialog;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        progressDialog.dismiss();
    }
}
