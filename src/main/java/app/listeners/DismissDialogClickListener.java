package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.norronia.earnmoneyapp.SettingsActivity;

public final class DismissDialogClickListener implements View.OnClickListener {
	public final AlertDialog dialog;

	@Override
	public final void onClick(View view) {
		AppCompatDialog dialog = this.dialog;
		int noFlags = SettingsActivity.NO_FLAGS;
		dialog.dismiss();
	}

	public DismissDialogClickListener(AlertDialog dialog) {
		super();
		this.dialog = dialog;
	}
}
