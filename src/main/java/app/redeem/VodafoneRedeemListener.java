/*
 * Opens the number-entry form for a bundle when its card is clicked. A non-cancelable progress
 * dialog is shown first, then the form dialog on top of it. Both dialogs are handed to the cancel
 * and confirm listeners, so either path can close or reuse them.
 */
package app.redeem;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norronia.earnmoneyapp.R;

import java.util.Objects;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class VodafoneRedeemListener implements View.OnClickListener
{
    public final VodafoneFragment fragment;

    public VodafoneRedeemListener (VodafoneFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick (View v)
    {
        final SweetAlertDialog loadingDialog = new SweetAlertDialog(this.fragment.getContext(), SweetAlertDialog.PROGRESS_TYPE);
        loadingDialog.setTitleText("Please Wait");
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        final Dialog dialog = new Dialog(this.fragment.getContext());
        dialog.setContentView(R.layout.vodafone_dialog);
        // The shared layout is switched to number-entry mode: the method choice is hidden, and the
        // number field and confirm button are shown.
        dialog.findViewById(R.id.method).setVisibility(View.GONE);
        dialog.findViewById(R.id.payment_number).setVisibility(View.VISIBLE);
        dialog.findViewById(R.id.confirm).setVisibility(View.VISIBLE);
        // Widens the form to the screen width while its height follows the content.
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);
        final TextView cancelButton = dialog.findViewById(R.id.cancel);
        final TextView confirmButton = dialog.findViewById(R.id.confirm);
        final EditText phoneInput = dialog.findViewById(R.id.payment_number);
        cancelButton.setOnClickListener(new DismissAlertListener(this.fragment, dialog, loadingDialog));
        confirmButton.setOnClickListener(new Vodafone300GbClickListener(this.fragment, phoneInput, dialog, loadingDialog));
        dialog.show();
    }
}
