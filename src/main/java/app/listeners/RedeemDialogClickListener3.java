/*
 * Opens a redeem form dialog on RedeemActivity. A progress-style "Please Wait" dialog is built but
 * not shown. It goes with the form to WeDialogDismissListener for cancel and to
 * WeInternetRedeemListener2 for confirm, which also receives the payment number field.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.RedeemActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.AppUtils;

public class RedeemDialogClickListener3 implements View.OnClickListener {
    public final RedeemActivity redeemActivity;

    public RedeemDialogClickListener3(RedeemActivity redeemActivity) {
        this.redeemActivity = redeemActivity;
    }

    @Override
    public void onClick(View view) {
        SweetAlertDialog alertDialog = AppUtils.createRedeemLoadingDialog(redeemActivity, redeemActivity, SweetAlertDialog.PROGRESS_TYPE, "Please Wait", false);
        final Dialog dialog = AppUtils.createRedeemFormDialog(redeemActivity, R.layout.we_dialog, R.id.method, R.id.payment_number, R.id.confirm);
        // -1 and -2 are ViewGroup.LayoutParams MATCH_PARENT and WRAP_CONTENT, giving full width
        // and a height that fits the content.
        AppUtils.configureDialogWindow(dialog, R.id.cancel, -1, -2, false);
        TextView cancel = dialog.findViewById(R.id.cancel);
        TextView confirm = dialog.findViewById(R.id.confirm);
        EditText number = dialog.findViewById(R.id.payment_number);
        cancel.setOnClickListener(new WeDialogDismissListener(redeemActivity, dialog, alertDialog));
        confirm.setOnClickListener(new WeInternetRedeemListener2(redeemActivity, number, dialog, alertDialog));
        // Shown only after both handlers are attached.
        dialog.show();
    }
}
