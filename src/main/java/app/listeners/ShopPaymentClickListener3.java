package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.ShopActivity;

import app.util.AppUtils;

public class ShopPaymentClickListener3 implements View.OnClickListener {
    public final ShopActivity activity;

    public ShopPaymentClickListener3(ShopActivity shopActivity) {
        this.activity = shopActivity;
    }

    @Override
    public void onClick(View view) {
        ShopActivity a = this.activity;
        SweetAlertDialog progressDialog = AppUtils.createShopProgressDialog(a, a, SweetAlertDialog.PROGRESS_TYPE, "Please Wait", false);
        Dialog dialogView = AppUtils.createShopDialog(a, R.layout.mobileledend_dialog, R.id.method, R.id.payment_number, R.id.confirm);
        AppUtils.setupDialog(dialogView, R.id.cancel, -1, -2, false);
        TextView cancelButton = (TextView) dialogView.findViewById(R.id.cancel);
        TextView confirmButton = (TextView) dialogView.findViewById(R.id.confirm);
        EditText paymentNumberInput = (EditText) dialogView.findViewById(R.id.payment_number);
        cancelButton.setOnClickListener(new CancelDialogListener(a, dialogView, progressDialog));
        confirmButton.setOnClickListener(new ShopMobileLegendsConfirmListener(a, paymentNumberInput, dialogView, progressDialog));
        dialogView.show();
    }
}
