/*
 * Opens the Etisalat payout form when clicked. It first shows a progress alert that cannot be
 * cancelled, then builds a Dialog from the etisalat_dialog layout, wires its cancel and confirm
 * views, and shows the form over the alert. The same alert object goes to both
 * CloseDialogClickListener and EtisalatWithdrawListener2, so whichever handler runs decides what
 * becomes of it.
 */
package app.redeem;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norronia.earnmoneyapp.R;

import app.base.util.common.AppUtils;

public class EtisalatDialogClickAlt implements View.OnClickListener {

    public final EtisalatFragment fragment;

    public EtisalatDialogClickAlt(EtisalatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SweetAlertDialog alertDialog = new SweetAlertDialog(fragment.getContext(), SweetAlertDialog.PROGRESS_TYPE);
        alertDialog.setTitleText("Please Wait");
        // Not cancelable, so the back key or an outside tap cannot remove it while the form is
        // open above it.
        alertDialog.setCancelable(false);
        alertDialog.show();

        Dialog dialog = new Dialog(fragment.getContext());
        AppUtils.setDialogContent(dialog, R.layout.etisalat_dialog, R.id.method, R.id.payment_number, R.id.confirm);
        AppUtils.setDialogLayout(dialog,
                R.id.cancel,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                false);
        TextView close = dialog.findViewById(R.id.cancel);
        TextView confirm = dialog.findViewById(R.id.confirm);
        EditText etisalatNumber = dialog.findViewById(R.id.payment_number);

        // Both handlers receive the dialog and the alert built in this click, so each tap opens a
        // fresh pair.
        close.setOnClickListener(new CloseDialogClickListener(fragment, dialog, alertDialog));
        confirm.setOnClickListener(new EtisalatWithdrawListener2(fragment, etisalatNumber, dialog, alertDialog));

        dialog.show();
    }
}
