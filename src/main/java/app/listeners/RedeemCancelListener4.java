/*
 * Click handler that closes a redeem form and the progress dialog paired with it; the
 * RedeemActivity argument is accepted but not stored.
 */
package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.RedeemActivity;

public class RedeemCancelListener4 implements View.OnClickListener {
    public final Dialog dialog;
    public final SweetAlertDialog progressDialog;

    @Override
    public void onClick(View view) {
        // Both dialogs of the pair are dismissed, so neither stays on screen after cancel.
        this.dialog.dismiss();
        this.progressDialog.dismiss();
    }

    public RedeemCancelListener4(RedeemActivity activity, Dialog dialog, SweetAlertDialog progressDialog) {
        this.dialog = dialog;
        this.progressDialog = progressDialog;
    }
}
