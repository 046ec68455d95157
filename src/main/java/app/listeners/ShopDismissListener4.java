/*
 * Keeps the input dialog and the wait dialog given at construction and closes both when the cancel
 * view is tapped. The shop activity argument is only part of the constructor signature.
 */
package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.ShopActivity;

/**
 * Dismisses the redeem dialog and the wait dialog
 */
public class ShopDismissListener4 implements View.OnClickListener {

    /**
     * Confirmation Dialog
     */
    public final Dialog dialog;

    /**
     * Wait Dialog
     */
    public final SweetAlertDialog waitDialog;

    /**
     * Constructor of the class
     *
     * @param shopActivity
     * @param dialog
     * @param waitDialog
     */
    public ShopDismissListener4(final ShopActivity shopActivity,
                                      final Dialog dialog,
                                      final SweetAlertDialog waitDialog) {

        // Store both dialogs
        this.dialog = dialog;
        // Both dialogs are stored so a single tap can close them together.
        this.waitDialog = waitDialog;
    }

    /**
     * On click method
     *
     * @param v The Tapped View
     */
    @Override
    public void onClick(final View v) {

        // Dismiss dialogs
        dialog.dismiss();
        // The wait dialog is dismissed second. Dismissing it does nothing if it was never shown.
        waitDialog.dismiss();
    }
}
