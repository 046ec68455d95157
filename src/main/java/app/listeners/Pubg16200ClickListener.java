/*
 * Each click creates a new progress dialog and a payment form dialog, attaches a dismiss listener
 * and a withdraw listener that share both dialogs to the form's buttons, and shows the form. The
 * progress dialog is passed on and is not shown by this class.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.RedeemActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.AppUtils;

/** Redeem pubg16200 card: opens the PUBG form, whose confirm is RedeemPubgWithdrawListener (16200 UC). */
public class Pubg16200ClickListener implements View.OnClickListener {
    public final RedeemActivity activity;

    public Pubg16200ClickListener(RedeemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Created on every click, so repeated openings never share a progress dialog; only the two
        // listeners of this form share it.
        SweetAlertDialog waitDialog = AppUtils.createRedeemProgressDialog(activity, activity, SweetAlertDialog.PROGRESS_TYPE, "Please Wait", false);
        Dialog dialog = AppUtils.createRedeemFormDialog(activity, R.layout.payment_dialog, R.id.method, R.id.payment_number, R.id.confirm);
        AppUtils.setupDialogLayout(dialog, R.id.cancel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        TextView cancel = dialog.findViewById(R.id.cancel);
        TextView confirm = dialog.findViewById(R.id.confirm);
        EditText playerId = dialog.findViewById(R.id.payment_number);
        cancel.setOnClickListener(new RedeemDismissListener2(activity, dialog, waitDialog));
        // Both listeners receive the same dialog instances and the same player-id field that the
        // form holds.
        confirm.setOnClickListener(new RedeemPubgWithdrawListener(activity, playerId, dialog, waitDialog));
        // The form is shown last, after both buttons already have their listeners.
        dialog.show();
    }
}
