/*
 * Opens the redeem form for VodafoneFragment. A non-cancelable SweetAlert progress dialog is shown
 * first, then a Dialog built from the vodafone_dialog layout on top of it. Cancel passes both
 * dialogs to DismissDialogsListener, and confirm passes them with the number field to
 * RedeemVodafone140Listener. Those handlers decide when each dialog closes.
 */
package app.redeem;

import app.util.AppUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norronia.earnmoneyapp.R;

public class PaymentMethodClickListener implements View.OnClickListener {

    public final VodafoneFragment redeemFragment;

    public PaymentMethodClickListener(VodafoneFragment redeemFragment) {
        this.redeemFragment = redeemFragment;
    }

    @Override
    public void onClick(View v) {
        // Start the loading dialog
        SweetAlertDialog progressDialog = new SweetAlertDialog(redeemFragment.getContext(), SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitleText("Please Wait");
        progressDialog.setCancelable(false);
        // The progress dialog is shown before the form and stays open behind it, so both listeners
        // receive it to close along with the form.
        progressDialog.show();
        // Show dialog
        Dialog redeemDialog = new Dialog(redeemFragment.getContext());
        // Set the xml file
        AppUtils.setupDialog(redeemDialog, R.layout.vodafone_dialog, R.id.method, R.id.payment_number, R.id.confirm);
        // Make the dialog look good
        AppUtils.setupDialogLayout(redeemDialog, R.id.cancel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // Dialog views
        TextView closeBtn = redeemDialog.findViewById(R.id.cancel);
        TextView confirmBtn = redeemDialog.findViewById(R.id.confirm);
        EditText paymentId = redeemDialog.findViewById(R.id.payment_number);
        // Each click builds a fresh pair of dialogs, so these listeners hold only this click's
        // form and progress dialog.
        closeBtn.setOnClickListener(new DismissDialogsListener(redeemFragment, redeemDialog, progressDialog));
        confirmBtn.setOnClickListener(new RedeemVodafone140Listener(redeemFragment, paymentId, redeemDialog, progressDialog));
        redeemDialog.show();
    }
}
