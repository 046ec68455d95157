/*
 * Dismisses the shop's input dialog and its wait dialog when clicked. Both dialogs are fixed when
 * the listener is built.
 */
package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.ShopActivity;

public class ShopDismissListener7 implements View.OnClickListener {

    public final Dialog dialog;
    public final SweetAlertDialog waitDialog;

    public ShopDismissListener7(ShopActivity shopActivity, Dialog dialog, SweetAlertDialog waitDialog) {
        this.dialog = dialog;
        this.waitDialog = waitDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        waitDialog.dismiss();
    }
}
