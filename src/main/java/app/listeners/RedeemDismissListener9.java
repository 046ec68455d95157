/*
 * Dismisses a redeem input dialog together with its SweetAlertDialog when the attached view is
 * tapped, so neither stays on screen.
 */
package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.RedeemActivity;

public class RedeemDismissListener9 implements View.OnClickListener {
    public final Dialog dialog;
    public final SweetAlertDialog resultDialog;

    public RedeemDismissListener9(RedeemActivity activity, Dialog dialog, SweetAlertDialog resultDialog) {
        this.dialog = dialog;
        this.resultDialog = resultDialog;
    }

    @Override
    public void onClick(View view) {
        // The input dialog closes first, then the alert; both use plain dismiss calls with no
        // animation.
        dialog.dismiss();
        resultDialog.dismiss();
    }
}
