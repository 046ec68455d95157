/*
 * Cancel action for a RedeemActivity redeem form: it closes the form dialog and its progress alert
 * together. The activity argument is accepted but not stored.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.RedeemActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class RedeemDismissListener10 implements View.OnClickListener {

    public final Dialog dialog;
    public final SweetAlertDialog      loadingDialog;

    public RedeemDismissListener10(RedeemActivity activity, Dialog dialog, SweetAlertDialog loadingDialog) {
        this.dialog        = dialog;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The alert is dismissed too, so a later form does not find it still attached.
        loadingDialog.dismiss();
    }
}
