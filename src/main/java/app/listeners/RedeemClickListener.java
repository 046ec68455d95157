/*
 * Opens the redeem form when the redeem button is clicked. It creates a progress dialog and a form
 * dialog through AppUtils, then wires the form's cancel and confirm buttons to listeners. Those
 * listeners receive both dialogs, so either path can close them.
 */
package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.RedeemActivity;

import app.support.AppUtils;

/**
 * On Redeem button click listener
 */
public class RedeemClickListener implements View.OnClickListener {
    public final RedeemActivity activity;

    public RedeemClickListener(RedeemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The progress dialog is only created here, not shown. The confirm listener reuses it
        // later as the success or failure alert.
        SweetAlertDialog loading = AppUtils.newRedeemProgress(activity, activity, SweetAlertDialog.PROGRESS_TYPE, "Please Wait", false);
        Dialog withdrawDialog = AppUtils.newRedeemDialog(activity, R.layout.lite_dialog, R.id.method, R.id.payment_number, R.id.confirm);
        AppUtils.setupDialog(withdrawDialog, R.id.cancel, -1, -2, false);

        // The cancel and confirm views are looked up after setupDialog, so they come from the
        // dialog's finished content.
        TextView cancelButton = withdrawDialog.findViewById(R.id.cancel);
        TextView confirmButton = withdrawDialog.findViewById(R.id.confirm);

        EditText input = withdrawDialog.findViewById(R.id.payment_number);
        cancelButton.setOnClickListener(new RedeemCancelListener(activity, withdrawDialog, loading));
        // Confirm receives the player-id input field together with both dialogs, so it can read
        // the entry and close everything itself.
        confirmButton.setOnClickListener(new PubgRedeemClickListener(activity, input, withdrawDialog, loading));

        withdrawDialog.show();

    }
}
