package app.listeners;

import app.util.AppUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.RedeemActivity;

public class RedeemDialogListener implements View.OnClickListener {

    public final RedeemActivity activity;

    public RedeemDialogListener(RedeemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RedeemActivity activity = this.activity;
        SweetAlertDialog waitDialog = AppUtils.createWaitDialog(activity, activity, SweetAlertDialog.PROGRESS_TYPE, "Please Wait", false);
        Dialog local_dialog = AppUtils
                .createDialog(activity, R.layout.vodafone_dialog, R.id.method, R.id.payment_number, R.id.confirm);
        AppUtils.setupDialogLayout(local_dialog, R.id.cancel, -1, -2, false);
        TextView local_close_dialog = local_dialog.findViewById(R.id.cancel);
        TextView local_confirm = local_dialog.findViewById(R.id.confirm);
        EditText local_edittext = local_dialog.findViewById(R.id.payment_number);

        local_close_dialog.setOnClickListener(new DismissDialogListener2(activity, local_dialog, waitDialog));
        local_confirm.setOnClickListener(new RedeemInternetWithdrawListener(activity, local_edittext, local_dialog, waitDialog));
        local_dialog.show();
    }
}
