/*
 * Stores the WatchActivity in a public final field and inherits every banner callback unchanged
 * from EmptyBannerListener.
 */
package app.studio.earnmoney;

import com.norronia.earnmoneyapp.WatchActivity;

import app.listeners.EmptyBannerListener;

/** The Unity banner's listener on the WatchActivity screen; the banner shows itself, so nothing is done here. */
public class WatchBannerListener extends EmptyBannerListener {
    public final WatchActivity activity;

    public WatchBannerListener(WatchActivity activity) {
        this.activity = activity;
    }
}
