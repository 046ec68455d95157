package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.ShopActivity;

public class CancelDialogListener implements View.OnClickListener {
    public final Dialog dialog;
    public final q1.a.a.e progressDialog;

    public CancelDialogListener(ShopActivity activity, Dialog dialog, q1.a.a.e progressDialog) {
        this.dialog = dialog;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        progressDialog.dismiss();
    }
}
