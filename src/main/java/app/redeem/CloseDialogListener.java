package app.redeem;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;

public class CloseDialogListener implements View.OnClickListener {
    public final SweetAlertDialog alertDialog;
    public final Dialog dialog;

    public CloseDialogListener(RedeemParentFragment redeemParentFragment, Dialog dialog, SweetAlertDialog alertDialog) {
        this.dialog = dialog;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        alertDialog.dismiss();
    }
}
