package app.listeners;

import android.app.Dialog;

import com.norronia.earnmoneyapp.RedeemActivity;

/** Cancel of the Redeem Etisalat300GB form: closes the form and the "Please Wait" dialog (RedeemCloseListener4). */
public class EtisalatCancelListener extends RedeemCloseListener4 {

    public EtisalatCancelListener(RedeemActivity activity, Dialog dialog, q1.a.a.e waitDialog) {
        super(activity, dialog, waitDialog);
    }
}
