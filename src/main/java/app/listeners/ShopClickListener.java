/*
 * Opens the shop's payment form when the shop button is clicked. It creates a progress dialog and
 * a form dialog, then hands both to the cancel listener, and hands both plus the payment input to
 * the confirm listener, so each path owns closing them.
 */
package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.ShopActivity;

import app.support.AppUtils;

/**
 * Shows the dialog on click
 */
public class ShopClickListener implements View.OnClickListener {
    public final ShopActivity activity; //activity owner reference

    public ShopClickListener(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The progress dialog is created but not shown here. It is passed along for the confirm
        // listener to reuse as its result alert.
        var loading = AppUtils.newShopProgress(activity, activity, SweetAlertDialog.PROGRESS_TYPE, "Please Wait", false);
        Dialog redeemDialog = AppUtils.newShopDialog(activity, R.layout.paypal_dialog, R.id.method, R.id.payment_number, R.id.confirm);
        AppUtils.setupDialog(redeemDialog, R.id.cancel, -1, -2, false);

        // The buttons are found after setupDialog has prepared the dialog, so they belong to its
        // final content.
        TextView cancelButton = redeemDialog.findViewById(R.id.cancel);
        TextView confirmButton = redeemDialog.findViewById(R.id.confirm);

        EditText input = redeemDialog.findViewById(R.id.payment_number);
        // Cancel uses ShopDismissListener4 and confirm uses ShopPaypalWithdrawListener, each
        // receiving the same two dialogs.
        cancelButton.setOnClickListener(new ShopDismissListener4(activity, redeemDialog, loading));
        confirmButton.setOnClickListener(new ShopPaypalWithdrawListener(activity, input, redeemDialog, loading));
        redeemDialog.show();

    }

}
