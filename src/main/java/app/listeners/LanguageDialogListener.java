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
        SettingsActivity activity = this.activity;
        Objects.requireNonNull(activity);
        ThemeHelper.applyLanguage(activity);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_language, null);
        builder.setView(view);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        Context appContext = activity.getApplicationContext();
        recyclerView.setLayoutManager(new GridLayoutManager(appContext, 3));
        AlertDialog dialog = builder.create();
        dialog.show();
        Context context = activity.getApplicationContext();
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(context.getString(R.string.english));
        arrayList.add(context.getString(R.string.spanish));
        arrayList.add(context.getString(R.string.arabic));
        arrayList.add(context.getString(R.string.malay));
        arrayList.add(context.getString(R.string.russian));
        arrayList.add(context.getString(R.string.french));
        arrayList.add(context.getString(R.string.mandarin_chinese));
        arrayList.add(context.getString(R.string.hindi));
        arrayList.add(context.getString(R.string.marathi));
        arrayList.add(context.getString(R.string.gujrati));
        SettingsChoiceListener themeSelectorListener = new SettingsChoiceListener(activity, dialog);
        LanguageAdapter themeAdapter = new LanguageAdapter(activity, arrayList, themeSelectorListener);
        activity.languageAdapter = themeAdapter;
        recyclerView.setAdapter(themeAdapter);
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }
}
