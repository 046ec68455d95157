/*
 * Opens the redeem form built from payment_dialog. It creates a non-cancellable "Please Wait"
 * SweetAlert and the input dialog through AppUtils, then sets up the window. Cancel goes to
 * RedeemDialogCancelListener and confirm to RedeemConfirmListener; they share the dialog and the
 * progress alert, and confirm also reads the payment number field.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.RedeemActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.AppUtils;

public class RedeemPaymentDialogListener implements View.OnClickListener{

    public final RedeemActivity redeemActivity;

    public RedeemPaymentDialogListener(RedeemActivity redeemActivity){
        this.redeemActivity=redeemActivity;
    }

    @Override
    public void onClick(View v) {
			final SweetAlertDialog progressDialog=AppUtils.createRedeemAlert(redeemActivity, redeemActivity, SweetAlertDialog.PROGRESS_TYPE,"Please Wait", false );
			final Dialog dialog= AppUtils.inflateRedeemDialog(redeemActivity, R.layout.payment_dialog, R.id.method, R.id.payment_number, R.id.confirm);
			AppUtils.setupDialogWindow(dialog, R.id.cancel, -1, -2, false);

			final TextView cancel=dialog.findViewById(R.id.cancel);
			final TextView confirm=dialog.findViewById(R.id.confirm);

			final EditText paymentNumber=dialog.findViewById(R.id.payment_number);

			cancel.setOnClickListener(new RedeemDialogCancelListener(redeemActivity, dialog, progressDialog));
			confirm.setOnClickListener(new RedeemConfirmListener(redeemActivity, paymentNumber, dialog, progressDialog));

			// The dialog is shown last, once cancel and confirm already have their handlers.
			dialog.show();
    }
}
