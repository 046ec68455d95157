/*
 * Cancel-button handler that closes both the form dialog and the result dialog created with it;
 * the activity passed to the constructor is not kept.
 */
package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.RedeemActivity;

public class DialogDismissListener3 implements View.OnClickListener {

    public final Dialog dialog;
    public final SweetAlertDialog resultDialog;

    public DialogDismissListener3(RedeemActivity activity, Dialog dialog, SweetAlertDialog resultDialog) {
        this.dialog = dialog;
        this.resultDialog = resultDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        resultDialog.dismiss();
    }
}
