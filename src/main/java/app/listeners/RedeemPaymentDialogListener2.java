/*
 * Builds and shows the payment entry dialog from the redeem screen. Each tap creates a new
 * non-cancelable progress dialog and a new payment_dialog. Cancel is wired to
 * CancelRedeemDialogListener and Confirm to PubgMobileRedeemListener, and both share that dialog
 * pair. Nothing is shown until both listeners are attached.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.RedeemActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.utils.AppUtils;

public class RedeemPaymentDialogListener2 implements View.OnClickListener {
	public final RedeemActivity activity;

	public RedeemPaymentDialogListener2(RedeemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		final SweetAlertDialog progressDialog = AppUtils.createRedeemProgressDialog(activity,
				activity, SweetAlertDialog.PROGRESS_TYPE, "Please Wait", false);
		final Dialog dialog = AppUtils.createRedeemDialog(activity,
				R.layout.payment_dialog, R.id.method,
				R.id.payment_number, R.id.confirm);
		AppUtils.configureDialog(dialog, R.id.cancel,
				-1, -2, false);
		final TextView cancel = dialog.findViewById(R.id.cancel);
		final TextView confirm = dialog.findViewById(R.id.confirm);
		final EditText text = dialog.findViewById(R.id.payment_number);
		// Cancel gets the progress dialog too, so it can close both windows of this pair.
		cancel.setOnClickListener(new CancelRedeemDialogListener(activity, dialog, progressDialog));

		// Confirm receives the EditText itself, so the entered value is read when Confirm is
		// tapped, not when the dialog is built.
		confirm.setOnClickListener(new PubgMobileRedeemListener(activity, text, dialog, progressDialog));
		dialog.show();
	}
}
