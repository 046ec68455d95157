package app.listeners;

import app.util.AppUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.ShopActivity;

public class ShopPaymentListener implements View.OnClickListener {

    public final ShopActivity activity;

    public ShopPaymentListener(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShopActivity activity = this.activity;
        SweetAlertDialog waitDialog = AppUtils.createWaitDialog(activity, activity, SweetAlertDialog.PROGRESS_TYPE, "Please Wait", false);
        Dialog local_dialog = AppUtils
                .createDialog(activity, R.layout.lite_dialog, R.id.method, R.id.payment_number, R.id.confirm);
        AppUtils.setupDialogLayout(local_dialog, R.id.cancel, -1, -2, false);
        TextView local_close_dialog = local_dialog.findViewById(R.id.cancel);
        TextView local_confirm = local_dialog.findViewById(R.id.confirm);
        EditText local_edittext = local_dialog.findViewById(R.id.payment_number);

        local_close_dialog.setOnClickListener(new ShopCancelClickListener(activity, local_dialog, waitDialog));
        local_confirm.setOnClickListener(new RedeemPubgLiteClickListener(activity, local_edittext, local_dialog, waitDialog));
        local_dialog.show();
    }
}
