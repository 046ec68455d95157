/*
 * One click closes both the input dialog and the loading dialog given at construction; the
 * activity parameter is not stored anywhere.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.ShopActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class ShopCloseListener implements View.OnClickListener {
    public ShopCloseListener(ShopActivity activity, Dialog dialog, SweetAlertDialog loadingDialog) {
        this.dialog = dialog;
        this.loadingDialog = loadingDialog;
    }

    public final Dialog dialog ;
    public final SweetAlertDialog loadingDialog ;
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        loadingDialog.dismiss();
    }
}
