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
        boolean soundOn = !applicationContext1.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getBoolean("Sound", true);
        SharedPreferences.Editor editor = applicationContext.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit();
        editor.putBoolean("Sound", soundOn);
        editor.apply();
        settingsActivity.updateSoundToggle();
    }
}
