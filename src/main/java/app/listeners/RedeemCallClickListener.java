/*
 * Opens the call_dialog redeem form from RedeemActivity. Each click creates a new progress-style
 * SweetAlertDialog and a new payment Dialog, full width and wrapping its content, then gives both
 * to RedeemCancelListener6 on the cancel button and, together with the number field, to
 * CallOfDutyRedeemClickListener2 on confirm. No fields hold them, so every click starts from fresh
 * dialogs.
 */
package app.listeners;

import app.util.AppUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.RedeemActivity;

public class RedeemCallClickListener implements View.OnClickListener {
    public final RedeemActivity activity;

    public RedeemCallClickListener(RedeemActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        SweetAlertDialog dialog= AppUtils.createWaitDialog(activity,activity,SweetAlertDialog.PROGRESS_TYPE,"Please Wait",false);

        Dialog paymentDialog=AppUtils.createDialog(activity,R.layout.call_dialog,R.id.method,R.id.payment_number,R.id.confirm);

        // WindowManager.LayoutParams inherits MATCH_PARENT from ViewGroup.LayoutParams, so this
        // width is the same value the other redeem forms pass.
        AppUtils.setupDialogLayout(paymentDialog, R.id.cancel, WindowManager.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,false);
        TextView dismiss=paymentDialog.findViewById(R.id.cancel);
        TextView confirm=paymentDialog.findViewById(R.id.confirm);
        EditText paymentNumber=paymentDialog.findViewById(R.id.payment_number);

        dismiss.setOnClickListener(new RedeemCancelListener6(activity,paymentDialog,dialog));
        confirm.setOnClickListener(new CallOfDutyRedeemClickListener2(activity,paymentNumber,paymentDialog,dialog));

        paymentDialog.show();
    }
}
