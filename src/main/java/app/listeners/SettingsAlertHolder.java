/*
 * Pairs the settings activity with an alert dialog as a ColorAdapter.ColorSelectListener; it
 * declares no methods, only the two final references.
 */
package app.listeners;

import android.app.AlertDialog;

import app.picker.ColorAdapter;

import com.norronia.earnmoneyapp.SettingsActivity;

public final class SettingsAlertHolder implements ColorAdapter.ColorSelectListener{

    public final SettingsActivity settingsActivity;

	public final AlertDialog alertDialog;

	public SettingsAlertHolder(SettingsActivity settingsActivity, AlertDialog alertDialog){
		this.settingsActivity = settingsActivity;
		this.alertDialog = alertDialog;
	}


}
