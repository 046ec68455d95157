/*
 * Closes the redeem form dialog and its companion progress dialog together when the cancel button
 * is clicked.
 */
package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.RedeemActivity;

/**
 * Cancel Button Listener
 */
public class RedeemCancelListener implements View.OnClickListener {
    public final Dialog dialog;
    public final SweetAlertDialog loadingDialog;

    public RedeemCancelListener(RedeemActivity activity, Dialog dialog, SweetAlertDialog loadingDialog) {
        this.dialog = dialog;
        this.loadingDialog = loadingDialog;

    }

    @Override
    public void onClick(View v) {
        // Both dialogs are dismissed so the progress dialog created with the form is not left
        // behind after cancelling.
        dialog.dismiss();
        loadingDialog.dismiss();
    }
}
