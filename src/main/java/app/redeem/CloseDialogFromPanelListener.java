/*
 * Closes the withdrawal form by dismissing both the form dialog and the alert shown alongside it,
 * in one tap.
 */
package app.redeem;

import android.app.Dialog;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class CloseDialogFromPanelListener implements View.OnClickListener {
    public final SweetAlertDialog alertDialog;
    public final Dialog dialog;

    public CloseDialogFromPanelListener(RedeemParentFragment fragment, Dialog dialog, SweetAlertDialog alertDialog) {
        this.dialog = dialog;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        // Both are dismissed together because closing only the form would leave the alert on
        // screen.
        dialog.dismiss();
        alertDialog.dismiss();
    }
}
