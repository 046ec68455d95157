/*
 * On click, closes the input dialog and its paired loading dialog together; the activity passed to
 * the constructor is ignored.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.RedeemActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class RedeemDismissListener3 implements View.OnClickListener {
    public RedeemDismissListener3(RedeemActivity activity, Dialog dialog, SweetAlertDialog loadingDialog) {
        this.dialog = dialog;
        this.loadingDialog = loadingDialog;
    }
    public final Dialog dialog;
    public final SweetAlertDialog loadingDialog;

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        loadingDialog.dismiss();
    }
}
