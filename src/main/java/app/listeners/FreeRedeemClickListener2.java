/*
 * Opens a player-ID redeem form on the redeem screen. Every click creates a fresh wait alert and
 * form dialog, lays the form out at full width and content height, and attaches listeners to both
 * buttons. The confirm listener gets the player-ID field, the form and the wait alert, so it can
 * check the entry and then show the result in that alert.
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

public class FreeRedeemClickListener2 implements View.OnClickListener {
  public final RedeemActivity activity;

  public FreeRedeemClickListener2(RedeemActivity activity) {this.activity = activity;
  }
  @Override
  public void onClick(View v) {
    final var pleaseWait = AppUtils.createWaitDialog(activity,activity,
            SweetAlertDialog.PROGRESS_TYPE, "Please Wait", false);
    final Dialog freeDialog = AppUtils.createRedeemDialog(activity,
            R.layout.free_dialog, R.id.method, R.id.payment_number,R.id.confirm);
    AppUtils.setupDialog(freeDialog, R.id.cancel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
    TextView cancelButton = freeDialog.findViewById(R.id.cancel);
    TextView confirmButton = freeDialog.findViewById(R.id.confirm);
    EditText playerIdInput = freeDialog.findViewById(R.id.payment_number);

    // Dismissing here covers both dialogs, because the wait alert already exists even though it is
    // not yet shown.
    cancelButton.setOnClickListener(new RedeemDismissListener7(activity,freeDialog,pleaseWait));
    confirmButton.setOnClickListener(new FreeFireRedeemClickListener(activity,
            playerIdInput,freeDialog,pleaseWait));
    freeDialog.show();
  }
}
