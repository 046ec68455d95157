package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.norronia.earnmoneyapp.SettingsActivity;

public final class VibrateToggleListener implements View.OnClickListener {
    public final SettingsActivity activity;

    @Override
    public final void onClick(View v) {
        SettingsActivity settingsActivity = this.activity;
        Context context = settingsActivity.getApplicationContext();
        Context readContext = settingsActivity.getApplicationContext();
        boolean vibrate = !readContext.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getBoolean("Vibrate", true);
        SharedPreferences.Editor edit = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit();
        edit.putBoolean("Vibrate", vibrate);
        edit.apply();
        settingsActivity.updateVibrateToggle();
    }

    public VibrateToggleListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }
}
