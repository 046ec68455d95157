/*
 * On a card tap, gets a "Please Wait" progress dialog and a player-ID form from AppUtils, sizes
 * the form and shows it. The cancel listener gets both dialogs, and the confirm listener also gets
 * the ID field. Everything after this click, from closing the dialogs to the redeem itself,
 * happens in those two listeners.
 */
package app.studio.earnmoney;

import app.util.AppUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.ShopActivity;

import app.listeners.LordsMobileRedeemListener2;
import app.listeners.ShopCancelListener6;

/** The Shop's Lords Mobile 1500 Diamonds card: the "Please Wait" dialog and the player id form, as its sibling cards open them. */
public class ShopLordsClickListener2 implements View.OnClickListener {
    public final ShopActivity activity;

    public ShopLordsClickListener2(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SweetAlertDialog dialog = AppUtils.createWaitDialog(activity, activity, SweetAlertDialog.PROGRESS_TYPE, "Please Wait", false);
        Dialog lordsDialog = AppUtils.createDialog(activity, R.layout.lords_dialog, R.id.method, R.id.payment_number, R.id.confirm);
        // Full width and wrapped height for the form window.
        AppUtils.setupDialogLayout(lordsDialog, R.id.cancel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        TextView cancel = lordsDialog.findViewById(R.id.cancel);
        TextView confirm = lordsDialog.findViewById(R.id.confirm);
        // Passed to the confirm listener without being read here; this click validates nothing.
        EditText playerId = lordsDialog.findViewById(R.id.payment_number);
        cancel.setOnClickListener(new ShopCancelListener6(activity, lordsDialog, dialog));
        confirm.setOnClickListener(new LordsMobileRedeemListener2(activity, playerId, lordsDialog, dialog));
        lordsDialog.show();
    }
}
