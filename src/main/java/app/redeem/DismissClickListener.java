package app.redeem;

import android.app.Dialog;
import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final q1.a.a.e progressDialog;

    public DismissClickListener(WithdrawFragment2 withdrawFragment2, Dialog dialog2, q1.a.a.e progressDialog2) {
        this.dialog = dialog2;
        this.progressDialog = progressDialog2;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        this.progressDialog.dismiss();
    }
}
