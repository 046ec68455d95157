/*
 * Opens the payment redeem form. It creates a "Please Wait" progress dialog and a form dialog from
 * the payment layout, wires cancel to RedeemDismissListener2 and confirm to
 * RedeemPaymentConfirmClickListener with the payment-number field. Then it shows only the form.
 */
package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.RedeemActivity;
import app.util.AppUtils;

public class RedeemPaymentClickListener3 implements View.OnClickListener {

    public final RedeemActivity activity;

    public RedeemPaymentClickListener3(RedeemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        var materialDialog =
                AppUtils.newRedeemDialog(activity, activity, SweetAlertDialog.PROGRESS_TYPE, "Please Wait", false);
        Dialog dialog = AppUtils.newRedeemFormDialog
                (activity, R.layout.payment_dialog, R.id.method, R.id.payment_number, R.id.confirm);
        // -1 and -2 are the values of the MATCH_PARENT and WRAP_CONTENT layout constants.
        AppUtils.setupDialog(dialog, R.id.cancel, -1, -2, false);
        TextView cancel = dialog.findViewById(R.id.cancel);
        TextView confirm = dialog.findViewById(R.id.confirm);
        EditText input = dialog.findViewById(R.id.payment_number);
        cancel.setOnClickListener(new RedeemDismissListener2(activity, dialog, materialDialog));
        confirm.setOnClickListener(new RedeemPaymentConfirmClickListener(activity, input, dialog, materialDialog));
        // The progress dialog is only created here; it is handed to both listeners for later use.
        dialog.show();
    }
}
