/*
 * Opens the mobile redeem form. It creates a "Please Wait" progress dialog and a form dialog from
 * the mobile layout, wires cancel to close both, and wires confirm to
 * RedeemMobileLegendsClickListener with the payment-number field. Then it shows only the form.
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

public class RedeemMobileClickListener implements View.OnClickListener {

    public final RedeemActivity activity;

    public RedeemMobileClickListener(RedeemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SweetAlertDialog waitDialog =
                AppUtils.newRedeemDialog(activity, activity, SweetAlertDialog.PROGRESS_TYPE, "Please Wait", false);
        Dialog formDialog = AppUtils.newRedeemFormDialog
                (activity, R.layout.mobileledend_dialog, R.id.method, R.id.payment_number, R.id.confirm);
        // -1 and -2 are the values of the MATCH_PARENT and WRAP_CONTENT layout constants.
        AppUtils.setupDialog(formDialog, R.id.cancel, -1, -2, false);
        TextView cancel = formDialog.findViewById(R.id.cancel);
        TextView confirm = formDialog.findViewById(R.id.confirm);
        EditText input = formDialog.findViewById(R.id.payment_number);
        cancel.setOnClickListener(new RedeemDismissListener9(activity, formDialog, waitDialog));
        confirm.setOnClickListener(new RedeemMobileLegendsClickListener(activity, input, formDialog, waitDialog));
        // The wait dialog is not shown here; it is passed to both listeners, which decide when it
        // appears or closes.
        formDialog.show();
    }
}
