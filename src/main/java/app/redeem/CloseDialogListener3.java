/*
 * Closes the withdrawal form by dismissing both the form dialog and the alert shown alongside it,
 * in one tap.
 */
package app.redeem;

import android.app.Dialog;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class CloseDialogListener3 implements View.OnClickListener {
    public final Dialog dialog;
    public final SweetAlertDialog alertDialog;

    public CloseDialogListener3(PaymentFragment fragment, Dialog dialog, SweetAlertDialog alertDialog) {
        this.dialog = dialog;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        // Both are dismissed together because closing only the form would leave the alert on
        // screen.
        dialog.dismiss();
        alertDialog.dismiss();
    }
}
