/*
 * Forwards every click to the static MainActivity.showAd with this activity and the argument 4,
 * passed unchanged.
 */
package app.listeners;

import android.view.View;

import com.norronia.earnmoneyapp.MainActivity;

public class MainNavClickListener implements View.OnClickListener {
    public MainNavClickListener(MainActivity activity) {
        this.activity = activity;
    }
    public final MainActivity activity;
    @Override
    public void onClick(View v) {
        MainActivity.showAd(activity, 4);
    }
}
