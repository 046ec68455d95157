/*
 * Closes both the input dialog and the wait dialog on a tap; the activity argument is accepted but
 * not stored.
 */
package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.ShopActivity;

public class DialogDismissListener2 implements View.OnClickListener {
    public final SweetAlertDialog waitDialog;
    public final Dialog dialog;

    public DialogDismissListener2(ShopActivity activity, Dialog dialog, SweetAlertDialog waitDialog) {
        this.dialog = dialog;
        this.waitDialog = waitDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        waitDialog.dismiss();


    }
}
