/*
 * Builds and shows a fresh wallet-number dialog each time the shop button is clicked. A progress
 * sheet is created but not shown here. The we_dialog layout is inflated and set up through
 * AppUtils. Cancel is wired to ShopCancelListener and confirm to ShopConfirmListener. Both
 * listeners receive the same dialog and sheet so that either can close them, and confirm also
 * receives the number field.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.ShopActivity;

import app.util.AppUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;

public class OpenWalletDialogListener implements View.OnClickListener {

    public final ShopActivity activity;

    public OpenWalletDialogListener(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The sheet is only created here. It is handed to both button listeners, which receive it
        // alongside the dialog.
        SweetAlertDialog sheet = AppUtils.createShopProgressDialog(activity, activity, SweetAlertDialog.PROGRESS_TYPE, "Please Wait", false);
        Dialog dialog = AppUtils.inflateShopDialog(activity, R.layout.we_dialog, R.id.method, R.id.payment_number, R.id.confirm);
        AppUtils.setupDialog(dialog, R.id.cancel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
        TextView confirm = (TextView) dialog.findViewById(R.id.confirm);
        EditText number = (EditText) dialog.findViewById(R.id.payment_number);
        cancel.setOnClickListener(new ShopCancelListener(activity, dialog, sheet));
        // The confirm handler receives the EditText itself, so it reads whatever number is typed
        // at the moment of the click.
        confirm.setOnClickListener(new ShopConfirmListener(activity, number, dialog, sheet));
        dialog.show();
    }
}
