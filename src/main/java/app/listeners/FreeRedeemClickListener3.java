/*
 * Builds and shows the free_dialog redeem form in RedeemActivity on each click. A progress-style
 * SweetAlertDialog is created with it but left hidden, then passed to both button listeners so
 * they can close it or reuse it for the outcome.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.RedeemActivity;

import app.util.AppUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;

public class FreeRedeemClickListener3 implements View.OnClickListener {

    public final RedeemActivity activity;


    public FreeRedeemClickListener3(RedeemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Created fresh for each opened form, so one form's alert never carries state into the
        // next.
        SweetAlertDialog loadingDialog = AppUtils.createRedeemProgressDialog(activity, activity, SweetAlertDialog.PROGRESS_TYPE, "Please Wait", false);
        Dialog dialog = AppUtils.createRedeemFormDialog(activity, R.layout.free_dialog, R.id.method, R.id.payment_number, R.id.confirm);

        // Full-width, content-height layout, matching the other redeem forms.
        AppUtils.setupDialogLayout(dialog, R.id.cancel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);

        TextView dismiss = dialog.findViewById(R.id.cancel);
        TextView redeem = dialog.findViewById(R.id.confirm);
        EditText playerId = dialog.findViewById(R.id.payment_number);

        dismiss.setOnClickListener(new FreeCancelListener(activity, dialog, loadingDialog));
        // The confirm listener gets the payment_number field, which this form uses for a player
        // ID.
        redeem.setOnClickListener(new FreeConfirmListener(activity, playerId, dialog, loadingDialog));

        dialog.show();
    }
}
