/*
 * Click handler that dismisses the form dialog and then the SweetAlert progress dialog behind it,
 * so that neither stays open after the user closes the form.
 */
package app.redeem;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;

public class CloseDialogListener2 implements View.OnClickListener {

    public final Dialog dialog;
    public final SweetAlertDialog progressDialog;

    public CloseDialogListener2(PubgFragment fragment, Dialog dialog, SweetAlertDialog progressDialog) {
        this.dialog = dialog;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        progressDialog.dismiss();
    }
}
