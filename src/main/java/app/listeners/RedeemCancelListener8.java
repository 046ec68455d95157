/*
 * Close handler for a redeem form. One tap dismisses both the input Dialog and the
 * SweetAlertDialog created alongside it, so neither is left on screen.
 */
package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.RedeemActivity;

public class RedeemCancelListener8 implements View.OnClickListener {


    public final Dialog dialog;
    public final SweetAlertDialog materialDialog;

    public RedeemCancelListener8(RedeemActivity activity, Dialog dialog, SweetAlertDialog materialDialog) {
        this.dialog = dialog;
        this.materialDialog = materialDialog;
    }

    @Override
    public void onClick(View v) {

        dialog.dismiss();
        materialDialog.dismiss();
    }
}
