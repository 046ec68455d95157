package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.ShopActivity;

public class ShopDialogDismissListener2 implements View.OnClickListener {

    public final Dialog dialog;
    public final q1.a.a.e resultDialog;
    public ShopDialogDismissListener2 (ShopActivity activity, Dialog myDialog, q1.a.a.e dialog) {
        this.dialog = myDialog;
        this.resultDialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        resultDialog.dismiss();
    }
}
