/*
 * Sends a click on the watch screen to WatchActivity.showRewardAd, passing the activity and the
 * value 1.
 */
package app.listeners;

import android.view.View;

import com.norronia.earnmoneyapp.WatchActivity;

public class WatchClickListener implements View.OnClickListener {

    public final WatchActivity activity;

    public WatchClickListener(WatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WatchActivity.showRewardAd(activity, 1);
    }
}
