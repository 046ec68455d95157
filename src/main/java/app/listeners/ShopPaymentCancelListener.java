/*
 * Another name for its superclass: the activity, form dialog and progress dialog go straight to
 * it, and no method is overridden.
 */
package app.listeners;

import android.app.Dialog;

import com.norronia.earnmoneyapp.ShopActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** Cancel button of the Shop's PUBG 3850 UC card (ShopPaymentDialogListener): closes both dialogs, as ShopCancelListener4 does. */
public class ShopPaymentCancelListener extends ShopCancelListener4 {

    public ShopPaymentCancelListener(ShopActivity activity, Dialog dialog, SweetAlertDialog progressDialog) {
        super(activity, dialog, progressDialog);
    }
}
