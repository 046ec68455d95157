/*
 * Click handler for the redeem screen that closes the input dialog and then the message dialog.
 */
package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.RedeemActivity;

public class RedeemDialogCancelListener implements View.OnClickListener {
    public final Dialog dialog ;
    public final SweetAlertDialog messageDialog ;

    /**
     * The activity parameter is accepted but never stored; only the two dialogs are kept.
     */
    public RedeemDialogCancelListener(RedeemActivity activity , Dialog dialog , SweetAlertDialog messageDialog) {
        this.dialog = dialog;
        this.messageDialog = messageDialog;
    }


    @Override
    public void onClick(View v) {
        dialog.dismiss();
        messageDialog.dismiss();
    }
}
