/*
 * Cancel handler for the redeem form: one click closes both the form dialog and the SweetAlert
 * dialog shown alongside it. The activity passed to the constructor is not stored.
 */
package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.RedeemActivity;

public class RedeemCancelClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final SweetAlertDialog alertDialog;

    public RedeemCancelClickListener(RedeemActivity activity, Dialog dialog, SweetAlertDialog alertDialog) {
        super();
        this.dialog = dialog;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        alertDialog.dismiss();
    }
}
