/*
 * Opens the payment-number dialog on a redeem screen. A non-cancelable "Please Wait" progress
 * alert is shown first. A Dialog is then set up from payment_dialog through AppUtils, and its
 * cancel and confirm views get listeners that receive both the dialog and the alert. Those
 * listeners therefore decide whether the alert closes or becomes a result message. The confirm
 * side requires the fragment to be a PubgFragment.
 */
package app.redeem;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norronia.earnmoneyapp.R;

import app.util.AppUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;

public class PaymentDialogOpenListener implements View.OnClickListener {
    public final RedeemParentFragment fragment;

    public PaymentDialogOpenListener(RedeemParentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        final SweetAlertDialog alertDialog = new SweetAlertDialog(fragment.getContext(), SweetAlertDialog.PROGRESS_TYPE);
        alertDialog.setTitleText("Please Wait");
        alertDialog.setCancelable(false);
        // With cancelling off, back and outside taps cannot close the alert, leaving that to the
        // dialog's listeners.
        alertDialog.show();
        final Dialog dialog = new Dialog(fragment.getContext());
        // The layout and the ids for the method, number and confirm views are passed to
        // setUpDialog, so the lookups below depend on that layout.
        AppUtils.setUpDialog(dialog, R.layout.payment_dialog, R.id.method, R.id.payment_number, R.id.confirm);
        AppUtils.setUpDialogWindow(dialog, R.id.cancel, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, false);

        TextView cancel = dialog.findViewById(R.id.cancel);
        TextView confirm = dialog.findViewById(R.id.confirm);
        EditText numberInput = dialog.findViewById(R.id.payment_number);
        cancel.setOnClickListener(new CloseDialogListener(fragment, dialog, alertDialog));
        // The cast throws ClassCastException unless the fragment is a PubgFragment, which limits
        // this listener to that screen.
        confirm.setOnClickListener(new PubgWithdrawClickListener((PubgFragment) fragment, numberInput, dialog, alertDialog));

        // The input dialog is shown after the alert, so it appears on top of it.
        dialog.show();
    }
}
