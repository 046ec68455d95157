/*
 * Opens the call redeem form in ShopActivity on each click. A hidden progress-style
 * SweetAlertDialog is created with the form and passed to both the cancel and confirm listeners,
 * which close it or reuse it for the result. The confirm listener receives the form's
 * payment_number field.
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

public class ShopCallClickListener implements View.OnClickListener {

    public final ShopActivity activity;

    public ShopCallClickListener(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Declaring loading and dialogs
        SweetAlertDialog loadingDialog = AppUtils.createShopProgressDialog(activity, activity, SweetAlertDialog.PROGRESS_TYPE, "Please Wait", false);
        Dialog formDialog = AppUtils.createShopFormDialog(activity, R.layout.call_dialog, R.id.method, R.id.payment_number, R.id.confirm);

        // -1 and -2 are ViewGroup.LayoutParams.MATCH_PARENT and WRAP_CONTENT, the same size the
        // redeem forms pass by name.
        AppUtils.setupDialogLayout(formDialog, R.id.cancel, -1, -2, false);
        TextView dismiss = formDialog.findViewById(R.id.cancel);
        TextView redeem  = formDialog.findViewById(R.id.confirm);
        EditText number  = formDialog.findViewById(R.id.payment_number);

        dismiss.setOnClickListener(new CallCancelListener(activity, formDialog, loadingDialog));
        redeem.setOnClickListener(new CallConfirmListener(activity, number, formDialog, loadingDialog));

        formDialog.show();
    }
}
