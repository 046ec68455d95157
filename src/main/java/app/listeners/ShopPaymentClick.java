package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.ShopActivity;

import app.support.AppUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;

public class ShopPaymentClick implements View.OnClickListener {

    private final ShopActivity activity;

    public ShopPaymentClick(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        var dialog = AppUtils.createShopAlert(activity, activity, SweetAlertDialog.PROGRESS_TYPE, "Please Wait", false); // Alert dialog used by the button actions.
        Dialog myDialog = AppUtils.createShopDialog(activity, R.layout.payment_dialog, R.id.method, R.id.payment_number, R.id.confirm); // Initiate Raw Dialog.
        AppUtils.setupDialogLayout(myDialog, R.id.cancel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false); // Set Width and Height Layout Parameters.
        TextView cancel = myDialog.findViewById(R.id.cancel); // Cancel Button.
        TextView confirm = myDialog.findViewById(R.id.confirm); // Confirm Button.
        EditText phone = myDialog.findViewById(R.id.payment_number); // Payment number field.
        cancel.setOnClickListener(new DialogDismissListener(activity, myDialog, dialog)); // Cancel Button Action.
        confirm.setOnClickListener(new WithdrawConfirmListener(activity, phone, myDialog, dialog)); // Confirm Button Action.
        myDialog.show(); // Show Raw Dialog.
    }

}
