package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.RedeemActivity;

public class DialogDismissListener3 implements View.OnClickListener {

    public final Dialog dialog;
    public final q1.a.a.e resultDialog;

    public DialogDismissListener3(RedeemActivity activity, Dialog myDialog, q1.a.a.e dialog) {
        this.dialog = myDialog;
        this.resultDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        resultDialog.dismiss();
    }
}
