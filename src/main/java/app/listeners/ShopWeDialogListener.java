/*
 * Opens the shop redeem form built from we_dialog. It creates a non-cancellable "Please Wait"
 * SweetAlert and the input dialog through AppUtils, then sets up the window. Cancel goes to
 * ShopCancelClickListener2 and confirm to WeInternetRedeemClickListener; both share the dialog and
 * progress alert, and confirm also reads the payment number.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.ShopActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.AppUtils;

public class ShopWeDialogListener implements View.OnClickListener{

    public final ShopActivity shopActivity;

    public ShopWeDialogListener(ShopActivity shopActivity){
        this.shopActivity=shopActivity;
    }

    @Override
    public void onClick(final View v) {
        final SweetAlertDialog progressDialog=AppUtils.createShopAlert(shopActivity, shopActivity, SweetAlertDialog.PROGRESS_TYPE,"Please Wait", false );
        final Dialog dialog= AppUtils.inflateShopDialog(shopActivity, R.layout.we_dialog, R.id.method, R.id.payment_number, R.id.confirm);
        AppUtils.setupDialogWindow(dialog, R.id.cancel, -1, -2, false);

        TextView cancel=dialog.findViewById(R.id.cancel);
        TextView confirm=dialog.findViewById(R.id.confirm);

        final EditText paymentNumber=dialog.findViewById(R.id.payment_number);

        cancel.setOnClickListener(new ShopCancelClickListener2(shopActivity, dialog, progressDialog));
        confirm.setOnClickListener(new WeInternetRedeemClickListener(shopActivity, paymentNumber, dialog, progressDialog));

        // The dialog appears only once both buttons have handlers.
        dialog.show();
    }
}
