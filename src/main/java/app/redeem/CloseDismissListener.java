package app.redeem;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;

public class CloseDismissListener implements View.OnClickListener {

    public final Dialog dialog;
    public final SweetAlertDialog alertDialog;

    public CloseDismissListener(VodafoneFragment host, Dialog mDialog, SweetAlertDialog alertDialog) {
        this.dialog = mDialog;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        alertDialog.dismiss();
    }
}
