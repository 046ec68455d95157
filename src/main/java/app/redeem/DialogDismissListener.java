package app.redeem;

import android.app.Dialog;
import android.view.View;

public class DialogDismissListener implements View.OnClickListener {
    public final q1.a.a.e progressDialog;
    public final Dialog dialog;

    public DialogDismissListener(WirelessOffersFragment fragment, Dialog dialog, q1.a.a.e progressDialog) {
        this.dialog = dialog;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        progressDialog.dismiss();
    }
}
