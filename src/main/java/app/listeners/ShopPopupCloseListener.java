/*
 * Shop close handler that dismisses the input dialog and the SweetAlert message dialog together;
 * the activity parameter is not stored.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.ShopActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class ShopPopupCloseListener implements View.OnClickListener{

    public final Dialog dialog;
    public final SweetAlertDialog messageDialog;

    public ShopPopupCloseListener(ShopActivity shopActivity, Dialog dialog, SweetAlertDialog messageDialog){
        this.dialog=dialog;
        this.messageDialog=messageDialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        messageDialog.dismiss();
    }
}
