/*
 * Opens the shop redeem form built from free_dialog. It builds a non-cancellable "Please Wait"
 * SweetAlert and the input dialog through AppUtils, then sets up the window. Cancel goes to
 * CancelShopDialogListener and confirm to FreeFireRedeemListener, which share the dialog and
 * progress alert; confirm also reads the payment field.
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

public class ShopFreeDialogListener implements View.OnClickListener{

    public final ShopActivity shopActivity;

    public ShopFreeDialogListener(ShopActivity shopActivity){
        this.shopActivity=shopActivity;
    }

    @Override
    public void onClick(View v) {
        final SweetAlertDialog progressDialog=AppUtils.createShopAlert(shopActivity, shopActivity, SweetAlertDialog.PROGRESS_TYPE,"Please Wait", false );
        final Dialog dialog= AppUtils.inflateShopDialog(shopActivity, R.layout.free_dialog, R.id.method, R.id.payment_number, R.id.confirm);
        AppUtils.setupDialogWindow(dialog, R.id.cancel, -1, -2, false);

        final TextView cancel= dialog.findViewById(R.id.cancel);
        final TextView confirm= dialog.findViewById(R.id.confirm);

        final EditText paymentNumber= dialog.findViewById(R.id.payment_number);
        cancel.setOnClickListener(new CancelShopDialogListener(shopActivity, dialog, progressDialog));
        confirm.setOnClickListener(new FreeFireRedeemListener(shopActivity, paymentNumber, dialog, progressDialog));

        // Shown only after both handlers are attached.
        dialog.show();
    }
}
