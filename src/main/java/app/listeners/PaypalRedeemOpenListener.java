/*
 * Opens the redeem input dialog on the redeem screen. Each click builds a fresh progress alert and
 * input dialog from the layout and view ids, then wires cancel to RedeemCancelClickListener and
 * confirm to the redeem click listener. Both listeners share the same dialog pair, so either
 * button can act on both.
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

public class PaypalRedeemOpenListener implements View.OnClickListener{
    public final RedeemActivity activity ;
    public PaypalRedeemOpenListener(RedeemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        final SweetAlertDialog waitDialog = AppUtils.createWaitDialog(activity, activity, SweetAlertDialog.PROGRESS_TYPE, "Please Wait", false);
        final Dialog dialog = AppUtils.createDialog(activity, R.layout.paypal_dialog, R.id.method, R.id.payment_number, R.id.confirm);
        AppUtils.setupDialogLayout(dialog, R.id.cancel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        TextView cancel = dialog.findViewById(R.id.cancel);
        TextView submit = dialog.findViewById(R.id.confirm);
        // The EditText itself is passed on, so the confirm listener reads whatever has been typed
        // when it runs, not the empty text present now.
        EditText paymentNumber = dialog.findViewById(R.id.payment_number);

        cancel.setOnClickListener(new RedeemCancelClickListener(activity, dialog, waitDialog));
        submit.setOnClickListener(new PayPalRedeemClickListener(activity, paymentNumber, dialog, waitDialog));

        // Only the input dialog is shown here; submitting and cancelling happen in the two
        // listeners.
        dialog.show();
    }
}
