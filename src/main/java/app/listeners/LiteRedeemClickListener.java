/*
 * Opens the redeem form dialog on ShopActivity. A progress-style "Please Wait" dialog is built but
 * not shown here. Both it and the form go to the cancel handler, ShopDismissListener6, and to the
 * confirm handler, PubgLiteRedeemClickListener, along with the payment number field.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.ShopActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.AppUtils;

public class LiteRedeemClickListener implements View.OnClickListener {
    public final ShopActivity shopActivity;

    public LiteRedeemClickListener(ShopActivity shopActivity) {
        this.shopActivity = shopActivity;
    }

    @Override
    public void onClick(View view) {

        SweetAlertDialog alertDialog = AppUtils.createShopLoadingDialog(shopActivity, shopActivity, SweetAlertDialog.PROGRESS_TYPE, "Please Wait", false);

        // The layout's method, number and confirm view ids are given to AppUtils, and the
        // findViewById calls below rely on the same layout.
        final Dialog dialog = AppUtils.createShopFormDialog(shopActivity, R.layout.lite_dialog, R.id.method, R.id.payment_number, R.id.confirm);
        AppUtils.configureDialogWindow(dialog, R.id.cancel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        TextView cancel = dialog.findViewById(R.id.cancel);
        TextView confirm = dialog.findViewById(R.id.confirm);
        EditText number = dialog.findViewById(R.id.payment_number);

        cancel.setOnClickListener(new ShopDismissListener6(shopActivity, dialog, alertDialog));
        confirm.setOnClickListener(new PubgLiteRedeemClickListener(shopActivity, number, dialog, alertDialog));
        // Both handlers are attached before the form appears, so every tap reaches one.
        dialog.show();
    }
}
