/*
 * Click handler for a MainActivity view that hands the held activity and the value 6 to the static
 * MainActivity.showAd.
 */
package app.listeners;

import android.view.View;

import com.norronia.earnmoneyapp.MainActivity;

public class MainMenuClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.showAd(activity,6);
    }
}
