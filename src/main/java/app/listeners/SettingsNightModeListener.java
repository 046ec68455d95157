/*
 * Toggles night mode from the settings screen. It stores the opposite of the current ThemeHelper
 * state as Night_mode in the MyPref preferences, refreshes the toggle and restarts the activity so
 * the new theme takes effect.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.norronia.earnmoneyapp.SettingsActivity;

import app.picker.ThemeHelper;

public final class SettingsNightModeListener implements View.OnClickListener{
	public final SettingsActivity activity;

	public SettingsNightModeListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
			Context context = activity.getApplicationContext();
			// Each tap stores the inverse of the current mode, so repeated taps alternate between
			// the two themes.
			boolean nightMode = !ThemeHelper.isNightMode(activity.getApplicationContext());
			SharedPreferences.Editor editor = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit();
			editor.putBoolean("Night_mode", nightMode);
			// apply() writes to disk in the background, but the in-memory preferences hold the new
			// value at once, so the restart reads it.
			editor.apply();
			activity.updateModeToggle();
			activity.restartActivity();
	}
}
