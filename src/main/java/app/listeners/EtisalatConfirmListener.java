/*
 * Fixes one item's values for RedeemCoinsConfirmListener: a price of 14500, the request's type and
 * item labels, the key the typed number is stored under, an image, and the toast text for an empty
 * field.
 */
package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.widget.EditText;

import com.norronia.earnmoneyapp.RedeemActivity;

/** Confirm of the Redeem Etisalat300GB form: Etisalat 300 GB Super for 14500 coins. */
public class EtisalatConfirmListener extends RedeemCoinsConfirmListener {

    public EtisalatConfirmListener(RedeemActivity activity, EditText input, Dialog dialog, SweetAlertDialog waitDialog) {
        super(activity, input, dialog, waitDialog, 14500, "Etisalat Internet", "Etisalat 300 GB Super",
                "Etisalat internet phone number", "https://f.top4top.io/p_1985mdg0p1.jpg", "اضع *كود المحافظه ثم رقم الخدمه*");
    }
}
