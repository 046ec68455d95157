/*
 * Fixes one item's values for RedeemCoinsConfirmListener: a price of 18000, the type and item
 * labels, the key for the typed player id, an image, and the empty-field toast text, read from the
 * activity's resources at construction.
 */
package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.widget.EditText;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.RedeemActivity;

/** Confirm of the Redeem lite2100 form: PUBG LITE (2100uc) for 18000 coins. */
public class PubgLite2100ConfirmListener extends RedeemCoinsConfirmListener {

    public PubgLite2100ConfirmListener(RedeemActivity activity, EditText input, Dialog dialog, SweetAlertDialog waitDialog) {
        super(activity, input, dialog, waitDialog, 18000, "PUBG LITE PC", "PUBG LITE (2100uc)", "ID PUBG LITE PC",
                "https://b.top4top.io/p_20080k2zs1.jpg", activity.getString(R.string.Please_include_your_player_ID));
    }
}
