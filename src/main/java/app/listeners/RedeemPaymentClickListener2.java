/*
 * Opens the payment dialog on the redeem screen. It first creates a non-cancelable progress dialog
 * titled "Please Wait", then builds the dialog from the payment_dialog layout. The confirm view
 * gets RedeemConfirmListener2 with the entry field, the dialog and the progress dialog, the cancel
 * view gets DialogDismissListener3, and only then is the dialog shown.
 */
package app.listeners;

import app.util.AppUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.RedeemActivity;

public class RedeemPaymentClickListener2 implements View.OnClickListener {
    public final RedeemActivity activity;

    public RedeemPaymentClickListener2(RedeemActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onClick(View v) {
        // The progress dialog is created before the payment dialog and shared with both listeners,
        // so the confirm and cancel handlers act on the same instance.
        final SweetAlertDialog paymentLoadingDialog = AppUtils.createWaitDialog(activity, activity, SweetAlertDialog.PROGRESS_TYPE, "Please Wait", false);
        Dialog dialog = AppUtils.createDialog(activity, R.layout.payment_dialog, R.id.method, R.id.payment_number, R.id.confirm);
        AppUtils.setupDialogLayout(dialog, R.id.cancel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        TextView dismissPubg = dialog.findViewById(R.id.cancel);
        TextView redeemPubg = dialog.findViewById(R.id.confirm);
        final EditText playerId = dialog.findViewById(R.id.payment_number);

        // The listeners are attached before show(), so both buttons respond as soon as the dialog
        // appears.
        redeemPubg.setOnClickListener(new RedeemConfirmListener2(activity, playerId, dialog, paymentLoadingDialog));
        dismissPubg.setOnClickListener(new DialogDismissListener3(activity, dialog, paymentLoadingDialog));
        dialog.show();
    }
}
