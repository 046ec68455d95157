/*
 * Flips the Vibrate flag in the MyPref preferences, where a missing value counts as true, then
 * asks SettingsActivity to refresh its toggle.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.norronia.earnmoneyapp.SettingsActivity;

public final class VibrateToggleListener implements View.OnClickListener {
    public final SettingsActivity activity;

    @Override
    public final void onClick(View v) {
        Context context = activity.getApplicationContext();
        boolean vibrate = !context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getBoolean("Vibrate", true);
        SharedPreferences.Editor edit = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit();
        edit.putBoolean("Vibrate", vibrate);
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // a read right after sees the new value.
        edit.apply();
        activity.updateVibrateToggle();
    }

    public VibrateToggleListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }
}
