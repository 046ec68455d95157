/*
 * All behaviour is inherited from ConfirmShopDialogListener; the constructor passes the
 * ShopActivity, the form dialog and the SweetAlert progress dialog up in that order.
 */
package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;

import com.norronia.earnmoneyapp.ShopActivity;

/** Cancel button of the Shop's Call of Duty 500 CP card (ShopCallClickListener): closes both dialogs, as ConfirmShopDialogListener does. */
public class CallCancelListener extends ConfirmShopDialogListener {

    public CallCancelListener(ShopActivity activity, Dialog dialog, SweetAlertDialog progressDialog) {
        super(activity, dialog, progressDialog);
    }
}
