/*
 * Handles a tap on a language row. It turns the tapped name into a code, saves the code in two
 * preference files, refreshes the list, closes the dialog and restarts the settings screen. The
 * adapter's listener is cast to SettingsChoiceListener to reach the settings activity and its
 * dialog, so any other listener type fails the cast.
 */
package app.picker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.norronia.earnmoneyapp.SettingsActivity;

import app.listeners.SettingsChoiceListener;

public final class LanguageClickListener implements View.OnClickListener {
    public final LanguageAdapter.LanguageViewHolder holder;

    public final void onClick(View view) {
        LanguageAdapter.LanguageViewHolder languageViewHolder = this.holder;
        LanguageAdapter languageAdapter = languageViewHolder.adapter;
        LanguageAdapter.LanguageSelectListener languageSelectListener = languageAdapter.listener;
        // With no listener set, the tap is ignored and nothing is saved.
        if (languageSelectListener != null) {
            // The holder's current adapter position picks the name, so the saved code always
            // belongs to the row that was tapped.
            String language = languageAdapter.languages.get(languageViewHolder.getAdapterPosition());
            SettingsChoiceListener settingsChoiceListener = (SettingsChoiceListener) languageSelectListener;
            SettingsActivity settingsActivity = settingsChoiceListener.settings;
            AlertDialog alertDialog = settingsChoiceListener.alertDialog;
            Log.e("s2----", "" + ThemeHelper.getLanguageCode(settingsActivity.getApplicationContext(), language));
            Context applicationContext = settingsActivity.getApplicationContext();
            String languageCode = ThemeHelper.getLanguageCode(settingsActivity.getApplicationContext(), language);
            // The same code goes to LanguagePref under LANGUAGE_CODE1 and to Settings under
            // My_Lang. Both are applied before the restart, so the recreated screen sees the new
            // value in memory.
            SharedPreferences.Editor edit = applicationContext.getSharedPreferences("LanguagePref", Context.MODE_PRIVATE).edit();
            edit.putString("LANGUAGE_CODE1", languageCode);
            edit.apply();
            // DiceActivity reads the language as Settings/My_Lang.
            applicationContext.getSharedPreferences("Settings", Context.MODE_PRIVATE).edit().putString("My_Lang", languageCode).apply();
            Log.e("s1----", ThemeHelper.getSavedLanguageCode(settingsActivity) + "===" + ThemeHelper.getSavedLanguageCode(settingsActivity));
            settingsActivity.languageAdapter.notifyDataSetChanged();
            alertDialog.dismiss();
            settingsActivity.restartActivity();
        }
    }

    public LanguageClickListener(LanguageAdapter.LanguageViewHolder languageViewHolder) {
        this.holder = languageViewHolder;
    }
}
