package app.listeners;

import android.view.View;

import com.norronia.earnmoneyapp.SettingsActivity;

public final class DismissDialogClickListener implements View.OnClickListener {
	public final q.b.c.h dialog;

	@Override
	public final void onClick(View view) {
		q.b.c.q_2 dialog = this.dialog;
		int noFlags = SettingsActivity.NO_FLAGS;
		dialog.dismiss();
	}

	public DismissDialogClickListener(q.b.c.h dialog) {
		super();
		this.dialog = dialog;
	}
}
