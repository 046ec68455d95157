/*
 * Opens the payment form for one redeem option. It builds a progress-type alert and a dialog from
 * the vodafone_dialog layout. It then attaches a dismiss listener to cancel and a redeem listener
 * to confirm, and both listeners share that same alert. The dialog is shown only after both
 * listeners are attached.
 */
package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.RedeemActivity;

import app.util.AppUtils;

public class VodafoneRedeemClickListener implements View.OnClickListener {

    public final RedeemActivity activity;

    public VodafoneRedeemClickListener(RedeemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        SweetAlertDialog progressDialog = AppUtils.buildLoadingDialog(this.activity ,this.activity, SweetAlertDialog.PROGRESS_TYPE, "Please Wait", false);

        // The method, payment_number and confirm ids let the helper find those views inside
        // vodafone_dialog.
        Dialog dialog = AppUtils.createPaymentDialog(activity, R.layout.vodafone_dialog, R.id.method, R.id.payment_number, R.id.confirm);

        // -1 and -2 equal ViewGroup.LayoutParams.MATCH_PARENT and WRAP_CONTENT.
        AppUtils.setupDialog(dialog, R.id.cancel, -1, -2, false);

        TextView cancelButton = dialog.findViewById(R.id.cancel);
        TextView confirmButton = dialog.findViewById(R.id.confirm);
        // The payment_number field holds the phone number that the confirm listener reads.
        EditText vodafoneNumber = dialog.findViewById(R.id.payment_number);
        cancelButton.setOnClickListener(new RedeemDismissListener4(activity, dialog,progressDialog));
        // The progress alert passed here is the same instance given to the cancel listener above.
        confirmButton.setOnClickListener(new RedeemVodafoneListener(activity, vodafoneNumber, dialog,progressDialog));

        dialog.show();
    }
}
