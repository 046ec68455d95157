package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.ShopActivity;

import q1.a.a.e;

public class CancelShopDialogListener2 implements View.OnClickListener {
  public final Dialog dialog;
  public final e waitDiolog;

  public CancelShopDialogListener2(ShopActivity activity, Dialog dialog, e waitDiolog) {this.dialog = dialog;
      this.waitDiolog = waitDiolog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    waitDiolog.dismiss();
  }
}
