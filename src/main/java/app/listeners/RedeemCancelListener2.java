/*
 * Cancel handler for a RedeemActivity form: one click dismisses both the form Dialog and the
 * SweetAlertDialog paired with it. The activity argument is accepted but not stored.
 */
package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.RedeemActivity;

public class RedeemCancelListener2 implements View.OnClickListener {
    public final Dialog dialog;
    public final SweetAlertDialog materialDialog;

    public RedeemCancelListener2(RedeemActivity activity, Dialog dialog, SweetAlertDialog dialogController) {
        this.dialog = dialog;
        this.materialDialog =dialogController;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        materialDialog.dismiss();
    }
}
