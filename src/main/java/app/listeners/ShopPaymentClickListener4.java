/*
 * Opens the shop's payment form. It creates a "Please Wait" progress dialog and a form dialog from
 * the payment layout, wires cancel to CancelShopDialogListener2 and confirm to PubgRedeemListener2
 * with the payment-number field. Then it shows only the form.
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

public class ShopPaymentClickListener4 implements View.OnClickListener {

    public final ShopActivity activity;

    public ShopPaymentClickListener4(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SweetAlertDialog waitDialog =
                AppUtils.newShopDialog(activity, activity, SweetAlertDialog.PROGRESS_TYPE, "Please Wait", false);
        Dialog formDialog = AppUtils.newShopFormDialog(activity,
                R.layout.payment_dialog, R.id.method, R.id.payment_number, R.id.confirm);
        // -1 and -2 are the values of the MATCH_PARENT and WRAP_CONTENT layout constants.
        AppUtils.setupDialog(formDialog, R.id.cancel, -1, -2, false);
        TextView cancel = formDialog.findViewById(R.id.cancel);
        TextView confirm = formDialog.findViewById(R.id.confirm);
        EditText input = formDialog.findViewById(R.id.payment_number);
        cancel.setOnClickListener(new CancelShopDialogListener2(activity, formDialog, waitDialog));
        confirm.setOnClickListener(new PubgRedeemListener2(activity, input, formDialog, waitDialog));
        // The progress dialog is only created here; it is passed to both listeners for later use.
        formDialog.show();
    }
}
