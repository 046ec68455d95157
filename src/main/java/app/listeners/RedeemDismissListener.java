/*
 * Closes the redeem form dialog and its progress dialog together, in the same way
 * RedeemCancelListener does.
 */
package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.RedeemActivity;

public class RedeemDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final SweetAlertDialog loadingDialog;

    public RedeemDismissListener(RedeemActivity activity, Dialog dialog, SweetAlertDialog loadingDialog) {
        this.dialog = dialog;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        loadingDialog.dismiss();
    }
}
