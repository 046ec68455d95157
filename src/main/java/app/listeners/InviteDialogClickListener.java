/*
 * Builds and shows a non-cancelable dialog for entering an invite code. It also creates a
 * SweetAlert progress dialog and a ProgressDialog, both non-cancelable and not shown here. All
 * three go to ReferralWithdrawListener, which handles the OK button.
 */
package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.norronia.earnmoneyapp.InviteActivity;
import com.norronia.earnmoneyapp.R;

public class InviteDialogClickListener implements View.OnClickListener {
    public final InviteActivity activity;

    public InviteDialogClickListener(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Dialog inputCodeDialog = new Dialog(activity);
        // These window settings are applied before setContentView, on the dialog's own window, so
        // the dialog opens wrapped to its content with a transparent background.
        inputCodeDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        inputCodeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        inputCodeDialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
        inputCodeDialog.setContentView(R.layout.dialog_inputcode);
        // Because the dialog is not cancelable, neither the back button nor a tap outside closes
        // it, so only code can dismiss it.
        inputCodeDialog.setCancelable(false);
        Button done = inputCodeDialog.findViewById(R.id.ok);
        SweetAlertDialog loadingDialog = new SweetAlertDialog(activity, SweetAlertDialog.PROGRESS_TYPE);
        loadingDialog.setTitleText(activity.getString(R.string.Please_Wait));
        loadingDialog.setCancelable(false);
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.Please_waits));
        progressDialog.setCancelable(false);
        done.setOnClickListener(new ReferralWithdrawListener(activity, progressDialog, inputCodeDialog, loadingDialog));
        inputCodeDialog.show();
    }
}
