/*
 * Close handler for a shop form. One tap dismisses both the input Dialog and the SweetAlertDialog
 * created with it, so neither is left open.
 */
package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.ShopActivity;

public class ShopCancelListener6 implements View.OnClickListener {


    public final Dialog dialog;
    public final SweetAlertDialog materialDialog;

    public ShopCancelListener6(ShopActivity activity, Dialog dialog, SweetAlertDialog materialDialog) {
        this.dialog = dialog;
        this.materialDialog = materialDialog;
    }

    @Override
    public void onClick(View v) {

        dialog.dismiss();
        materialDialog.dismiss();
    }
}
