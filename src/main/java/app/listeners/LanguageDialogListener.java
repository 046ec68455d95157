/*
 * Opens a language picker from the settings screen. It applies the stored language to the
 * activity, inflates dialog_language into an AlertDialog and fills its three-column grid with ten
 * localized language names. Each choice goes to a SettingsChoiceListener that holds the dialog,
 * and the adapter is also stored on the activity.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.SettingsActivity;

import java.util.ArrayList;
import java.util.Objects;

import app.picker.ThemeHelper;
import app.picker.LanguageAdapter;

public final class LanguageDialogListener implements View.OnClickListener {

    public final SettingsActivity activity;

    public LanguageDialogListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Objects.requireNonNull(activity);
        ThemeHelper.applyLanguage(activity);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_language, null);
        builder.setView(view);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        Context appContext = activity.getApplicationContext();
        recyclerView.setLayoutManager(new GridLayoutManager(appContext, 3));
        AlertDialog dialog = builder.create();
        // The dialog is shown before its adapter is attached; the grid fills once setAdapter runs
        // below.
        dialog.show();
        Context context = activity.getApplicationContext();
        // The order here is the grid order. With three columns, english, spanish and arabic form
        // the first row, and gujrati sits alone on the fourth.
        ArrayList<String> languages = new ArrayList<>();
        languages.add(context.getString(R.string.english));
        languages.add(context.getString(R.string.spanish));
        languages.add(context.getString(R.string.arabic));
        languages.add(context.getString(R.string.malay));
        languages.add(context.getString(R.string.russian));
        languages.add(context.getString(R.string.french));
        languages.add(context.getString(R.string.mandarin_chinese));
        languages.add(context.getString(R.string.hindi));
        languages.add(context.getString(R.string.marathi));
        languages.add(context.getString(R.string.gujrati));
        SettingsChoiceListener languageListener = new SettingsChoiceListener(activity, dialog);
        LanguageAdapter languageAdapter = new LanguageAdapter(activity, languages, languageListener);
        // Replaces any adapter from an earlier opening, so the activity holds only the newest
        // dialog's adapter.
        activity.languageAdapter = languageAdapter;
        recyclerView.setAdapter(languageAdapter);
        Window window = dialog.getWindow();
        // The window exists once show() has run, so this check fails only if the dialog was never
        // shown.
        Objects.requireNonNull(window);
        // A transparent background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }
}
