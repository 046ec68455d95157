/*
 * Adds no behaviour of its own: the constructor passes the activity, the form dialog and the
 * progress dialog straight to the superclass, which decides what a cancel click does.
 */
package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;

import com.norronia.earnmoneyapp.ShopActivity;

/** Cancel button of the Shop's PUBG Lite 2100 UC card (ShopPaymentListener): closes both dialogs, as ShopCancelClickListener2 does. */
public class ShopCancelClickListener extends ShopCancelClickListener2 {

    public ShopCancelClickListener(ShopActivity activity, Dialog dialog, SweetAlertDialog progressDialog) {
        super(activity, dialog, progressDialog);
    }
}
