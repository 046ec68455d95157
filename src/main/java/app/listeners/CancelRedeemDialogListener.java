/*
 * Closes the redeem screen's input dialog and its companion progress sheet together when the
 * button it is attached to is clicked.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.RedeemActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class CancelRedeemDialogListener implements View.OnClickListener {

    public final Dialog dialog;
    public final SweetAlertDialog sheet;

    public CancelRedeemDialogListener(RedeemActivity activity, Dialog dialog, SweetAlertDialog sheet) {
        this.dialog = dialog;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        // The input dialog is dismissed first, then the sheet, with no check on whether either is
        // currently showing.
        dialog.dismiss();
        sheet.dismiss();
    }
}
