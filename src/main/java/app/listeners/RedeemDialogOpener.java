/*
 * Opens a redeem dialog on RedeemActivity when tapped. It builds a progress-type message dialog
 * and a redeem dialog from a layout, then hands both, plus the input field, to
 * RedeemCloseListener2 on the cancel view and to LordsRedeemListener on the confirm view.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.utils.AppUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.RedeemActivity;

public class RedeemDialogOpener implements View.OnClickListener {
    public final RedeemActivity activity; // Reference to the RedeemActivity

    public RedeemDialogOpener(RedeemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Create a progress dialog
        var materialDialog = AppUtils.createProgressDialog(activity, activity, SweetAlertDialog.PROGRESS_TYPE , "Please Wait", false);

        // Create and display the redeem dialog
        Dialog dialog = AppUtils.createRedeemDialog(activity, R.layout.lords_dialog, R.id.method, R.id.payment_number, R.id.confirm);
        // Each tap builds a fresh pair of dialogs, so listeners from an earlier tap never act on
        // this one.
        AppUtils.configureDialog(dialog, R.id.cancel, -1, -2, false);
        TextView cancel = dialog.findViewById(R.id.cancel);
        TextView confirm = dialog.findViewById(R.id.confirm);
        EditText edittext = dialog.findViewById(R.id.payment_number);

        // Set click listeners for the cancel and redeem buttons
        cancel.setOnClickListener(new RedeemCloseListener2(activity, dialog, materialDialog));
        // Both listeners get the same dialog and message dialog, so they act on one pair.
        confirm.setOnClickListener(new LordsRedeemListener(activity, edittext, dialog, materialDialog));

        // Show the redeem dialog
        dialog.show();
    }
}
