package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.ShopActivity;

import app.util.AppUtils;

public class LordsShopClickListener implements View.OnClickListener {

    public final ShopActivity activity;

    public LordsShopClickListener(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        SweetAlertDialog progressDialog = AppUtils.buildShopLoadingDialog(this.activity ,this.activity, SweetAlertDialog.PROGRESS_TYPE, "Please Wait", false);

        Dialog dialog = AppUtils.createShopPaymentDialog(activity, R.layout.lords_dialog, R.id.method, R.id.payment_number, R.id.confirm);

        AppUtils.setupDialog(dialog, R.id.cancel, -1, -2, false);

        TextView disPlayDiloag = dialog.findViewById(R.id.cancel);
        TextView vodafoneNumberOfDiloag = dialog.findViewById(R.id.confirm);
        EditText vodafoneNumber = dialog.findViewById(R.id.payment_number);
        disPlayDiloag.setOnClickListener(new CancelShopFormListener(activity, dialog, progressDialog));
        vodafoneNumberOfDiloag.setOnClickListener(new LordsMobileRedeemListener(activity, vodafoneNumber, dialog,progressDialog));

        dialog.show();
    }
}
