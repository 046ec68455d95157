/*
 * Opens a payment form from the shop. It creates a wait dialog and the form dialog, sizes the
 * form, and gives the cancel and confirm views listeners that share both dialogs. The confirm
 * listener performs the redeem; this class only builds and shows the form. Every tap builds fresh
 * dialogs and listeners.
 */
package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;
import static app.util.AppUtils.setupDialogLayout;
import static app.util.AppUtils.createWaitDialog;
import static app.util.AppUtils.createDialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.ShopActivity;

public class VodafonePaymentListener implements View.OnClickListener
{
    public final ShopActivity activity;

    public VodafonePaymentListener(ShopActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        final var progressDialog = createWaitDialog(activity, activity, SweetAlertDialog.PROGRESS_TYPE, "Please Wait", false);
        final var dialog = createDialog(activity, R.layout.vodafone_dialog, R.id.method, R.id.payment_number, R.id.confirm);

        // -1 and -2 are the values of ViewGroup.LayoutParams.MATCH_PARENT and WRAP_CONTENT. The
        // form therefore spans the full width and fits its content in height.
        setupDialogLayout(dialog, R.id.cancel, -1, -2, false);

        // The casts assume the layout declares these IDs with matching view types. A missing ID
        // returns null and the listener setup below throws.
        final var cancel = (TextView) dialog.findViewById(R.id.cancel);
        final var send = (TextView) dialog.findViewById(R.id.confirm);
        final var number = (EditText) dialog.findViewById(R.id.payment_number);
        cancel.setOnClickListener(new ShopDismissListener9(activity, dialog, progressDialog));
        send.setOnClickListener(new VodafoneRedeemListener(activity, number, dialog, progressDialog));
        dialog.show();
    }
}
