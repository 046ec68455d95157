/*
 * Opens the 140 GB withdrawal form when its card is tapped. It first shows a non-cancelable
 * progress alert, then builds the form dialog from we_dialog. Both the form and the alert are
 * handed to the cancel and confirm handlers.
 */
package app.redeem;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norronia.earnmoneyapp.R;

import app.util.AppUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;

public class WirelessWithdrawOpenListener implements View.OnClickListener {
    public final WirelessOffersFragment fragment;

    public WirelessWithdrawOpenListener(WirelessOffersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SweetAlertDialog alertDialog = new SweetAlertDialog(fragment.getContext(), SweetAlertDialog.PROGRESS_TYPE);
        alertDialog.setTitleText("Please Wait");
        // Back and outside taps cannot close the alert, and this method never dismisses it; the
        // form handlers receive it instead.
        alertDialog.setCancelable(false);
        alertDialog.show();

                Dialog dialog = new Dialog(fragment.getContext());
                AppUtils.setupDialog(dialog, R.layout.we_dialog,
                        R.id.method, R.id.payment_number, R.id.confirm);
                AppUtils.setupDialogWindow(dialog, R.id.cancel,
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
                TextView cancel = dialog.findViewById(R.id.cancel);
                TextView confirm = dialog.findViewById(R.id.confirm);
                EditText numberInput = dialog.findViewById(R.id.payment_number);

                // Both handlers get the same form and alert instances, so whatever they do acts on
                // what is on screen now.
                cancel.setOnClickListener(new WalletDialogCancelListenerB(fragment,
                        dialog, alertDialog));

                confirm.setOnClickListener(new RedeemGb140Listener(fragment,
                        numberInput, dialog, alertDialog));

                // The form is shown after the alert, so both are open at once.
                dialog.show();

    }
}
