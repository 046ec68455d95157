/*
 * Each click calls the static MainActivity.showAd with the stored activity and the argument 3;
 * nothing else happens here.
 */
package app.listeners;

import android.view.View;

import com.norronia.earnmoneyapp.MainActivity;

public class MainMenuClick implements View.OnClickListener {

    private final MainActivity activity;

    public MainMenuClick(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.showAd(activity, 3);
    }

}
