/*
 * Click handler that closes the form dialog and then the SweetAlert alert shown alongside it, so
 * one tap removes both layers together.
 */
package app.redeem;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;

public class CancelDismissListener implements View.OnClickListener {

    public final Dialog dialog;
    public final SweetAlertDialog alertDialog;

    public CancelDismissListener(PubgFragment host, Dialog dialog, SweetAlertDialog alertDialog) {
        this.dialog = dialog;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        alertDialog.dismiss();
    }
}
