package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.RedeemActivity;

public class RedeemCancelListener4 implements View.OnClickListener {
    public final Dialog dialog;
    public final q1.a.a.e progressDialog;

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        this.progressDialog.dismiss();
    }

    public RedeemCancelListener4(RedeemActivity activity, Dialog dialog, q1.a.a.e progressDialog) {
        this.dialog = dialog;
        this.progressDialog = progressDialog;
    }
}
