/*
 * Flips the IsReminder flag in the MyPref preferences and then asks the settings screen to refresh
 * its reminder toggle.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.norronia.earnmoneyapp.SettingsActivity;

public final class SettingsReminderToggleListener implements View.OnClickListener {
    public final SettingsActivity settingsActivity;

    @Override
    public final void onClick(View view) {
        Context context = settingsActivity.getApplicationContext();
        // A missing flag reads as true, so the first tap on a fresh install stores false.
        boolean isReminder = !context
                .getSharedPreferences("MyPref", Context.MODE_PRIVATE).getBoolean("IsReminder", true);
        SharedPreferences.Editor edit = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit();
        edit.putBoolean("IsReminder", isReminder);
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // a read made right after, such as by updateReminderToggle, sees the new value.
        edit.apply();
        settingsActivity.updateReminderToggle();
    }

    public SettingsReminderToggleListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }
}
