/*
 * Opens the payment_dialog redeem form from RedeemActivity. Each click creates a new
 * progress-style SweetAlertDialog and a new payment Dialog, full width and wrapping its content,
 * then gives both to RedeemDismissListener3 on the cancel button and, together with the number
 * field, to PubgRedeemListener on confirm. No fields hold them, so every click starts from fresh
 * dialogs.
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
import com.norronia.earnmoneyapp.RedeemActivity;

public class RedeemMethodClickListener2 implements View.OnClickListener {
    public final RedeemActivity activity;

    public RedeemMethodClickListener2(RedeemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SweetAlertDialog dialog= AppUtils.createWaitDialog(activity,activity,SweetAlertDialog.PROGRESS_TYPE,"Please Wait",false);

        Dialog paymentDialog=AppUtils.createDialog(activity,R.layout.payment_dialog,R.id.method,R.id.payment_number,R.id.confirm);

        AppUtils.setupDialogLayout(paymentDialog, R.id.cancel, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,false);
        TextView dismiss=paymentDialog.findViewById(R.id.cancel);
        TextView confirm=paymentDialog.findViewById(R.id.confirm);
        // Handed over unread, so the typed text is taken when confirm is pressed, not when the
        // form opens.
        EditText paymentNumber=paymentDialog.findViewById(R.id.payment_number);

        dismiss.setOnClickListener(new RedeemDismissListener3(activity,paymentDialog,dialog));
        confirm.setOnClickListener(new PubgRedeemListener(activity,paymentNumber,paymentDialog,dialog));

        paymentDialog.show();
    }
}
