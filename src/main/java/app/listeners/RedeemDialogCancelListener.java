package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.RedeemActivity;

public class RedeemDialogCancelListener implements View.OnClickListener {
    public final Dialog dialog ;
    public final q1.a.a.e messageDialog ;

    public RedeemDialogCancelListener(RedeemActivity activity , Dialog dialog , q1.a.a.e messageDialog) {
        this.dialog = dialog;
        this.messageDialog = messageDialog;
    }


    @Override
    public void onClick(View v) {
        dialog.dismiss();
        messageDialog.dismiss();
    }
}
