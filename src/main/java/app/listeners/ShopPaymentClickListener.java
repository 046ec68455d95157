/*
 * Opens the payment entry dialog on the shop screen. It creates a non-cancelable "Please Wait"
 * progress dialog and a dialog from payment_dialog, then gives both dialogs to the close and
 * confirm listeners. The confirm listener also gets the number field, so it can read what was
 * typed and report its result in the shared progress dialog.
 */
package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.utils.AppUtils;
import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.ShopActivity;

public class ShopPaymentClickListener implements View.OnClickListener {
    public final ShopActivity activity;

    public ShopPaymentClickListener(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // initialize the waiting dialog
        SweetAlertDialog waitDialog = AppUtils.createShopProgressDialog(activity,
                activity,
                SweetAlertDialog.PROGRESS_TYPE,
                "Please Wait",
                false);

        // initialize the  dialog
        final Dialog dialog = AppUtils.createShopDialog(activity,
                R.layout.payment_dialog,
                R.id.method,
                R.id.payment_number,
                R.id.confirm);

        // configure the dialog
        AppUtils.setupDialog(dialog,
                R.id.cancel,
                -1,
                -2,false
        );

        // initialize dialog elements
        TextView closeButton = dialog.findViewById(R.id.cancel);
        // These views come from the dialog's layout, so payment_dialog must define the confirm and
        // payment_number ids.
        TextView confirmButton = dialog.findViewById(R.id.confirm);
        EditText paymentNumber = dialog.findViewById(R.id.payment_number);

        // set dialog elements click listeners
        closeButton.setOnClickListener(new ShopDismissListener7(activity,
                dialog,waitDialog));
        // A new listener and new dialogs are created on every tap, so one opening never reuses
        // another's dialogs.
        confirmButton.setOnClickListener(new PubgShopClickListener(activity,paymentNumber,
                dialog,waitDialog));

        // show dialog
        dialog.show();
    }
}
