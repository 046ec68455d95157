/*
 * Saves the tapped color's position under THEME_POSITION in MyPref, then closes the picker dialog
 * and restarts the settings screen so the new theme applies. The adapter's listener is cast to
 * SettingsAlertHolder, which supplies the activity and the dialog.
 */
package app.picker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.norronia.earnmoneyapp.SettingsActivity;

import app.listeners.SettingsAlertHolder;

public final class ThemeClickListener implements View.OnClickListener {
    public final ColorAdapter.ColorViewHolder holder;

    public final void onClick(View view) {
        ColorAdapter.ColorViewHolder viewHolder = this.holder;
        ColorAdapter.ColorSelectListener colorSelectListener = viewHolder.adapter.listener;
        if (colorSelectListener != null) {
            // The raw adapter position, which is the color's index in the adapter list, is what
            // gets stored. It is not the color value.
            int position = viewHolder.getAdapterPosition();
            SettingsAlertHolder settingsAlertHolder = (SettingsAlertHolder) colorSelectListener;
            SettingsActivity settingsActivity = settingsAlertHolder.settingsActivity;
            AlertDialog alertDialog = settingsAlertHolder.alertDialog;
            SharedPreferences.Editor edit = settingsActivity.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit();
            edit.putInt("THEME_POSITION", position);
            edit.apply();
            alertDialog.dismiss();
            settingsActivity.restartActivity();
        }
    }

    public ThemeClickListener(ColorAdapter.ColorViewHolder viewHolder) {
        this.holder = viewHolder;
    }
}
