package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.RedeemActivity;

import app.support.AppUtils;

/**
 * On Redeem button click listener
 */
public class RedeemClickListener implements View.OnClickListener {
    public final RedeemActivity activity;

    public RedeemClickListener(RedeemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SweetAlertDialog loading = AppUtils.newRedeemProgress(activity, activity, SweetAlertDialog.PROGRESS_TYPE, "Please Wait", false);
        Dialog withdraw_dialog = AppUtils.newRedeemDialog(activity, R.layout.lite_dialog, R.id.method, R.id.payment_number, R.id.confirm);
        AppUtils.setupDialog(withdraw_dialog, R.id.cancel, -1, -2, false);

        TextView cancel_button = withdraw_dialog.findViewById(R.id.cancel);
        TextView confirm_button = withdraw_dialog.findViewById(R.id.confirm);

        EditText input = withdraw_dialog.findViewById(R.id.payment_number);
        cancel_button.setOnClickListener(new RedeemCancelListener(activity, withdraw_dialog, loading));
        confirm_button.setOnClickListener(new PubgRedeemClickListener(activity, input, withdraw_dialog, loading));

        withdraw_dialog.show();

    }
}
