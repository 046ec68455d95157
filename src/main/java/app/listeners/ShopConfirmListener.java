/*
 * Adds nothing beyond its superclass: the constructor forwards the activity, the phone field, the
 * form dialog and the progress dialog unchanged, and the confirm handling is inherited.
 */
package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.widget.EditText;

import com.norronia.earnmoneyapp.ShopActivity;

/** Confirm button of the Shop's We 140 GB card (OpenWalletDialogListener); the request is ConfirmWithdrawListener's. */
public class ShopConfirmListener extends ConfirmWithdrawListener {

    public ShopConfirmListener(ShopActivity activity, EditText phoneField, Dialog dialog, SweetAlertDialog progressDialog) {
        super(activity, phoneField, dialog, progressDialog);
    }
}
