/*
 * Binds one redeem form's confirm button to the shared redeem-coins behaviour, giving the
 * superclass only this offer's fixed price of 30000 coins and its labels.
 */
package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.widget.EditText;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.RedeemActivity;

/** Confirm of the Redeem pubg3850 form: PUBG $50 (3850uc) for 30000 coins. */
public class RedeemPaymentConfirmClickListener extends RedeemCoinsConfirmListener {

    public RedeemPaymentConfirmClickListener(RedeemActivity activity, EditText input, Dialog dialog, SweetAlertDialog waitDialog) {
        // The player-ID note is read from resources when the listener is built, so it uses the
        // language active when the form opens.
        super(activity, input, dialog, waitDialog, 30000, "PUBG MOPILE", "PUBG $50 (3850uc)", "ID PUBG MOBILE",
                "https://j.top4top.io/p_2008gcd981.png", activity.getString(R.string.Please_include_your_player_ID));
    }
}
