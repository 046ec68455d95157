/*
 * Opens the shop's player-ID redeem form. Each click builds a new wait alert and form from
 * lords_dialog. The cancel button is wired to ShopCancelListener and confirm to
 * LordsRedeemClickListener, which receives the input, the form and the alert.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.ShopActivity;

import app.util.AppUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;

public class ShopRedeemClickListener implements View.OnClickListener {
  public final ShopActivity activity;

  public ShopRedeemClickListener(ShopActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onClick(View v) {
    final SweetAlertDialog pleaseWait = AppUtils.createShopWaitDialog(activity,activity,
            SweetAlertDialog.PROGRESS_TYPE, "Please Wait", false);
    final Dialog freeDialog = AppUtils.createShopDialog(activity,
            R.layout.lords_dialog, R.id.method, R.id.payment_number,R.id.confirm);
    // -1 and -2 are the values of MATCH_PARENT and WRAP_CONTENT, which gives the same full-width,
    // content-height layout the redeem forms use.
    AppUtils.setupDialog(freeDialog, R.id.cancel, -1, -2, false);
    TextView cancelButton = freeDialog.findViewById(R.id.cancel);
    TextView confirmButton = freeDialog.findViewById(R.id.confirm);
    EditText playeridInput = freeDialog.findViewById(R.id.payment_number);

    cancelButton.setOnClickListener(new ShopCancelListener(activity,freeDialog,pleaseWait));
    confirmButton.setOnClickListener(new LordsRedeemClickListener(activity,
            playeridInput,freeDialog,pleaseWait));
    freeDialog.show();
  }
}
