package app.redeem;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final SweetAlertDialog progressDialog;

    public DismissClickListener(WithdrawFragment2 withdrawFragment2, Dialog dialog2, SweetAlertDialog progressDialog2) {
        this.dialog = dialog2;
        this.progressDialog = progressDialog2;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        this.progressDialog.dismiss();
    }
}
