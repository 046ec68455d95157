package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.ShopActivity;

import q1.a.a.e;

public class CancelShopFormListener implements View.OnClickListener{
  public final Dialog dialog;
  public final e waitDiolog;

  public CancelShopFormListener(ShopActivity activity, Dialog dialog, e waitDiolog) {
    this.dialog = dialog;
    this.waitDiolog = waitDiolog;
  }

  @Override
  public void onClick(View view) {
    dialog.dismiss();
    waitDiolog.dismiss();
  }
}
