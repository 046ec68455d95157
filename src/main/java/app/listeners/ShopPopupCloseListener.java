package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.ShopActivity;

import dialog.MaterialDialog;

public class ShopPopupCloseListener implements View.OnClickListener{

    public final Dialog dialog;
    public final MaterialDialog messageDialog;

    public ShopPopupCloseListener(ShopActivity shopActivity, Dialog dialog, MaterialDialog messageDialog){
        this.dialog=dialog;
        this.messageDialog=messageDialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        messageDialog.dismiss();
    }
}
