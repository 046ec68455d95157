package app.redeem;

import android.app.Dialog;
import android.view.View;

public class ExitDialogListener implements View.OnClickListener {

    public final Dialog dialog;
    public final q1.a.a.e progressDialog;

    public ExitDialogListener(EtisalatFragment etisalatFragment, Dialog dialog, q1.a.a.e progressDialog) {
        this.dialog = dialog;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        progressDialog.dismiss();
    }
}
