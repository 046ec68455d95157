/*
 * All ad callbacks are EmptyAdShowListener's empty ones, so nothing follows the ad.
 */
package app.listeners;

import com.norronia.earnmoneyapp.MainActivity;

/** The games dialog's "no": the ad is shown, and the user stays on the main screen. */
public class MainNoButtonAdListener extends EmptyAdShowListener {

    public MainNoButtonAdListener(MainActivity mainActivity) {
    }
}
