/*
 * Shows the mobileledend_dialog payment form for ShopActivity. Each click builds a progress dialog
 * and the form through AppUtils, wires cancel to CancelDialogListener, and wires confirm to
 * ShopMobileLegendsConfirmListener with the payment_number field. It then shows the form.
 */
package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.ShopActivity;

import app.util.AppUtils;

public class ShopPaymentClickListener3 implements View.OnClickListener {
    public final ShopActivity activity;

    public ShopPaymentClickListener3(ShopActivity shopActivity) {
        this.activity = shopActivity;
    }

    @Override
    public void onClick(View view) {
        // Both dialogs are made anew on each click and handed to both button listeners, so confirm
        // and cancel act on the same pair.
        SweetAlertDialog progressDialog = AppUtils.createShopProgressDialog(activity, activity, SweetAlertDialog.PROGRESS_TYPE, "Please Wait", false);
        Dialog dialogView = AppUtils.createShopDialog(activity, R.layout.mobileledend_dialog, R.id.method, R.id.payment_number, R.id.confirm);
        AppUtils.setupDialog(dialogView, R.id.cancel, -1, -2, false);
        TextView cancelButton = dialogView.findViewById(R.id.cancel);
        TextView confirmButton = dialogView.findViewById(R.id.confirm);
        EditText paymentNumberInput = dialogView.findViewById(R.id.payment_number);
        cancelButton.setOnClickListener(new CancelDialogListener(activity, dialogView, progressDialog));
        confirmButton.setOnClickListener(new ShopMobileLegendsConfirmListener(activity, paymentNumberInput, dialogView, progressDialog));
        dialogView.show();
    }
}
