package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.RedeemActivity;

import dialog.MaterialDialog;

public class RedeemCloseListener implements View.OnClickListener{

    public final Dialog dialog;
    public final MaterialDialog messageDialog;

    public RedeemCloseListener(RedeemActivity redeemActivity, Dialog dialog, MaterialDialog messageDialog){
        this.dialog=dialog;
        this.messageDialog=messageDialog;
    }


    @Override
    public void onClick(View view) {
        dialog.dismiss();
        messageDialog.dismiss();
    }
}
