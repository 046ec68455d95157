/*
 * Holds the input dialog and the wait dialog it was given and closes both on a tap, input dialog
 * first.
 */
package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.RedeemActivity;

/**
 * Dismisses the redeem dialog and the wait dialog
 */
public class RedeemDismissListener5 implements View.OnClickListener {

    /**
     * Confirmation Dialog
     */
    public final Dialog dialog;

    /**
     * Wait Dialog
     */
    public final SweetAlertDialog waitDialog;

    /**
     * Class Constructor
     */
    public RedeemDismissListener5(final RedeemActivity redeemActivity,
                                        final Dialog dialog,
                                        final SweetAlertDialog waitDialog) {

        // Store both dialogs
        this.dialog = dialog;
        // Only the dialogs are stored, because the click does nothing but dismiss them.
        this.waitDialog = waitDialog;
    }

    /**
     * Dismiss 2 dialogs
     *
     * @param v The Tapped View
     */
    @Override
    public void onClick(final View v) {
        dialog.dismiss();
        // Dismissing a dialog that is not showing does nothing, so this is harmless before the
        // wait dialog has appeared.
        waitDialog.dismiss();
    }
}
