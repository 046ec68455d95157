/*
 * Only forwards the activity, the form dialog and the wait dialog to its superclass, which handles
 * the cancel click; nothing is overridden.
 */
package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;

import com.norronia.earnmoneyapp.RedeemActivity;

/** Cancel of the Redeem we400GB form: closes the form and the "Please Wait" dialog (RedeemCancelListener7). */
public class WeDialogDismissListener extends RedeemCancelListener7 {

    public WeDialogDismissListener(RedeemActivity activity, Dialog dialog, SweetAlertDialog waitDialog) {
        super(activity, dialog, waitDialog);
    }
}
