/*
 * Opens the lite redeem dialog in the shop. It creates a non-cancelable "Please Wait" progress
 * dialog and builds the dialog from the lite_dialog layout. The confirm view gets
 * PubgLiteRedeemListener with the entry field, the dialog and the progress dialog, and the cancel
 * view gets ShopCloseListener3, before the dialog is shown.
 */
package app.listeners;

import app.util.AppUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.ShopActivity;

public class ShopLiteDialogClickListener implements View.OnClickListener {
    public final ShopActivity activity;

    public ShopLiteDialogClickListener(ShopActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onClick(View v) {
        // One progress dialog is made per tap and shared by both listeners, so they act on the
        // same instance.
        final SweetAlertDialog paymentLoadingDialog = AppUtils.createWaitDialog(activity, activity, SweetAlertDialog.PROGRESS_TYPE, "Please Wait", false);
        final Dialog paymentDialog = AppUtils.createDialog(activity, R.layout.lite_dialog, R.id.method, R.id.payment_number, R.id.confirm);

        AppUtils.setupDialogLayout(paymentDialog, R.id.cancel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        TextView dismissPubgLite = paymentDialog.findViewById(R.id.cancel);
        TextView redeemPubgLite = paymentDialog.findViewById(R.id.confirm);
        final EditText playerId = paymentDialog.findViewById(R.id.payment_number);

        // Both listeners are attached before show(), so the buttons work as soon as the dialog is
        // visible.
        redeemPubgLite.setOnClickListener(new PubgLiteRedeemListener(activity, playerId, paymentDialog, paymentLoadingDialog));
        dismissPubgLite.setOnClickListener(new ShopCloseListener3(activity, paymentDialog, paymentLoadingDialog));
        paymentDialog.show();
    }
}
