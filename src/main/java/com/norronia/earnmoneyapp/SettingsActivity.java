/*
 * Builds the settings screen: it applies the light theme, inflates the layout, binds the toggle
 * images and option cards, and gives each one a listener that holds this activity. Each toggle
 * image shows stored state. Sound, vibrate and reminder come from the private "MyPref"
 * preferences, and each counts as on when its key is missing. Night mode comes from ThemeHelper.
 * The public update methods and restartActivity let code holding this activity refresh the screen
 * after a setting changes. The update methods dereference the view fields, so they must only run
 * after onCreate has bound them.
 */
package com.norronia.earnmoneyapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.norronia.earnmoneyapp.utils.CenteredToolbar;

import app.studio.earnmoney.CancelClickListener;
import app.studio.earnmoney.ColorClickListener;
import app.listeners.FeedbackDialogClickListener;
import app.listeners.LanguageDialogListener;
import app.listeners.RatingDialogClickListener;
import app.listeners.SettingsNightModeListener;
import app.listeners.SettingsReminderToggleListener;
import app.listeners.SettingsToMainClick;
import app.studio.earnmoney.ShareClickListener;
import app.listeners.SoundToggleListener;
import app.listeners.VibrateToggleListener;
import app.picker.ThemeHelper;
import app.picker.LanguageAdapter;

public class SettingsActivity extends AppCompatActivity {
    /**
     * Passed as both the enter and exit animation resource to overridePendingTransition; zero
     * there means no animation.
     */
    public static final int NO_FLAGS = 0;
    public LanguageAdapter languageAdapter;
    public ImageView colorPreview, modeToggle, vibrateToggle, soundToggle, reminderToggle;
    public CardView languageCard, privacyPolicyCard, colorCard, rateCard, shareCard, feedbackCard;
    /**
     * Opens a fresh SettingsActivity with no animation, so onCreate runs again and rereads theme
     * and stored settings; this method never calls finish on the current instance.
     */
    public void restartActivity() {
        Intent intent = new Intent(this, SettingsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        // Must follow startActivity immediately to replace the pending transition; (0, 0)
        // suppresses it entirely.
        overridePendingTransition(NO_FLAGS, NO_FLAGS);
    }
    /**
     * A missing "Sound" key defaults to true, so a new install shows the toggle as on until
     * something stores false.
     */
    public void updateSoundToggle() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        boolean isSoundEnabled = pref.getBoolean("Sound", true);
        if (isSoundEnabled) soundToggle.setBackgroundResource(R.drawable.ic_toggle_on);
        else soundToggle.setBackgroundResource(R.drawable.ic_toggle_off);
    }
    public void updateVibrateToggle() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        boolean isVibrateEnabled = pref.getBoolean("Vibrate", true);
        if (isVibrateEnabled) vibrateToggle.setBackgroundResource(R.drawable.ic_toggle_on);
        else vibrateToggle.setBackgroundResource(R.drawable.ic_toggle_off);
    }

    /**
     * Reads the key "IsReminder", not "Reminder"; a different key would always read as the default
     * true.
     */
    public void updateReminderToggle() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        boolean isReminderEnabled = pref.getBoolean("IsReminder", true);
        if (isReminderEnabled) reminderToggle.setBackgroundResource(R.drawable.ic_toggle_on);
        else reminderToggle.setBackgroundResource(R.drawable.ic_toggle_off);
    }

    /**
     * Unlike the other toggles, the night-mode state comes from ThemeHelper rather than being read
     * from "MyPref" here.
     */
    public void updateModeToggle() {
        if (ThemeHelper.isNightMode(getApplicationContext())) modeToggle.setBackgroundResource(R.drawable.ic_toggle_on);
        else modeToggle.setBackgroundResource(R.drawable.ic_toggle_off);
    }
    /**
     * Back always starts MainActivity instead of popping the stack; super is not called, so this
     * activity is not finished here.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView so inflated views pick it up; this screen
        // always uses the light theme, while Shop and Watch check night mode first.
        ThemeHelper.applyLightTheme(this);
        setContentView(R.layout.activity_settings);
        CenteredToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title is cleared first and then set to the settings string below; the navigation
        // arrow is routed through SettingsToMainClick instead of the default up behaviour.
        getSupportActionBar().setTitle(null);
        toolbar.setNavigationOnClickListener(new SettingsToMainClick(this));

        getSupportActionBar().setTitle(getString(R.string.action_settings));

        modeToggle = findViewById(R.id.image_mode);
        soundToggle = findViewById(R.id.image_sound);
        vibrateToggle = findViewById(R.id.image_vibrate);
        reminderToggle = findViewById(R.id.image_reminder);
        privacyPolicyCard = findViewById(R.id.btn_privacy_policy);
        shareCard = findViewById(R.id.btn_share);
        rateCard = findViewById(R.id.btn_rate);
        colorPreview = findViewById(R.id.image_color);
        feedbackCard = findViewById(R.id.btn_feedback);
        colorCard = findViewById(R.id.btn_color);
        // The id btn_languge is spelled this way and must match the layout exactly.
        languageCard = findViewById(R.id.btn_languge);

        // Each listener receives this activity, so it can reach the public view fields and the
        // update and restart methods.
        modeToggle.setOnClickListener(new SettingsNightModeListener(this));
        soundToggle.setOnClickListener(new SoundToggleListener(this));
        vibrateToggle.setOnClickListener(new VibrateToggleListener(this));
        reminderToggle.setOnClickListener(new SettingsReminderToggleListener(this));
        feedbackCard.setOnClickListener(new FeedbackDialogClickListener(this));
        rateCard.setOnClickListener(new RatingDialogClickListener(this));
        shareCard.setOnClickListener(new ShareClickListener(this));
        privacyPolicyCard.setOnClickListener(new CancelClickListener(this));
        colorCard.setOnClickListener(new ColorClickListener(this));
        languageCard.setOnClickListener(new LanguageDialogListener(this));

        // The stored theme position indexes ThemeHelper's color list to get a color resource id,
        // which is then resolved to an ARGB int for the current context.
        @ColorRes int colorId = ThemeHelper.getColors().get(ThemeHelper.getThemePosition(this));
        @ColorInt int color = ContextCompat.getColor(this, colorId);
        // An oval GradientDrawable filled with that color makes the preview a solid circle of the
        // selected theme color.
        GradientDrawable colorDrawable = new GradientDrawable();
        colorDrawable.setColor(color);
        colorDrawable.setShape(GradientDrawable.OVAL);
        colorPreview.setBackground(colorDrawable);

        // These run last because they need all four toggle fields bound above; each sets the on or
        // off drawable from stored state.
        updateVibrateToggle();
        updateSoundToggle();
        updateModeToggle();
        updateReminderToggle();
    }
}
