package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.RedeemActivity;

import q1.a.a.e;

public class RedeemDismissListener10 implements View.OnClickListener {

    public final Dialog dialog;
    public final e      loadingDialog;

    public RedeemDismissListener10(RedeemActivity activity, Dialog dialog, e loadingDialog) {
        this.dialog        = dialog;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        loadingDialog.dismiss();
    }
}
