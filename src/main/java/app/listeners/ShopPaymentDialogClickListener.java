package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.ShopActivity;

public class ShopPaymentDialogClickListener implements View.OnClickListener {
    public final ShopActivity activity;

    public ShopPaymentDialogClickListener(ShopActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onClick(View v) {
        final var paymentLoadingDialog = r1.b.b.a.a.d(activity, activity, SweetAlertDialog.PROGRESS_TYPE, "Please Wait", false);
        final Dialog paymentDialog = r1.b.b.a.a.j0(activity, R.layout.payment_dialog, R.id.method, R.id.payment_number, R.id.confirm);

        r1.b.b.a.a.P(paymentDialog, R.id.cancel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        TextView dismissPubg = paymentDialog.findViewById(R.id.cancel);
        TextView redeemPubg = paymentDialog.findViewById(R.id.confirm);
        final EditText playerId = paymentDialog.findViewById(R.id.payment_number);

        redeemPubg.setOnClickListener(new PubgWithdrawListener(activity, playerId, paymentDialog, paymentLoadingDialog));
        dismissPubg.setOnClickListener(new DialogDismissListener2(activity, paymentDialog, paymentLoadingDialog));
        paymentDialog.show();
    }
}
