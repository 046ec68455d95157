/*
 * Holds the settings screen and an AlertDialog for the language picker's selection callback. The
 * class declares no methods of its own.
 */
package app.listeners;

import android.app.AlertDialog;

import com.norronia.earnmoneyapp.SettingsActivity;

import app.picker.LanguageAdapter;

public final class SettingsChoiceListener implements LanguageAdapter.LanguageSelectListener {
    public final SettingsActivity settings;
    public final AlertDialog alertDialog;

    public SettingsChoiceListener(SettingsActivity settings, AlertDialog alertDialog) {
        this.settings = settings;
        this.alertDialog = alertDialog;
    }
}
