package app.redeem;

import android.app.Dialog;
import android.view.View;

public class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;
    public final q1.a.a.e materialDialog;

    public DismissDialogListener(FreeFragment freeFragment, Dialog dialog, q1.a.a.e materialDialog) {
        this.dialog = dialog;
        this.materialDialog = materialDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        materialDialog.dismiss();
    }
}
