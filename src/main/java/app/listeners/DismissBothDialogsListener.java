/*
 * Click handler that closes two dialogs together, the main dialog first and then the message
 * dialog.
 */
package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.ShopActivity;

public class DismissBothDialogsListener implements View.OnClickListener {
    public final Dialog dialog ;
    public final SweetAlertDialog messageDialog ;

    /**
     * The activity argument is accepted but not stored; only the two dialogs are kept.
     */
    public DismissBothDialogsListener(ShopActivity activity , Dialog dialog , SweetAlertDialog messageDialog) {
        this.dialog = dialog;
        this.messageDialog = messageDialog;
    }


    @Override
    public void onClick(View v) {
        dialog.dismiss();
        messageDialog.dismiss();
    }
}
