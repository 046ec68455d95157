/*
 * Click handler that closes the AlertDialog it was built with. The clicked view is ignored.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissDialogClickListener implements View.OnClickListener {
	public final AlertDialog dialog;

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
	}

	public DismissDialogClickListener(AlertDialog dialog) {
		super();
		this.dialog = dialog;
	}
}
