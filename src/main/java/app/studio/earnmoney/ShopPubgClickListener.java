/*
 * On a card tap, gets a "Please Wait" progress dialog and a player-ID form (payment_dialog layout)
 * from AppUtils, sizes the form and shows it. ShopDismissListener10 and ShopWithdrawListener each
 * receive both dialogs, and the withdraw listener also gets the ID field. Dismissing and redeeming
 * are left entirely to them.
 */
package app.studio.earnmoney;

import app.util.AppUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.ShopActivity;

import app.listeners.ShopDismissListener10;
import app.listeners.ShopWithdrawListener;

/** The Shop's PUBG 32400 UC card: the "Please Wait" dialog and the player id form, as its sibling cards open them. */
public class ShopPubgClickListener implements View.OnClickListener {
    public final ShopActivity activity;

    public ShopPubgClickListener(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SweetAlertDialog dialog = AppUtils.createWaitDialog(activity, activity, SweetAlertDialog.PROGRESS_TYPE, "Please Wait", false);
        Dialog paymentDialog = AppUtils.createDialog(activity, R.layout.payment_dialog, R.id.method, R.id.payment_number, R.id.confirm);
        // The form window gets full width and wraps its content's height.
        AppUtils.setupDialogLayout(paymentDialog, R.id.cancel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        TextView dismiss = paymentDialog.findViewById(R.id.cancel);
        TextView confirm = paymentDialog.findViewById(R.id.confirm);
        // Handed to the withdraw listener without being read here, so this click validates
        // nothing.
        EditText paymentNumber = paymentDialog.findViewById(R.id.payment_number);
        dismiss.setOnClickListener(new ShopDismissListener10(activity, paymentDialog, dialog));
        confirm.setOnClickListener(new ShopWithdrawListener(activity, paymentNumber, paymentDialog, dialog));
        paymentDialog.show();
    }
}
