/*
 * Cancel handler for the shop form: one click closes both the form dialog and its SweetAlert
 * dialog. The activity passed to the constructor is not stored.
 */
package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.ShopActivity;

public class ShopCancelClickListener2 implements View.OnClickListener {
    public final Dialog dialog;
    public final SweetAlertDialog alertDialog;

    public ShopCancelClickListener2(ShopActivity activity, Dialog dialog, SweetAlertDialog alertDialog) {
        super();
        this.dialog = dialog;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        alertDialog.dismiss();
    }
}
