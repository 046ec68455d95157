/*
 * Closes both the input dialog and the wait dialog on click. The dialogs come from the
 * constructor, and the redeem activity stays in place.
 */
package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.RedeemActivity;

public class RedeemDismissListener8 implements View.OnClickListener {

    public final Dialog dialog;
    public final SweetAlertDialog waitDialog;

    public RedeemDismissListener8(RedeemActivity activity, Dialog dialog,
                                  SweetAlertDialog waitDialog) {
        this.dialog = dialog;
        this.waitDialog = waitDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        waitDialog.dismiss();
    }
}
