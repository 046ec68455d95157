package app.listeners;

import android.app.Dialog;
import android.view.View;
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
    final SweetAlertDialog pleaseWait = AppUtils.createWaitDialog(activity,activity,
            SweetAlertDialog.PROGRESS_TYPE, "Please Wait", false);
    final Dialog freeDialog = AppUtils.createRedeemDialog(activity,
            R.layout.etisalat_dialog, R.id.method, R.id.payment_number,R.id.confirm);
    AppUtils.setupDialog(freeDialog, R.id.cancel, -1, -2, false);
    TextView cancelButton = freeDialog.findViewById(R.id.cancel);
    TextView confirmButton = freeDialog.findViewById(R.id.confirm);
    EditText playeridInput = freeDialog.findViewById(R.id.payment_number);

    cancelButton.setOnClickListener(new RedeemDismissListener8(activity,freeDialog,pleaseWait));
    confirmButton.setOnClickListener(new EtisalatRedeemClickListener2(activity,
            playeridInput,freeDialog,pleaseWait));
    freeDialog.show();
  }
}
