/*
 * Flips the Sound flag stored in the MyPref preferences and asks SettingsActivity to refresh its
 * toggle.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.norronia.earnmoneyapp.SettingsActivity;

public final class SoundToggleListener implements View.OnClickListener {
    public final SettingsActivity settingsActivity;

    public SoundToggleListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        Context applicationContext = settingsActivity.getApplicationContext();
        // A missing key counts as on, so the very first click stores false.
        boolean soundOn = !applicationContext.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getBoolean("Sound", true);
        SharedPreferences.Editor editor = applicationContext.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit();
        editor.putBoolean("Sound", soundOn);
        // apply writes to disk in the background but updates the in-memory value at once, so a
        // read right after sees the new flag.
        editor.apply();
        settingsActivity.updateSoundToggle();
    }
}
