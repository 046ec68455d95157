/*
 * All behaviour is FreeFireRedeemClickListener2's; the constructor passes the RedeemActivity, the
 * input field, the form dialog and the wait dialog up in the order given.
 */
package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.widget.EditText;

import com.norronia.earnmoneyapp.RedeemActivity;

/** Confirm of the Redeem free2440 form: the Free Fire $20 request (FreeFireRedeemClickListener2). */
public class FreeConfirmListener extends FreeFireRedeemClickListener2 {

    public FreeConfirmListener(RedeemActivity activity, EditText input, Dialog dialog, SweetAlertDialog waitDialog) {
        super(activity, input, dialog, waitDialog);
    }
}
