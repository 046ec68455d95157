/*
 * Click handler that closes the plain redeem Dialog and the SweetAlertDialog together when its
 * view is tapped; the RedeemParentFragment argument is not stored.
 */
package app.redeem;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;

public class CloseDialogListener implements View.OnClickListener {
    public final SweetAlertDialog materialDialog;
    public final Dialog dialog;

    public CloseDialogListener(RedeemParentFragment redeemParentFragment, Dialog dialog, SweetAlertDialog materialDialog) {
        this.dialog = dialog;
        this.materialDialog = materialDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        materialDialog.dismiss();
    }
}
