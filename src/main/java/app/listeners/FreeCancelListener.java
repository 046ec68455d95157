/*
 * All behaviour is RedeemCloseListener3's; the constructor passes the RedeemActivity, the form
 * dialog and the wait dialog up unchanged.
 */
package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;

import com.norronia.earnmoneyapp.RedeemActivity;

/** Cancel of the Redeem free2440 form: closes the form and the "Please Wait" dialog (RedeemCloseListener3). */
public class FreeCancelListener extends RedeemCloseListener3 {

    public FreeCancelListener(RedeemActivity activity, Dialog dialog, SweetAlertDialog waitDialog) {
        super(activity, dialog, waitDialog);
    }
}
