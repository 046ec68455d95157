/*
 * Builds and shows a redeem form on each click. It creates a progress dialog and the we_dialog
 * form through AppUtils, wires cancel to RedeemDismissListener and confirm to
 * WeRedeemClickListener, and shows the form. Both button listeners share the same two dialogs.
 */
package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.RedeemActivity;

import app.util.AppUtils;

public class RedeemClickListener2 implements View.OnClickListener {
    public final RedeemActivity activity;

    public RedeemClickListener2(RedeemActivity redeemActivity) {
        this.activity = redeemActivity;
    }

    @Override
    public void onClick(View view) {
        // A fresh pair of dialogs is made on every click, so each confirm or cancel acts only on
        // the pair built here.
        SweetAlertDialog progressDialog = AppUtils.createRedeemProgressDialog(activity, activity, SweetAlertDialog.PROGRESS_TYPE, "Please Wait", false);
        Dialog dialog = AppUtils.createRedeemDialog(activity, R.layout.we_dialog, R.id.method, R.id.payment_number, R.id.confirm);
        AppUtils.setupDialog(dialog, R.id.cancel, -1, -2, false);
        TextView dismissBtn = dialog.findViewById(R.id.cancel);
        TextView confirmBtn = dialog.findViewById(R.id.confirm);
        EditText paymentNumber = dialog.findViewById(R.id.payment_number);
        dismissBtn.setOnClickListener(new RedeemDismissListener(activity, dialog, progressDialog));
        confirmBtn.setOnClickListener(new WeRedeemClickListener(activity, paymentNumber, dialog, progressDialog));
        dialog.show();
    }
}
