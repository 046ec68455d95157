/*
 * Opens a redeem form on each click. It builds a new progress-type SweetAlertDialog and a form
 * dialog from the lords_dialog layout, then lays the form out at full width. Cancel gets a
 * RedeemDismissListener5 and Confirm gets a RedeemLordsMobileListener; both receive the same form
 * dialog and wait dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.RedeemActivity;

import app.support.AppUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;

public class RedeemDialogClick implements View.OnClickListener {

    private final RedeemActivity activity;

    public RedeemDialogClick(RedeemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A new pair of dialogs is built on every click, so nothing from an earlier form carries
        // over.
        var waitDialog = AppUtils.createRedeemAlert(activity, activity, SweetAlertDialog.PROGRESS_TYPE, "Please Wait", false); // Alert dialog used by the button actions.
        Dialog formDialog = AppUtils.createRedeemDialog(activity, R.layout.lords_dialog, R.id.method, R.id.payment_number, R.id.confirm);// Initiate Raw Dialog.
        AppUtils.setupDialogLayout(formDialog, R.id.cancel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false); // Set Width and Height Layout Parameters.
        TextView cancel = formDialog.findViewById(R.id.cancel); // Cancel Button.
        TextView confirm = formDialog.findViewById(R.id.confirm); // Confirm Button.
        EditText phone = formDialog.findViewById(R.id.payment_number); // Payment number field.
        cancel.setOnClickListener(new RedeemDismissListener5(activity, formDialog, waitDialog)); // Cancel Button Action.
        confirm.setOnClickListener(new RedeemLordsMobileListener(activity, phone, formDialog, waitDialog)); // Confirm Button Action.
        formDialog.show(); // Show Raw Dialog.
    }

}
