/*
 * Drives the Settings screen under Robolectric, opening a fresh activity after each reset and
 * clicking its exposed views. Night mode, colour and language are checked twice: once in the
 * stored SharedPreferences and once in the restarted screen that follow() returns. Choices made in
 * a dialog go through dialogList, which lays out the latest dialog's list so that its rows exist
 * as children. Feedback, rate, share, privacy and back are checked by the next intent the activity
 * starts.
 */
package com.norronia.earnmoneyapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.norronia.earnmoneyapp.TestSupport.follow;
import static com.norronia.earnmoneyapp.TestSupport.idle;
import static com.norronia.earnmoneyapp.TestSupport.nextScreen;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Settings screen: night mode, colour, language, toggles, feedback, rate, share, privacy and the way back. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void reset() {
        TestSupport.reset();
    }

    private static SettingsActivity open() {
        // setup() takes the activity through create, start and resume, so its views are bound
        // before a test clicks them.
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static int icon(ImageView view) {
        // Gives the drawable resource id the background was created from, so a toggle's on or off
        // icon can be compared by id.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static int themeAttr(SettingsActivity activity, int attr) {
        TypedValue value = new TypedValue();
        // With resolveRefs true, a reference is followed to the final value, so data holds the
        // colour or boolean itself.
        activity.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }

    private static boolean light(SettingsActivity activity) {
        return themeAttr(activity, R.attr.isLightTheme) != 0;
    }

    /** The list of the latest dialog, laid out so that its cells can be tapped. */
    private static RecyclerView dialogList() {
        idle();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // Robolectric does not lay out dialog contents, and a RecyclerView with no layout has no
        // children to tap. The list gets exactly 900 px of width and at most 1600 px of height, so
        // only rows that fit in 1600 px become children.
        list.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 900, list.getMeasuredHeight());
        return list;
    }

    @Test
    public void nightModeRestartsTheScreenInTheDarkTheme() {
        SettingsActivity settings = open();
        // With empty preferences the screen starts in the light theme, with the toggle showing
        // off.
        assertEquals(R.drawable.ic_toggle_off, icon(settings.modeToggle));
        assertTrue(light(settings));

        settings.modeToggle.performClick();
        // The choice is already stored before the restarted screen reads it.
        assertTrue(prefs("MyPref").getBoolean("Night_mode", false));
        SettingsActivity dark = follow(settings, SettingsActivity.class);
        assertFalse(light(dark));
        assertEquals(R.drawable.ic_toggle_on, icon(dark.modeToggle));

        dark.modeToggle.performClick();
        // A second click restores the light theme in the next restart.
        assertTrue(light(follow(dark, SettingsActivity.class)));
    }

    @Test
    public void colourChoiceIsStoredAndColoursTheRestartedScreen() {
        SettingsActivity settings = open();
        settings.colorCard.performClick();
        RecyclerView colours = dialogList();
        assertEquals(6, colours.getChildCount());
        // Before any choice, the first colour row carries the check and the third does not.
        assertEquals(View.VISIBLE, colours.getChildAt(0).findViewById(R.id.img_check).getVisibility());
        assertEquals(View.GONE, colours.getChildAt(2).findViewById(R.id.img_check).getVisibility());

        colours.getChildAt(2).performClick();
        // Tapping row 2 stores position 2 and closes the dialog, and the restarted screen then
        // uses theme_green.
        assertEquals(2, prefs("MyPref").getInt("THEME_POSITION", 0));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        SettingsActivity green = follow(settings, SettingsActivity.class);
        int expected = green.getColor(R.color.theme_green);
        assertEquals(expected, themeAttr(green, R.attr.colorPrimary));
        // The preview swatch is a GradientDrawable that takes the same colour as the theme's
        // colorPrimary.
        assertEquals(expected, ((GradientDrawable) green.colorPreview.getBackground()).getColor().getDefaultColor());
    }

    @Test
    public void languageChoiceIsStoredAndTheScreenRestartsInIt() {
        SettingsActivity settings = open();
        settings.languageCard.performClick();
        RecyclerView languages = dialogList();
        assertEquals(10, languages.getChildCount());
        TextView spanish = languages.getChildAt(1).findViewById(R.id.txt_language);
        assertEquals("Spanish", spanish.getText().toString());

        languages.getChildAt(1).performClick();
        // The chosen code is stored twice, in LanguagePref under LANGUAGE_CODE1 and in Settings
        // under My_Lang, and both are checked.
        assertEquals("es", prefs("LanguagePref").getString("LANGUAGE_CODE1", null));
        assertEquals("es", prefs("Settings").getString("My_Lang", null));
        SettingsActivity spanishScreen = follow(settings, SettingsActivity.class);
        assertEquals("es", spanishScreen.getResources().getConfiguration().getLocales().get(0).getLanguage());
        Toolbar toolbar = spanishScreen.findViewById(R.id.toolbar);
        // The toolbar title of the restarted screen comes from the Spanish resources, which shows
        // that the locale was really applied.
        assertEquals("Ajustes", toolbar.getTitle().toString());
    }

    @Test
    public void eachToggleFlipsItsPrefAndIcon() {
        SettingsActivity settings = open();
        // Toggles and preference keys pair up by index.
        ImageView[] toggles = {settings.soundToggle, settings.vibrateToggle, settings.reminderToggle};
        String[] keys = {"Sound", "Vibrate", "IsReminder"};
        for (int i = 0; i < toggles.length; i++) {
            assertEquals(R.drawable.ic_toggle_on, icon(toggles[i]));
            toggles[i].performClick();
            // The default passed to getBoolean is the opposite of the expected value, so a key
            // that was never written fails the check.
            assertFalse(keys[i], prefs("MyPref").getBoolean(keys[i], true));
            assertEquals(R.drawable.ic_toggle_off, icon(toggles[i]));
            toggles[i].performClick();
            assertTrue(keys[i], prefs("MyPref").getBoolean(keys[i], false));
            assertEquals(R.drawable.ic_toggle_on, icon(toggles[i]));
        }
    }

    @Test
    public void feedbackAsksForTextThenMailsIt() {
        SettingsActivity settings = open();
        settings.feedbackCard.performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_submit).performClick();
        // Submitting empty text only shows a toast; the dialog stays open.
        assertEquals(settings.getString(R.string.empty_feedback), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.edt_feedback)).setText("Nice app");
        dialog.findViewById(R.id.btn_submit).performClick();
        assertFalse(dialog.isShowing());
        Intent mail = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The subject and body are percent-encoded in the mailto URI, so the spaces become %20.
        assertEquals("mailto:feedback@localhost?cc=&subject=Earn%20Money&body=Nice%20app", mail.getDataString());

        // Each tap opens a new dialog, and cancel closes it.
        settings.feedbackCard.performClick();
        idle();
        Dialog second = ShadowDialog.getLatestDialog();
        second.findViewById(R.id.btn_cancel).performClick();
        assertFalse(second.isShowing());
    }

    @Test
    public void rateNeedsStarsAndOpensTheStorePageFromThree() {
        SettingsActivity settings = open();
        settings.rateCard.performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With no stars set, submit shows rating_error.
        dialog.findViewById(R.id.btn_submit).performClick();
        assertEquals(settings.getString(R.string.rating_error), ShadowToast.getTextOfLatestToast());
        ((RatingBar) dialog.findViewById(R.id.rating_bar)).setRating(2);
        dialog.findViewById(R.id.btn_submit).performClick();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(settings).getNextStartedActivity());

        ((RatingBar) dialog.findViewById(R.id.rating_bar)).setRating(4);
        dialog.findViewById(R.id.btn_submit).performClick();
        assertFalse(dialog.isShowing());
        Intent store = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Opens the store through the market scheme with the app's package id.
        assertEquals("market://details?id=com.norronia.earnmoneyapp", store.getDataString());
    }

    @Test
    public void shareSendsTheStoreLink() {
        SettingsActivity settings = open();
        settings.shareCard.performClick();
        Intent share = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the end of the share text is checked, so any text before the store link is allowed.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=com.norronia.earnmoneyapp"));
    }

    @Test
    public void privacyPolicyOpensItsLink() {
        SettingsActivity settings = open();
        settings.privacyPolicyCard.performClick();
        Intent link = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(settings.getString(R.string.privacy_policy_link), link.getDataString());
    }

    @Test
    public void backAndUpReturnToMain() {
        SettingsActivity settings = open();
        // Back starts MainActivity rather than only finishing.
        settings.onBackPressed();
        assertEquals(MainActivity.class, nextScreen(settings));
        Toolbar toolbar = settings.findViewById(R.id.toolbar);
        // The toolbar's up arrow is an ImageButton child with no id, so it is found by its type.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertEquals(MainActivity.class, nextScreen(settings));
    }
}
