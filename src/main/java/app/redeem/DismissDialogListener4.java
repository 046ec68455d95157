/*
 * Closes an input dialog and its SweetAlert progress dialog together when the bound view is
 * clicked. Both are captured at construction, and the input dialog is dismissed first, then the
 * progress dialog.
 */
package app.redeem;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;

public class DismissDialogListener4 implements View.OnClickListener {
    public final Dialog dismissTarget;
    public final SweetAlertDialog progressTarget;

    public DismissDialogListener4(WirelessOffersFragment fragment,Dialog dismissTarget, SweetAlertDialog progressTarget) {
        this.dismissTarget = dismissTarget;
        this.progressTarget = progressTarget;
    }

    @Override
    public void onClick(View v) {
        dismissTarget.dismiss();
        progressTarget.dismiss();
    }
}
