/*
 * Each tap builds a fresh wait dialog and a fresh input dialog from we_dialog. It then wires
 * cancel to CloseRedeemDialogListener and confirm to WeInternetRedeemListener, giving both
 * listeners the same two dialogs.
 */
package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.util.AppUtils;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.RedeemActivity;

public class RedeemDialogClickListener2 implements View.OnClickListener {
    public final RedeemActivity activity;

    public RedeemDialogClickListener2(RedeemActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Made on every tap, so no alert state carries over from an earlier open.
        final SweetAlertDialog waitDialog = AppUtils.createRedeemWaitDialog(activity, activity, SweetAlertDialog.PROGRESS_TYPE, "Please Wait", false);

        final Dialog dialog = AppUtils.createRedeemDialog(activity, R.layout.we_dialog, R.id.method, R.id.payment_number, R.id.confirm);
        AppUtils.configureDialog(dialog, R.id.cancel, -1, -2, false);

        TextView cancelButton = dialog.findViewById(R.id.cancel);
        TextView confirmButton = dialog.findViewById(R.id.confirm);
        // These lookups depend on the ids in we_dialog; the EditText is handed over and read
        // later, when confirm is tapped.
        EditText phone = dialog.findViewById(R.id.payment_number);

        cancelButton.setOnClickListener(new CloseRedeemDialogListener(activity, dialog, waitDialog));

        // Both listeners share this waitDialog and dialog, so whichever one runs works on the
        // objects created above.
        confirmButton.setOnClickListener(new WeInternetRedeemListener(activity, phone, dialog, waitDialog));
        dialog.show();
    }
}
