/*
 * Adds only a reference to the Snake screen on top of its superclass; every banner callback is
 * inherited unchanged.
 */
package app.studio.earnmoney;

import com.norronia.earnmoneyapp.SnakeActivity;

import app.listeners.EmptyBannerListener;

/** The Snake screen's banner callbacks; the banner needs nothing done on any of them. */
public class SnakeBannerListener extends EmptyBannerListener {

    public final SnakeActivity activity;

    public SnakeBannerListener(SnakeActivity activity) {
        this.activity = activity;
    }
}
