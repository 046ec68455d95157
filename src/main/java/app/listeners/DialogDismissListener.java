package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.ShopActivity;

import app.dialog.MaterialDialog;

public class DialogDismissListener implements View.OnClickListener {
	public final Dialog dialog;
	public final MaterialDialog progressDialog;

	public DialogDismissListener(ShopActivity activity, Dialog dialog, MaterialDialog progressDialog) {
		this.dialog = dialog;
		this.progressDialog = progressDialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		progressDialog.dismiss();
	}
}
