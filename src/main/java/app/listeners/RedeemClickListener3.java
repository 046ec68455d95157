/*
 * Opens the player-ID form for a redeem. It builds a non-cancellable progress SweetAlertDialog and
 * the form Dialog through AppUtils, wires the form's cancel and confirm buttons, then shows only
 * the form. The same SweetAlertDialog instance goes to both button listeners, so either can reuse
 * or dismiss it.
 */
package app.listeners;

import app.util.AppUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norronia.earnmoneyapp.RedeemActivity;
import com.norronia.earnmoneyapp.R;

public class RedeemClickListener3 implements View.OnClickListener {


    public final RedeemActivity activity;

    public RedeemClickListener3(RedeemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Created here but not shown. It is only passed on to the two button listeners.
        SweetAlertDialog warningDialog = AppUtils.createWaitDialog(activity, activity, SweetAlertDialog.PROGRESS_TYPE, "Please Wait", false);
        final Dialog dialog = AppUtils.createDialog(activity, R.layout.mobileledend_dialog, R.id.method, R.id.payment_number, R.id.confirm);


        // MATCH_PARENT width and WRAP_CONTENT height make the form span the screen width and size
        // itself to its content.
        AppUtils.setupDialogLayout(dialog, R.id.cancel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        TextView closeButton = dialog.findViewById(R.id.cancel);
        TextView confirmButton = dialog.findViewById(R.id.confirm);
        EditText paymentNumber = dialog.findViewById(R.id.payment_number);

        closeButton.setOnClickListener(new CancelRedeemDialogListener2(activity, dialog, warningDialog));
        confirmButton.setOnClickListener(new MobileLegendsRedeemListener2(activity, paymentNumber, dialog, warningDialog));

        dialog.show();
    }
}
