/*
 * Opens the purchase form for one shop item. It builds a progress-type alert titled Please Wait
 * and a payment dialog from the lords_dialog layout. It then attaches cancel and confirm listeners
 * that both receive that alert, and shows the dialog only after both are wired.
 */
package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.ShopActivity;

import app.util.AppUtils;

public class LordsShopClickListener implements View.OnClickListener {

    public final ShopActivity activity;

    public LordsShopClickListener(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        SweetAlertDialog progressDialog = AppUtils.buildShopLoadingDialog(this.activity ,this.activity, SweetAlertDialog.PROGRESS_TYPE, "Please Wait", false);

        // The method, payment_number and confirm ids are passed so the helper can locate those
        // views inside lords_dialog.
        Dialog dialog = AppUtils.createShopPaymentDialog(activity, R.layout.lords_dialog, R.id.method, R.id.payment_number, R.id.confirm);

        AppUtils.setupDialog(dialog, R.id.cancel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);

        TextView cancel = dialog.findViewById(R.id.cancel);
        TextView confirm = dialog.findViewById(R.id.confirm);
        // The payment_number field holds the player ID that the confirm listener reads.
        EditText playerIdInput = dialog.findViewById(R.id.payment_number);
        cancel.setOnClickListener(new CancelShopFormListener(activity, dialog, progressDialog));
        // Both listeners get the same progress alert instance, so cancel and confirm act on one
        // shared dialog.
        confirm.setOnClickListener(new LordsMobileRedeemListener(activity, playerIdInput, dialog,progressDialog));

        dialog.show();
    }
}
