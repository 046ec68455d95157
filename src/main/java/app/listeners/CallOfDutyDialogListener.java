/*
 * Opens the redeem form for one reward when its button is tapped. It builds a wait dialog and the
 * form dialog, sizes the form, then wires the form's cancel and confirm views to listeners that
 * share the same two dialogs. Nothing is sent here; the confirm listener does the work.
 */
package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;
import static app.util.AppUtils.setupDialogLayout;
import static app.util.AppUtils.createWaitDialog;
import static app.util.AppUtils.createDialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.RedeemActivity;

public class CallOfDutyDialogListener implements View.OnClickListener
{
    public final RedeemActivity activity;
    
    public CallOfDutyDialogListener(RedeemActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        // Both dialogs and both listeners are created anew on every tap, so each opening of the
        // form starts clean.
        final var progressDialog = createWaitDialog(activity, activity, SweetAlertDialog.PROGRESS_TYPE, "Please Wait", false);
        final var dialog = createDialog(activity, R.layout.call_dialog, R.id.method, R.id.payment_number, R.id.confirm);

        setupDialogLayout(dialog, R.id.cancel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        
        final var cancel = (TextView) dialog.findViewById(R.id.cancel);
        final var confirm = (TextView) dialog.findViewById(R.id.confirm);
        final var number = (EditText) dialog.findViewById(R.id.payment_number);
        
        cancel.setOnClickListener(new RedeemCancelListener5(activity, dialog, progressDialog));
        confirm.setOnClickListener(new CallOfDutyRedeemClickListener(activity, number, dialog, progressDialog));
        
        dialog.show();
    }
}
