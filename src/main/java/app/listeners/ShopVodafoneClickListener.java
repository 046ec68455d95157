/*
 * On each click, builds and shows a shop payment dialog from its own layout, with a cancel
 * listener and a confirm listener that gets the typed payment number.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.ShopActivity;

import app.util.AppUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;

public class ShopVodafoneClickListener implements View.OnClickListener {
    public ShopVodafoneClickListener(ShopActivity activity) {
        this.activity = activity;
    }

    public final ShopActivity activity;

    @Override
    public void onClick(View v) {
        // Every click makes a new loading dialog, and the cancel and confirm listeners share that
        // one instance with the input dialog.
        final SweetAlertDialog loadingDialog = AppUtils.createShopLoadingDialog(activity, activity,SweetAlertDialog.PROGRESS_TYPE, "Please Wait", false);
        Dialog dialog = AppUtils.createShopDialog(activity,R.layout.vodafone_dialog,R.id.method,R.id.payment_number,R.id.confirm);
        AppUtils.configureDialog(dialog,R.id.cancel,-1,-2,false);
        TextView cancel = dialog.findViewById(R.id.cancel);
        TextView confirm = dialog.findViewById(R.id.confirm);
        // These lookups run on the dialog, so the layout must contain these ids or findViewById
        // returns null.
        EditText paymentNumber = dialog.findViewById(R.id.payment_number);
        cancel.setOnClickListener(new ShopDismissListener8(activity, dialog, loadingDialog ));
        confirm.setOnClickListener(new ShopConfirmClickListener(activity, paymentNumber, dialog, loadingDialog));
        dialog.show();
    }
}
