/*
 * Cancel handler for the redeem screen. One tap dismisses the input dialog and then the progress
 * alert given at construction, so neither dialog of the pair stays open.
 */
package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.RedeemActivity;

public class RedeemDismissListener12 implements View.OnClickListener {

    public final Dialog dialog;
    public final SweetAlertDialog progressDialog;

    public RedeemDismissListener12(RedeemActivity activity, Dialog dialog,
                                  SweetAlertDialog progressDialog) {
        this.dialog = dialog;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        progressDialog.dismiss();
    }
}
