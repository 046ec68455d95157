/*
 * Cancel handler for a payment dialog: a tap dismisses both the input dialog and the progress
 * dialog behind it, so neither is left open.
 */
package app.redeem;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;

public class PubgDialogDismissListener implements View.OnClickListener {
    public final SweetAlertDialog progressDialog;
    public final Dialog dialog;

    public PubgDialogDismissListener(PubgFragment fragment, Dialog dialog, SweetAlertDialog progressDialog) {
        this.dialog = dialog;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        progressDialog.dismiss();
    }
}
