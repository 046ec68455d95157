/*
 * Opens the top-up dialog on the redeem screen. Each tap builds a new wait alert and a new input
 * dialog, then wires cancel to RedeemCancelListener8 and confirm to MobileLegendsRedeemListener3.
 * Both listeners receive the same two dialog instances, so the confirm path reuses this wait alert
 * to show its result.
 */
package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.RedeemActivity;

import app.common.util.helpers.AppUtils;

public class RedeemDialogClickListener4 implements View.OnClickListener {
    public final RedeemActivity activity;

    public RedeemDialogClickListener4(RedeemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

          // The wait alert is created but not shown here; the confirm listener later changes its
          // type and shows it.
          SweetAlertDialog progressDialog = AppUtils.createRedeemWaitDialog(
                  activity,
                  activity,
                  SweetAlertDialog.PROGRESS_TYPE,
                  "Please Wait",
                  false);

          Dialog dialog = AppUtils.createRedeemPaymentDialog(
                  activity,
                  R.layout.mobileledend_dialog,
                  R.id.method,
                  R.id.payment_number,
                  R.id.confirm);

          AppUtils.setupDialog(
                  dialog, R.id.cancel,
                  -1,
                  -2,
                  false);

          TextView cancelBtn = dialog.findViewById(R.id.cancel);
          TextView confBtn = dialog.findViewById(R.id.confirm);
          // This field is read as the player ID when confirm is tapped.
          EditText accountNumber = dialog.findViewById(R.id.payment_number);

          cancelBtn.setOnClickListener(new RedeemCancelListener8(
                  activity, dialog,
                  progressDialog));

          confBtn.setOnClickListener(new MobileLegendsRedeemListener3(
                  activity,
                  accountNumber,
                  dialog,
                  progressDialog));

          // Shown only after both buttons have listeners, so no tap can reach an unwired button.
          dialog.show();

    }
}
