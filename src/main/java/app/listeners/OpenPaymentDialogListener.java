/*
 * Builds and shows a fresh payment-number dialog each time the redeem button is clicked. A
 * progress sheet is created but not shown here. The lite_dialog layout is inflated and set up
 * through AppUtils. The cancel button is wired to RedeemCancelListener and the confirm button to
 * PubgLite2100ConfirmListener. Both listeners receive the same dialog and sheet, so either one can
 * close them, and the confirm listener also receives the number field.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.RedeemActivity;

import app.util.AppUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;

public class OpenPaymentDialogListener implements View.OnClickListener {

    public final RedeemActivity activity;

    public OpenPaymentDialogListener(RedeemActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The sheet is only created here. It is handed to the button listeners below together with
        // the dialog.
        SweetAlertDialog sheet = AppUtils.createRedeemProgressDialog(activity, activity, SweetAlertDialog.PROGRESS_TYPE, "Please Wait", false);
        Dialog dialog = AppUtils.inflateRedeemDialog(activity, R.layout.lite_dialog, R.id.method, R.id.payment_number, R.id.confirm);
        AppUtils.setupDialog(dialog, R.id.cancel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
        TextView confirm = (TextView) dialog.findViewById(R.id.confirm);
        EditText number = (EditText) dialog.findViewById(R.id.payment_number);
        cancel.setOnClickListener(new RedeemCancelListener(activity, dialog, sheet));
        // The confirm handler receives the EditText itself, not its text, so it reads the number
        // that is present at the moment of the click.
        confirm.setOnClickListener(new PubgLite2100ConfirmListener(activity, number, dialog, sheet));
        dialog.show();
    }
}
