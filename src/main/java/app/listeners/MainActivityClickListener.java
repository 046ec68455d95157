/*
 * Forwards every tap to MainActivity.showAd with the activity and the fixed value 8.
 */
package app.listeners;

import android.view.View;

import com.norronia.earnmoneyapp.MainActivity;

public class MainActivityClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {

        MainActivity.showAd(activity, 8);
    }
}
