/*
 * Closes a redeem form dialog together with its companion SweetAlert dialog. The RedeemActivity
 * argument is not kept.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.RedeemActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class RedeemCancelListener5 implements View.OnClickListener {
    public final Dialog dialog;
    public final SweetAlertDialog alertDialog;

    public RedeemCancelListener5(RedeemActivity redeemActivity, Dialog dialog, SweetAlertDialog alertDialog) {
        this.dialog = dialog;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        // The loading dialog is dismissed too, even though it may never have been shown.
        dialog.dismiss();
        alertDialog.dismiss();
    }
}
