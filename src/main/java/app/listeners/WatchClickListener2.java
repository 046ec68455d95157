/*
 * Forwards a tap to WatchActivity.showRewardAd with the stored activity and the fixed argument 2.
 */
package app.listeners;

import android.view.View;

import com.norronia.earnmoneyapp.WatchActivity;

public class WatchClickListener2 implements View.OnClickListener {

    public final WatchActivity activity;

    public WatchClickListener2(WatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WatchActivity.showRewardAd(activity, 2);
    }
}
