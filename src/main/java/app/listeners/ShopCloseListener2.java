/*
 * Click handler for a shop form that dismisses the form and its progress dialog; the ShopActivity
 * parameter is not kept.
 */
package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.ShopActivity;

public class ShopCloseListener2 implements View.OnClickListener {
    public final Dialog dialog;
    public final SweetAlertDialog progressDialog;

    public ShopCloseListener2(ShopActivity shopActivity, Dialog dialog, SweetAlertDialog progressDialog) {
        this.dialog = dialog;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissing both keeps a shown progress dialog from outliving the form it belongs to.
        this.dialog.dismiss();
        this.progressDialog.dismiss();
    }
}
