/*
 * Reads the stored colour position, night flag and language code from shared preferences and
 * applies them to an activity. The colour position indexes three parallel tables: swatch colours,
 * day themes and night themes. The language code is found through a second pair of parallel tables
 * that map display names to ISO codes.
 */
package app.picker;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.TypedValue;

import com.norronia.earnmoneyapp.R;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

// Theme and language helper: colour position and night mode from MyPref, language from LanguagePref.
public class ThemeHelper {
    public static final int mode = Context.MODE_PRIVATE;

    /**
     * The index of a colour here is the stored position and also the index into both theme arrays,
     * so all three must keep the same length and order.
     */
    private static final List<Integer> COLORS = Arrays.asList(R.color.theme_blue, R.color.theme_red,
            R.color.theme_green, R.color.theme_purple, R.color.theme_orange, R.color.theme_teal);
    private static final int[] LIGHT_THEMES = {R.style.AppTheme_Blue, R.style.AppTheme_Red,
            R.style.AppTheme_Green, R.style.AppTheme_Purple, R.style.AppTheme_Orange, R.style.AppTheme_Teal};
    private static final int[] DARK_THEMES = {R.style.AppTheme_Dark_Blue, R.style.AppTheme_Dark_Red,
            R.style.AppTheme_Dark_Green, R.style.AppTheme_Dark_Purple, R.style.AppTheme_Dark_Orange,
            R.style.AppTheme_Dark_Teal};

    // Names as in LanguageDialogListener, with their ISO codes.
    private static final int[] LANGUAGE_NAMES = {R.string.english, R.string.spanish, R.string.arabic,
            R.string.malay, R.string.russian, R.string.french, R.string.mandarin_chinese, R.string.hindi,
            R.string.marathi, R.string.gujrati};
    /**
     * Parallel to LANGUAGE_NAMES: entry i here is the code for name i there.
     */
    private static final String[] LANGUAGE_CODES = {"en", "es", "ar", "ms", "ru", "fr", "zh", "hi", "mr", "gu"};

    public static List<Integer> getColors() {
        return COLORS;
    }

    public static int getThemePosition(Context context) {
        int position = context.getSharedPreferences("MyPref", mode).getInt("THEME_POSITION", 0);
        // Out-of-range stored values fall back to the first colour, e.g. 7 or -1 both give 0,
        // which keeps the theme array lookups in bounds.
        return position >= 0 && position < COLORS.size() ? position : 0;
    }

    public static boolean isNightMode(Context context) {
        return context.getSharedPreferences("MyPref", mode).getBoolean("Night_mode", false);
    }

    // Sets the stored colour theme in its night or day variant, and the stored language.
    // A screen whose own theme has no action bar keeps none, so its Toolbar can stand in.
    private static void applyTheme(Activity activity) {
        TypedValue value = new TypedValue();
        // Read before setTheme replaces the theme. An unresolved attribute counts as having an
        // action bar; a resolved one counts only if its value is non-zero.
        boolean hasActionBar = !activity.getTheme().resolveAttribute(R.attr.windowActionBar, value, true)
                || value.data != 0;
        int position = getThemePosition(activity);
        activity.setTheme(isNightMode(activity) ? DARK_THEMES[position] : LIGHT_THEMES[position]);
        if (!hasActionBar) {
            // With force set to true, the overlay's values replace those the colour theme just
            // set.
            activity.getTheme().applyStyle(R.style.NoActionBarOverlay, true);
        }
        applyLanguage(activity);
    }

    public static void applyLightTheme(Activity activity) {
        applyTheme(activity);
    }

    /**
     * Both entry points run the same applyTheme, so the stored night flag picks the variant, not
     * the method that was called.
     */
    public static void applyDarkTheme(Activity activity) {
        applyTheme(activity);
    }

    public static String getLanguageCode(Context context, String displayName) {
        for (int i = 0; i < LANGUAGE_NAMES.length; i++) {
            // Compares against the names localized in the current language, ignoring case. With no
            // match the loop ends and "en" is returned.
            if (context.getString(LANGUAGE_NAMES[i]).equalsIgnoreCase(displayName)) {
                return LANGUAGE_CODES[i];
            }
        }
        return "en";
    }

    public static String getSavedLanguageCode(Context context) {
        return context.getSharedPreferences("LanguagePref", mode).getString("LANGUAGE_CODE1", "en");
    }

    // Applies the stored language to the screen and to the application's resources.
    public static void applyLanguage(Activity activity) {
        Locale locale = new Locale(getSavedLanguageCode(activity));
        for (Resources resources : new Resources[]{activity.getResources(),
                activity.getApplicationContext().getResources()}) {
            // The configuration is copied before the change, and both the activity's and the
            // application's resources are updated, so strings loaded through either context use
            // the stored locale, e.g. code "es" gives Spanish.
            Configuration configuration = new Configuration(resources.getConfiguration());
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }
}
