/*
 * Click handler that closes a dialog and its companion SweetAlertDialog progress dialog with one
 * tap.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.ShopActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class DialogDismissListener implements View.OnClickListener {
	public final Dialog dialog;
	public final SweetAlertDialog progressDialog;

	public DialogDismissListener(ShopActivity activity, Dialog dialog, SweetAlertDialog progressDialog) {
		this.dialog = dialog;
		this.progressDialog = progressDialog;
	}

	@Override
	public void onClick(View v) {
		// Both are dismissed together so neither stays on screen after the tap, whichever one was
		// showing.
		dialog.dismiss();
		progressDialog.dismiss();
	}
}
