package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.ShopActivity;

public class DismissBothDialogsListener implements View.OnClickListener {
    public final Dialog dialog ;
    public final q1.a.a.e messageDialog ;

    public DismissBothDialogsListener(ShopActivity activity , Dialog dialog , q1.a.a.e messageDialog) {
        this.dialog = dialog;
        this.messageDialog = messageDialog;
    }


    @Override
    public void onClick(View v) {
        dialog.dismiss();
        messageDialog.dismiss();
    }
}
