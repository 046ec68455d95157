/*
 * Opens the redeem form built from lords_dialog. It creates a non-cancellable "Please Wait"
 * SweetAlert and the input dialog through AppUtils, then sets up the dialog window. Cancel is
 * wired to RedeemCancelListener2 and confirm to RedeemLordsListener, and both get the same dialog
 * and progress alert; confirm also gets the payment field.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.RedeemActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.AppUtils;

public class RedeemLordsDialogListener implements View.OnClickListener{

    public final RedeemActivity redeemActivity;

    public RedeemLordsDialogListener(RedeemActivity redeemActivity){
        this.redeemActivity=redeemActivity;
    }

    @Override
    public void onClick(View v) {
        // The alert is created before the dialog so both button handlers share one instance.
        final SweetAlertDialog progressDialog=AppUtils.createRedeemAlert(redeemActivity, redeemActivity, SweetAlertDialog.PROGRESS_TYPE,"Please Wait", false );
        final Dialog dialog= AppUtils.inflateRedeemDialog(redeemActivity, R.layout.lords_dialog, R.id.method, R.id.payment_number, R.id.confirm);
        AppUtils.setupDialogWindow(dialog, R.id.cancel, -1, -2,false);

        TextView cancel=dialog.findViewById(R.id.cancel);
        TextView confirm=dialog.findViewById(R.id.confirm);

        final EditText paymentNumber=dialog.findViewById(R.id.payment_number);

        cancel.setOnClickListener(new RedeemCancelListener2(redeemActivity, dialog, progressDialog));
        confirm.setOnClickListener(new RedeemLordsListener(redeemActivity, paymentNumber, dialog, progressDialog));

        // The dialog is shown only after both buttons are wired, so every tap reaches a set
        // listener.
        dialog.show();
    }
}
