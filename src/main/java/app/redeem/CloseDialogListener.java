package app.redeem;

import android.app.Dialog;
import android.view.View;

public class CloseDialogListener implements View.OnClickListener {
    public final q1.a.a.e materialDialog;
    public final Dialog dialog;

    public CloseDialogListener(RedeemParentFragment redeemParentFragment, Dialog dialog, q1.a.a.e materialDialog) {
        this.dialog = dialog;
        this.materialDialog = materialDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        materialDialog.dismiss();
    }
}
