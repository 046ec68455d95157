package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.norronia.earnmoneyapp.SettingsActivity;
import app.picker.ThemeHelper;

public final class SettingsReminderToggleListener implements View.OnClickListener {
    public final SettingsActivity settingsActivity;

    @Override
    public final void onClick(View view) {
        SettingsActivity settingsActivity = this.settingsActivity;
        Context applicationContext2 = settingsActivity.getApplicationContext();
        Context preferencesContext = settingsActivity.getApplicationContext();
        boolean isReminder = !preferencesContext
                .getSharedPreferences("MyPref", Context.MODE_PRIVATE).getBoolean("IsReminder", true);
        SharedPreferences.Editor edit = applicationContext2.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit();
        edit.putBoolean("IsReminder", isReminder);
        edit.apply();
        settingsActivity.updateReminderToggle();
    }

    public SettingsReminderToggleListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }
}
