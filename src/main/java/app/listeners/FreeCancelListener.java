package app.listeners;

import android.app.Dialog;

import com.norronia.earnmoneyapp.RedeemActivity;

/** Cancel of the Redeem free2440 form: closes the form and the "Please Wait" dialog (RedeemCloseListener3). */
public class FreeCancelListener extends RedeemCloseListener3 {

    public FreeCancelListener(RedeemActivity activity, Dialog dialog, q1.a.a.e waitDialog) {
        super(activity, dialog, waitDialog);
    }
}
