/*
 * Opens a phone-number redeem form on the redeem screen. Each click builds a new wait alert and a
 * new form dialog, then lays the form out and wires its cancel and confirm buttons. The confirm
 * handler receives the phone input, the form and the wait alert, so it can validate the number and
 * report the outcome.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.RedeemActivity;

import app.util.AppUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;

public class EtisalatRedeemClickListener3 implements View.OnClickListener {
  public final RedeemActivity activity;

  public EtisalatRedeemClickListener3(RedeemActivity activity) {this.activity = activity;
  }
  @Override
  public void onClick(View v) {
    // The wait alert is created first and passed to both button listeners, so either path can
    // dismiss it or reuse it to show a result.
    final SweetAlertDialog pleaseWait = AppUtils.createWaitDialog(activity,activity,
            SweetAlertDialog.PROGRESS_TYPE, "Please Wait", false);
    final Dialog dialog = AppUtils.createRedeemDialog(activity,
            R.layout.etisalat_dialog, R.id.method, R.id.payment_number,R.id.confirm);
    AppUtils.setupDialog(dialog, R.id.cancel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
    TextView cancelButton = dialog.findViewById(R.id.cancel);
    TextView confirmButton = dialog.findViewById(R.id.confirm);
    EditText phoneInput = dialog.findViewById(R.id.payment_number);

    // Cancel closes the form and the wait alert together, so no hidden alert is left behind.
    cancelButton.setOnClickListener(new RedeemDismissListener8(activity,dialog,pleaseWait));
    confirmButton.setOnClickListener(new EtisalatRedeemClickListener2(activity,
            phoneInput,dialog,pleaseWait));
    dialog.show();
  }
}
