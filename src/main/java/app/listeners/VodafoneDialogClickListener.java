/*
 * Opens the payment-number dialog in RedeemActivity. It first creates a wait dialog through
 * AppUtils, then builds the input dialog from its layout. Cancel is wired to RedeemCancelListener3
 * and confirm to RedeemVodafoneListener2.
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

public class VodafoneDialogClickListener implements View.OnClickListener {

    public final RedeemActivity activity;

    public VodafoneDialogClickListener(RedeemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final var waitDialog = AppUtils.showLoadingDialog(activity, activity, SweetAlertDialog.PROGRESS_TYPE, "Please Wait", false);
        final Dialog dialog = AppUtils.createDialog(activity, R.layout.vodafone_dialog,
                R.id.method, R.id.payment_number, R.id.confirm);

        AppUtils.setDialogLayout(dialog, R.id.cancel, -1, -2, false);

        final TextView cancel = dialog.findViewById(R.id.cancel);
        final TextView confirm = dialog.findViewById(R.id.confirm);
        final EditText phoneNumber = dialog.findViewById(R.id.payment_number);

        // Both listeners receive the same input dialog and wait dialog instances created here.
        cancel.setOnClickListener(new RedeemCancelListener3(activity, dialog, waitDialog));
        confirm.setOnClickListener(new RedeemVodafoneListener2(activity, phoneNumber, dialog, waitDialog));
        // A new dialog is built on every tap rather than reused.
        dialog.show();
    }
}
