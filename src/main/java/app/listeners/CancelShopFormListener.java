package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.ShopActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class CancelShopFormListener implements View.OnClickListener{
  public final Dialog dialog;
  public final SweetAlertDialog waitDiolog;

  public CancelShopFormListener(ShopActivity activity, Dialog dialog, SweetAlertDialog waitDiolog) {
    this.dialog = dialog;
    this.waitDiolog = waitDiolog;
  }

  @Override
  public void onClick(View view) {
    dialog.dismiss();
    waitDiolog.dismiss();
  }
}
