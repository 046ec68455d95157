/*
 * Starts a redeem flow on a PubgFragment. A non-cancelable progress dialog is shown, then an input
 * dialog from payment_dialog opens over it. Cancel is bound to a CancelDismissListener and confirm
 * to a RedeemPubgListener. Both handlers share the two dialogs, and confirm also reads the entered
 * id field, so the chosen handler decides what happens to the progress dialog.
 */
package app.redeem;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norronia.earnmoneyapp.R;

import app.util.AppUtils;

public class PaymentDialogAltClickListener implements View.OnClickListener {
    public final PubgFragment host;

    public PaymentDialogAltClickListener(PubgFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        final SweetAlertDialog progressDialog = new SweetAlertDialog(host.getContext(), SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitleText("Please Wait");

        // Back presses cannot remove this progress dialog. It stays until the cancel or confirm
        // handler below closes it or changes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        final Dialog dialog = new Dialog(host.getContext());
        AppUtils.setupDialog(dialog, R.layout.payment_dialog, R.id.method, R.id.payment_number, R.id.confirm);
        AppUtils.setupDialogLayout(dialog, R.id.cancel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        final TextView cancel = dialog.findViewById(R.id.cancel);
        TextView confirm = dialog.findViewById(R.id.confirm);
        final EditText playerIdInput = dialog.findViewById(R.id.payment_number);

        cancel.setOnClickListener(new CancelDismissListener(host, dialog, progressDialog));

        confirm.setOnClickListener(new RedeemPubgListener(host, playerIdInput, dialog, progressDialog));
        dialog.show();


    }
}
