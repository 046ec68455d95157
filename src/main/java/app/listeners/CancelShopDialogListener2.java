package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.ShopActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class CancelShopDialogListener2 implements View.OnClickListener {
  public final Dialog dialog;
  public final SweetAlertDialog waitDiolog;

  public CancelShopDialogListener2(ShopActivity activity, Dialog dialog, SweetAlertDialog waitDiolog) {this.dialog = dialog;
      this.waitDiolog = waitDiolog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    waitDiolog.dismiss();
  }
}
