/*
 * Gives the confirm button a constructor typed for the shop screen: the player-ID field, the form
 * dialog and the progress dialog are forwarded unchanged, and all request handling is inherited.
 */
package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.widget.EditText;

import com.norronia.earnmoneyapp.ShopActivity;

/** Confirm button of the Shop's PUBG 3850 UC card (ShopPaymentDialogListener); the request is RedeemPubgMobileClickListener's. */
public class ShopPaymentConfirmListener extends RedeemPubgMobileClickListener {

    public ShopPaymentConfirmListener(ShopActivity activity, EditText playerIdField, Dialog dialog, SweetAlertDialog progressDialog) {
        super(activity, playerIdField, dialog, progressDialog);
    }
}
