/*
 * Builds and shows the redeem input dialog from the call_dialog layout on each click, with cancel
 * and confirm listeners attached.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.RedeemActivity;

import app.util.AppUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;

public class RedeemDialogClickListener implements View.OnClickListener {
    public RedeemDialogClickListener(RedeemActivity activity) {
        this.activity = activity;
    }
    public final RedeemActivity activity ;

    @Override
    public void onClick(View v) {
        // A fresh loading dialog is made on every click and handed to both listeners, so the two
        // dialogs of one attempt are closed or reused together.
        final SweetAlertDialog loadingDialog = AppUtils.createRedeemLoadingDialog(activity, activity,SweetAlertDialog.PROGRESS_TYPE, "Please Wait", false);
        Dialog dialog = AppUtils.createRedeemDialog(activity,R.layout.call_dialog,R.id.method,R.id.payment_number,R.id.confirm);
        AppUtils.configureDialog(dialog,R.id.cancel,-1,-2,false);
        TextView cancel = dialog.findViewById(R.id.cancel);
        TextView confirm = dialog.findViewById(R.id.confirm);
        // These views are looked up on the dialog itself, so each id must exist in call_dialog or
        // findViewById returns null.
        EditText paymentNumber = dialog.findViewById(R.id.payment_number);
        cancel.setOnClickListener(new RedeemCancelListener4(activity, dialog, loadingDialog ));
        confirm.setOnClickListener(new CallOfDutyRedeemListener3(activity, paymentNumber, dialog, loadingDialog));
        dialog.show();
    }
}
