package app.redeem;

import android.app.Dialog;
import android.view.View;

public class CancelDismissListener implements View.OnClickListener {

    public final Dialog dialog;
    public final q1.a.a.e alertDialog;

    public CancelDismissListener(PubgFragment host, Dialog mDialog, q1.a.a.e alertDialog) {
        this.dialog = mDialog;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        alertDialog.dismiss();
    }
}
