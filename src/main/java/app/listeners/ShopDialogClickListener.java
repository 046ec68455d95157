/*
 * Each tap builds a fresh wait dialog and an input dialog from mobileledend_dialog. Cancel goes to
 * ShopDismissListener5 and confirm to MobileLegendsRedeemListener, and both share the same two
 * dialogs.
 */
package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.util.AppUtils;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.ShopActivity;

public class ShopDialogClickListener implements View.OnClickListener {

    public final ShopActivity activity;

    public ShopDialogClickListener(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // Created per tap, so every open starts from a new alert.
        final SweetAlertDialog waitDialog = AppUtils.createShopWaitDialog(activity, activity, SweetAlertDialog.PROGRESS_TYPE, "Please Wait", false);

        final Dialog dialog = AppUtils.createShopDialog(activity, R.layout.mobileledend_dialog, R.id.method, R.id.payment_number, R.id.confirm);
        AppUtils.configureDialog(dialog, R.id.cancel, -1, -2, false);

        TextView cancelButton = dialog.findViewById(R.id.cancel);
        TextView confirmButton = dialog.findViewById(R.id.confirm);
        // Passed on unread; MobileLegendsRedeemListener reads its text only when confirm is
        // tapped.
        EditText phone = dialog.findViewById(R.id.payment_number);

        cancelButton.setOnClickListener(new ShopDismissListener5(activity, dialog, waitDialog));

        // On confirm this listener checks the 12000-coin price and reuses the same waitDialog for
        // its result.
        confirmButton.setOnClickListener(new MobileLegendsRedeemListener(activity, phone, dialog, waitDialog));
        dialog.show();
    }
}
