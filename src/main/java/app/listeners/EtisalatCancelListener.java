/*
 * All behaviour is RedeemCloseListener4's; the constructor only passes the RedeemActivity, the
 * form dialog and the wait dialog up.
 */
package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;

import com.norronia.earnmoneyapp.RedeemActivity;

/** Cancel of the Redeem Etisalat300GB form: closes the form and the "Please Wait" dialog (RedeemCloseListener4). */
public class EtisalatCancelListener extends RedeemCloseListener4 {

    public EtisalatCancelListener(RedeemActivity activity, Dialog dialog, SweetAlertDialog waitDialog) {
        super(activity, dialog, waitDialog);
    }
}
