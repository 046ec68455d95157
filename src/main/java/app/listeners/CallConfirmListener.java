/*
 * All behaviour is inherited from CallOfDutyRedeemListener; the constructor hands up the
 * ShopActivity, the player-id input, the form dialog and the SweetAlert progress dialog, in the
 * order the superclass takes them.
 */
package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.widget.EditText;

import com.norronia.earnmoneyapp.ShopActivity;

/** Confirm button of the Shop's Call of Duty 500 CP card (ShopCallClickListener); the request is CallOfDutyRedeemListener's. */
public class CallConfirmListener extends CallOfDutyRedeemListener {

    public CallConfirmListener(ShopActivity activity, EditText playerIdInput, Dialog dialog, SweetAlertDialog progressDialog) {
        super(activity, playerIdInput, dialog, progressDialog);
    }
}
