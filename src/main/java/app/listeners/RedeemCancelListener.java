package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.RedeemActivity;

/**
 * Cancel Button Listener
 */
public class RedeemCancelListener implements View.OnClickListener {
    public final Dialog dialog;
    public final q1.a.a.e loadingDialog;

    public RedeemCancelListener(RedeemActivity activity, Dialog dialog, q1.a.a.e loadingDialog) {
        this.dialog = dialog;
        this.loadingDialog = loadingDialog;

    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        loadingDialog.dismiss();
    }
}
