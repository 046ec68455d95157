/*
 * Opens the payment flow for the owning fragment. It first shows a non-cancelable "Please Wait"
 * progress dialog, then builds the payment dialog on top of it with a phone-number field. The
 * cancel and confirm listeners both get that dialog and the progress dialog, so either path can
 * close both.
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

public class PaymentDialogListener implements View.OnClickListener {
    public final EtisalatFragment fragment;

    public PaymentDialogListener(EtisalatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        SweetAlertDialog progressDialog = new SweetAlertDialog(fragment.getContext(), SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitleText("Please Wait");
        progressDialog.setCancelable(false);
        progressDialog.show();
        Dialog dialog = new Dialog(fragment.getContext());
        // AppUtils.setupDialog and setupDialogLayout are given the layout and the ids of its
        // method, number, confirm and cancel views; the window is then sized full width by content
        // height.
        AppUtils.setupDialog(dialog, R.layout.etisalat_dialog, R.id.method, R.id.payment_number, R.id.confirm);
        AppUtils.setupDialogLayout(dialog, R.id.cancel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        TextView dialogCancelButton = dialog.findViewById(R.id.cancel);
        TextView dialogConfirmButton = dialog.findViewById(R.id.confirm);
        EditText dialogPhoneEditText = dialog.findViewById(R.id.payment_number);
        dialogCancelButton.setOnClickListener(new ExitDialogListener(fragment, dialog, progressDialog));
        dialogConfirmButton.setOnClickListener(new EtisalatRedeemListener(fragment, dialogPhoneEditText, dialog, progressDialog));
        dialog.show();
    }
}
