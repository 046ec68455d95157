/*
 * Click listener that, on any tap, calls MainActivity.showAd with the held activity and the value
 * 1.
 */
package app.listeners;

import android.view.View;

import com.norronia.earnmoneyapp.MainActivity;

public class OpenMainActivityListener implements View.OnClickListener {

    public final MainActivity activity;

    public OpenMainActivityListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The clicked view v is ignored, so every view sharing this listener behaves the same.
        MainActivity.showAd(activity, 1);
    }
}
