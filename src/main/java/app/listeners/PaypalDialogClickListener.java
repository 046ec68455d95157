/*
 * On every tap, builds two new dialogs: a progress-style wait dialog and the payment dialog
 * inflated from paypal_dialog. Both dialogs go to the cancel and confirm listeners along with the
 * address field, so those listeners can close them or change the wait dialog later. A fresh pair
 * is created per tap, and only the payment dialog is shown here.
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

/**
 * Opens the PayPal redeem dialog
 */
public class PaypalDialogClickListener implements View.OnClickListener {

    /**
     * Redeem Activity object
     */
    public final RedeemActivity activity;

    /**
     * Class Constructor
     */
    public PaypalDialogClickListener(final RedeemActivity redeemActivity) {
        this.activity = redeemActivity;
    }

    /**
     * Create the wait dialog and the PayPal dialog,
     * set the click listeners of its cancel and confirm views and show it
     *
     * @param v The View Clicked
     */
    @Override
    public void onClick(final View v) {

        // Make progress dialog
        final SweetAlertDialog waitDialog = AppUtils.createWaitDialog(activity, activity, SweetAlertDialog.PROGRESS_TYPE, "Please Wait", false);

        // Create new Dialog
        final Dialog dialog = AppUtils.createDialog(activity, R.layout.paypal_dialog, R.id.method, R.id.payment_number, R.id.confirm);

        // Set Dialog and it's elements
        AppUtils.setupDialogLayout(dialog,
                R.id.cancel,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                false);

        // Finding the views of the dialog
        final TextView cancelText = dialog.findViewById(R.id.cancel);
        // These ids are the ones passed to createDialog, so the views come from the layout just
        // inflated.
        final TextView confirmText = dialog.findViewById(R.id.confirm);
        final EditText email = dialog.findViewById(R.id.payment_number);

        // Handle the clicks of the views of the dialog
        cancelText.setOnClickListener(new RedeemDismissListener10(activity, dialog, waitDialog));
        // The confirm listener gets the input field itself rather than its text, so it reads
        // whatever is typed at confirm time.
        confirmText.setOnClickListener(new RedeemConfirmClickListener(activity, email, dialog, waitDialog));

        // Show dialog
        dialog.show();
    }
}
