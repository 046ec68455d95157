/*
 * Click handler that dismisses both the input dialog and its SweetAlert message dialog in one
 * step; the activity argument is accepted but not stored.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.RedeemActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class RedeemDismissListener2 implements View.OnClickListener{

    public final Dialog dialog;
    public final SweetAlertDialog messageDialog;

    public RedeemDismissListener2(RedeemActivity redeemActivity, Dialog dialog, SweetAlertDialog messageDialog){
        this.dialog=dialog;
        this.messageDialog=messageDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        messageDialog.dismiss();
    }
}
