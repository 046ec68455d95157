package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.ShopActivity;

public class ShopCancelListener3 implements View.OnClickListener {
    public final Dialog dialog;
    public final q1.a.a.e materialDialog;

    public ShopCancelListener3(ShopActivity activity, Dialog dialog, q1.a.a.e dialogController) {
        this.dialog = dialog;
        this.materialDialog =dialogController;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        materialDialog.dismiss();
    }
}
