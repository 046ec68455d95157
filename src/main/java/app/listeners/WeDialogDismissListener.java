package app.listeners;

import android.app.Dialog;

import com.norronia.earnmoneyapp.RedeemActivity;

/** Cancel of the Redeem we400GB form: closes the form and the "Please Wait" dialog (RedeemCancelListener7). */
public class WeDialogDismissListener extends RedeemCancelListener7 {

    public WeDialogDismissListener(RedeemActivity activity, Dialog dialog, q1.a.a.e waitDialog) {
        super(activity, dialog, waitDialog);
    }
}
