/*
 * Dismisses the shop form dialog together with its progress dialog on click.
 */
package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.ShopActivity;

public class ShopDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final SweetAlertDialog loadingDialog;

    public ShopDismissListener(ShopActivity activity, Dialog dialog, SweetAlertDialog loadingDialog) {
        this.dialog = dialog;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        loadingDialog.dismiss();
    }
}
