/*
 * Click handler for VodafoneFragment's dialogs: one tap dismisses both the plain Dialog and the
 * SweetAlertDialog; the fragment argument is accepted but never stored.
 */
package app.redeem;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;

public class DismissAlertListener implements View.OnClickListener {
    public final Dialog dialog;
    public final SweetAlertDialog materialDialog;

    public DismissAlertListener(VodafoneFragment vodafoneFragment, Dialog dialog, SweetAlertDialog materialDialog) {
        this.dialog = dialog;
        this.materialDialog = materialDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        materialDialog.dismiss();
    }
}
