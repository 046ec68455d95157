package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.RedeemActivity;

import dialog.MaterialDialog;

public class RedeemDismissListener2 implements View.OnClickListener{

    public final Dialog dialog;
    public final MaterialDialog messageDialog;

    public RedeemDismissListener2(RedeemActivity redeemActivity, Dialog dialog, MaterialDialog messageDialog){
        this.dialog=dialog;
        this.messageDialog=messageDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        messageDialog.dismiss();
    }
}
