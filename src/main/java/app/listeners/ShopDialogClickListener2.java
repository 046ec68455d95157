/*
 * Opens the payment dialog on the shop screen. Each tap builds a new wait alert and input dialog
 * and hands the same pair to the cancel listener (DismissBothDialogsListener) and the confirm
 * listener (RedeemPayPalListener). Only the input dialog is shown here; the wait alert is left for
 * the confirm path to use.
 */
package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.ShopActivity;

import app.common.util.helpers.AppUtils;

public class ShopDialogClickListener2 implements View.OnClickListener {

    public final ShopActivity activity;

    public ShopDialogClickListener2(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A fresh alert is made per tap, so state set on it by one attempt does not carry into the
        // next dialog.
        SweetAlertDialog progressDialog = AppUtils.createShopWaitDialog(
                activity,
                activity,
                SweetAlertDialog.PROGRESS_TYPE,
                "Please Wait",
                false);

        Dialog dialog = AppUtils.createShopPaymentDialog(
                activity,
                R.layout.paypal_dialog,
                R.id.method,
                R.id.payment_number,
                R.id.confirm);

        AppUtils.setupDialog(dialog, R.id.cancel,-1, -2,false);

        TextView cancelBtn = dialog.findViewById(R.id.cancel);
        TextView confBtn = dialog.findViewById(R.id.confirm);
        // This payment_number field is passed on as the account value the confirm listener reads.
        EditText accountNumber = dialog.findViewById(R.id.payment_number);
        cancelBtn.setOnClickListener(new DismissBothDialogsListener(activity, dialog,
                progressDialog));

        confBtn.setOnClickListener(new RedeemPayPalListener(
                activity,
                accountNumber,
                dialog,
                progressDialog));

        // Shown last, after both buttons are wired.
        dialog.show();
    }
}
