/*
 * Forwards any main menu tap to MainActivity.showAd with the fixed argument 9, whichever view was
 * tapped.
 */
package app.listeners;

import android.view.View;

import com.norronia.earnmoneyapp.MainActivity;

public class MainMenuClickListener2 implements View.OnClickListener {

    public final MainActivity activity;

    public MainMenuClickListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.showAd(activity, 9);
    }
}
