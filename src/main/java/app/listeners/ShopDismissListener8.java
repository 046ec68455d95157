package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.ShopActivity;

import q1.a.a.e;

public class ShopDismissListener8 implements View.OnClickListener {

    public final Dialog dialog;
    public final e      loadingDialog;

    public ShopDismissListener8(ShopActivity activity, Dialog dialog, e loadingDialog) {
        this.dialog        = dialog;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        loadingDialog.dismiss();
    }
}
