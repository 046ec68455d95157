package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.RedeemActivity;

import q1.a.a.e;

public class CancelRedeemDialogListener implements View.OnClickListener {

    public final Dialog dialog;
    public final e sheet;

    public CancelRedeemDialogListener(RedeemActivity activity, Dialog dialog, e sheet) {
        this.dialog = dialog;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        sheet.dismiss();
    }
}
