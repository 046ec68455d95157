package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.RedeemActivity;

public class RedeemCancelClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final q1.a.a.e alertDialog;

    public RedeemCancelClickListener(RedeemActivity activity, Dialog dialog, q1.a.a.e alertDialog) {
        super();
        this.dialog = dialog;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        alertDialog.dismiss();
    }
}
