/*
 * On each tap, builds a progress-style wait dialog and a new payment dialog from etisalat_dialog.
 * The cancel and confirm views of the dialog receive listeners that hold both dialogs, and the
 * confirm listener also gets the phone field. Each tap creates a fresh pair, and only the payment
 * dialog is shown here; the wait dialog waits for the listeners to use it.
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
import com.norronia.earnmoneyapp.ShopActivity;

/**
 * Opens the Etisalat redeem dialog
 */
public class ShopEtisalatDialogClickListener implements View.OnClickListener {

    /**
     * Shop Activity object
     */
    public final ShopActivity activity;

    /**
     * Class Constructor
     */
    public ShopEtisalatDialogClickListener(final ShopActivity shopActivity) {
        this.activity = shopActivity;
    }

    /**
     * On click method
     *
     * @param v The View Clicked
     */
    @Override
    public void onClick(final View v) {

        // Make progress dialog
        final SweetAlertDialog waitDialog = AppUtils.createWaitDialog(activity, activity, SweetAlertDialog.PROGRESS_TYPE, "Please Wait", false);

        // Create new Dialog
        final Dialog dialog = AppUtils.createDialog(activity, R.layout.etisalat_dialog, R.id.method, R.id.payment_number, R.id.confirm);

        // Set Dialog and it's elements
        AppUtils.setupDialogLayout(dialog,
                R.id.cancel,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                false);

        // Finding the views of the dialog
        final TextView cancelText = dialog.findViewById(R.id.cancel);
        // These ids match those passed to createDialog, so the views come from the dialog just
        // inflated.
        final TextView confirmText = dialog.findViewById(R.id.confirm);
        final EditText phoneNumber = dialog.findViewById(R.id.payment_number);

        // Handle the clicks of the views of the dialog
        cancelText.setOnClickListener(new ShopCancelListener3(activity, dialog, waitDialog));
        // The phone field is passed as a view, so its text is read only when confirm is tapped.
        confirmText.setOnClickListener(new EtisalatRedeemClickListener(activity, phoneNumber, dialog, waitDialog));

        // Show dialog
        dialog.show();
    }
}
