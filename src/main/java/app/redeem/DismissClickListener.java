/*
 * Closes a dialog and its progress dialog together on one tap. Both must be non-null, and the
 * fragment argument is never stored.
 */
package app.redeem;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final SweetAlertDialog progressDialog;

    public DismissClickListener(WithdrawFragment2 fragment, Dialog dialog, SweetAlertDialog progressDialog) {
        this.dialog = dialog;
        this.progressDialog = progressDialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        this.progressDialog.dismiss();
    }
}
