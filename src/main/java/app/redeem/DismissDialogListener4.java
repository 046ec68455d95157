package app.redeem;

import android.app.Dialog;
import android.view.View;

public class DismissDialogListener4 implements View.OnClickListener {
    public final Dialog dismissTarget;
    public final q1.a.a.e progressTarget;

    public DismissDialogListener4(WirelessOffersFragment fragment,Dialog dismissTarget, q1.a.a.e progressTarget) {
        this.dismissTarget = dismissTarget;
        this.progressTarget = progressTarget;
    }

    @Override
    public void onClick(View v) {
        dismissTarget.dismiss();
        progressTarget.dismiss();
    }
}
