/*
 * Builds and shows the input dialog for a game-credit purchase in the shop. Each click creates a
 * new wait dialog and a dialog from lite_dialog. The cancel button gets ShopCancelClickListener,
 * and the confirm button gets RedeemPubgLiteClickListener with both dialogs and the player id
 * field.
 */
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
        // New dialogs are built on every click, so no input or state carries over from an earlier
        // opening.
        SweetAlertDialog waitDialog = AppUtils.createWaitDialog(activity, activity, SweetAlertDialog.PROGRESS_TYPE, "Please Wait", false);
        Dialog dialog = AppUtils
                .createDialog(activity, R.layout.lite_dialog, R.id.method, R.id.payment_number, R.id.confirm);
        AppUtils.setupDialogLayout(dialog, R.id.cancel, -1, -2, false);
        TextView cancelButton = dialog.findViewById(R.id.cancel);
        TextView confirmButton = dialog.findViewById(R.id.confirm);
        EditText playerId = dialog.findViewById(R.id.payment_number);

        cancelButton.setOnClickListener(new ShopCancelClickListener(activity, dialog, waitDialog));
        confirmButton.setOnClickListener(new RedeemPubgLiteClickListener(activity, playerId, dialog, waitDialog));
        // Only the input dialog is shown here; the wait dialog stays hidden until a listener uses
        // it.
        dialog.show();
    }
}
