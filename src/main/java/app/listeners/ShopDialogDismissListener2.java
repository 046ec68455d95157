/*
 * Cancel-button handler for the shop that closes both the form dialog and its paired result
 * dialog; the activity passed to the constructor is not kept.
 */
package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.ShopActivity;

public class ShopDialogDismissListener2 implements View.OnClickListener {

    public final Dialog dialog;
    public final SweetAlertDialog resultDialog;
    public ShopDialogDismissListener2 (ShopActivity activity, Dialog dialog, SweetAlertDialog resultDialog) {
        this.dialog = dialog;
        this.resultDialog = resultDialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        resultDialog.dismiss();
    }
}
