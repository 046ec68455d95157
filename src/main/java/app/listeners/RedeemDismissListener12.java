package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.RedeemActivity;

public class RedeemDismissListener12 implements View.OnClickListener {

    public final Dialog dialog;
    public final q1.a.a.e progressDialog;

    public RedeemDismissListener12(RedeemActivity activity, Dialog dialog,
                                  q1.a.a.e progressDialog) {
        this.dialog = dialog;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        progressDialog.dismiss();
    }
}
