/*
 * Opens the payment-number input dialog from the shop screen. Each click builds a fresh progress
 * alert and a fresh input dialog, then wires the cancel button to CloseShopDialogListener and the
 * confirm button to WithdrawClickListener2. Both listeners are given the same dialog pair, so
 * whichever button is pressed can act on both dialogs.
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

public class EtisalatPaymentOpenListener implements View.OnClickListener{
    public final ShopActivity activity ;
    public EtisalatPaymentOpenListener(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final var waitDialog = AppUtils.createWaitDialog(activity, activity, SweetAlertDialog.PROGRESS_TYPE, "Please Wait", false);
        final Dialog dialog = AppUtils.createDialog(activity, R.layout.etisalat_dialog, R.id.method, R.id.payment_number, R.id.confirm);
        AppUtils.setupDialogLayout(dialog, R.id.cancel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);

        TextView cancel = dialog.findViewById(R.id.cancel);
        TextView submit = dialog.findViewById(R.id.confirm);
        // The field itself is handed on, not its current text, so the confirm listener sees
        // whatever the user has typed by the time it runs.
        EditText paymentNumber = dialog.findViewById(R.id.payment_number);

        cancel.setOnClickListener(new CloseShopDialogListener(activity , dialog, waitDialog));
        submit.setOnClickListener(new WithdrawClickListener2(activity , paymentNumber, dialog, waitDialog));

        // Nothing is sent from here; all work waits for one of the two buttons.
        dialog.show();
    }
}
