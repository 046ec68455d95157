/*
 * Closes a shop form dialog along with its SweetAlert dialog. The ShopActivity argument is
 * discarded.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.ShopActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class ShopCancelListener4 implements View.OnClickListener {
    public final Dialog dialog;
    public final SweetAlertDialog alertDialog;

    public ShopCancelListener4(ShopActivity shopActivity, Dialog dialog, SweetAlertDialog alertDialog) {
        this.dialog = dialog;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        // Both dialogs are dismissed, including the loading one, even if it was never shown.
        dialog.dismiss();
        alertDialog.dismiss();
    }
}
