package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.RedeemActivity;

public class RedeemCancelListener2 implements View.OnClickListener {
    public final Dialog dialog;
    public final q1.a.a.e materialDialog;

    public RedeemCancelListener2(RedeemActivity activity, Dialog dialog, q1.a.a.e dialogController) {
        this.dialog = dialog;
        this.materialDialog =dialogController;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        materialDialog.dismiss();
    }
}
