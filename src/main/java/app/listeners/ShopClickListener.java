package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.ShopActivity;

import app.support.AppUtils;

/**
 * Shows the dialog on click
 */
public class ShopClickListener implements View.OnClickListener {
    public final ShopActivity activity; //activity owner reference

    public ShopClickListener(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        var loading = AppUtils.newShopProgress(activity, activity, SweetAlertDialog.PROGRESS_TYPE, "Please Wait", false);
        Dialog redeem_dialog = AppUtils.newShopDialog(activity, R.layout.paypal_dialog, R.id.method, R.id.payment_number, R.id.confirm);
        AppUtils.setupDialog(redeem_dialog, R.id.cancel, -1, -2, false);

        TextView cancel_button = redeem_dialog.findViewById(R.id.cancel);
        TextView confirm_button = redeem_dialog.findViewById(R.id.confirm);

        EditText input = redeem_dialog.findViewById(R.id.payment_number);
        cancel_button.setOnClickListener(new ShopDismissListener4(activity, redeem_dialog, loading));
        confirm_button.setOnClickListener(new ShopPaypalWithdrawListener(activity, input, redeem_dialog, loading));
        redeem_dialog.show();

    }

}
