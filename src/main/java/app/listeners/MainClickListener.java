/*
 * Forwards a click to completeUpdate on the appUpdateManager that MainActivity holds; nothing else
 * happens here.
 */
package app.listeners;

import android.view.View;

import com.norronia.earnmoneyapp.MainActivity;

public class MainClickListener implements View.OnClickListener {
    public MainClickListener(MainActivity activity) {
        this.activity = activity;
    }
    public final MainActivity activity;
    @Override
    public void onClick(View v) {
        activity.appUpdateManager.completeUpdate();
    }
}
