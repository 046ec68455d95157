package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.norronia.earnmoneyapp.SettingsActivity;

public final class SoundToggleListener implements android.view.View.OnClickListener {
    public final SettingsActivity settingsActivity;

    public SoundToggleListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        final SettingsActivity settingsActivity = this.settingsActivity;
        Context applicationContext = settingsActivity.getApplicationContext();
        Context applicationContext1 = settingsActivity.getApplicationContext();
        boolean z = !applicationContext1.getSharedPreferences("MyPref", 0).getBoolean("Sound", true);
        SharedPreferences.Editor sharedPreferencesEdit = applicationContext.getSharedPreferences("MyPref", 0).edit();
        sharedPreferencesEdit.putBoolean("Sound", z);
        sharedPreferencesEdit.apply();
        settingsActivity.updateSoundToggle();
    }
}
