/*
 * Opens the free_dialog input dialog each time the shop item is tapped. A fresh progress alert and
 * dialog are created and passed together to ShopDialogDismissListener for cancel and to
 * FreeFireRedeemClick for confirm, so both listeners act on the same pair.
 */
package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.ShopActivity;
import app.utils.AppUtils;

public class ShopFreeClickListener implements View.OnClickListener {

    public final ShopActivity shopActivity;

    public ShopFreeClickListener(ShopActivity shopActivity) {
        this.shopActivity = shopActivity;
    }

    @Override
    public void onClick(View v) {
        // A new non-cancelable progress alert is built per tap and shared by that dialog's cancel
        // and confirm listeners.
        var materialDialog =
                AppUtils.createProgressDialog(shopActivity, shopActivity,
                        SweetAlertDialog.PROGRESS_TYPE, "Please Wait", false);
        Dialog dialog = AppUtils.createDialog(shopActivity, R.layout.free_dialog,
                R.id.method, R.id.payment_number, R.id.confirm);
        AppUtils.setupDialog(dialog, R.id.cancel,
                -1, -2, false);
        // These views are found on the dialog, so free_dialog has to contain cancel, confirm and
        // payment_number.
        TextView cancel = dialog.findViewById(R.id.cancel);
        TextView confirm = dialog.findViewById(R.id.confirm);
        EditText phoneNumberField = dialog.findViewById(R.id.payment_number);
        cancel.setOnClickListener(new ShopDialogDismissListener(shopActivity, dialog, materialDialog));
        // The field is passed rather than its text, so the listener reads the input only when
        // confirm is tapped.
        confirm.setOnClickListener(new FreeFireRedeemClick(shopActivity,phoneNumberField, dialog, materialDialog));
        dialog.show();
    }
}
