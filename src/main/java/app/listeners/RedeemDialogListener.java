/*
 * Builds and shows the input dialog for an internet bundle redemption on the redeem screen. Each
 * click creates a new wait dialog and a dialog from vodafone_dialog. The cancel button gets
 * DismissDialogListener2, and the confirm button gets RedeemInternetWithdrawListener with the same
 * two dialogs plus the phone number field.
 */
package app.listeners;

import app.util.AppUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.RedeemActivity;

public class RedeemDialogListener implements View.OnClickListener {

    public final RedeemActivity activity;

    public RedeemDialogListener(RedeemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both dialogs are created again on every click, so nothing carries over from an earlier
        // opening.
        SweetAlertDialog waitDialog = AppUtils.createWaitDialog(activity, activity, SweetAlertDialog.PROGRESS_TYPE, "Please Wait", false);
        Dialog dialog = AppUtils
                .createDialog(activity, R.layout.vodafone_dialog, R.id.method, R.id.payment_number, R.id.confirm);
        AppUtils.setupDialogLayout(dialog, R.id.cancel, -1, -2, false);
        TextView cancelButton = dialog.findViewById(R.id.cancel);
        TextView confirmButton = dialog.findViewById(R.id.confirm);
        EditText phoneNumber = dialog.findViewById(R.id.payment_number);

        cancelButton.setOnClickListener(new DismissDialogListener2(activity, dialog, waitDialog));
        confirmButton.setOnClickListener(new RedeemInternetWithdrawListener(activity, phoneNumber, dialog, waitDialog));
        // The wait dialog is only created here; the listeners wired above show or close it later.
        dialog.show();
    }
}
