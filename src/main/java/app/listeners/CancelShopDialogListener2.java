/*
 * Closes a shop form together with the progress alert created alongside it. One click dismisses
 * the form dialog and then the wait alert, and no other state is touched.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.ShopActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class CancelShopDialogListener2 implements View.OnClickListener {
  public final Dialog dialog;
  public final SweetAlertDialog waitDialog;

  public CancelShopDialogListener2(ShopActivity activity, Dialog dialog, SweetAlertDialog waitDialog) {this.dialog = dialog;
      this.waitDialog = waitDialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    waitDialog.dismiss();
  }
}
