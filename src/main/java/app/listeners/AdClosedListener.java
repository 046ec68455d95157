/*
 * Bridges an AdMob ad's close event back to MainActivity: when the user dismisses the ad, it opens
 * the screen for the position captured when the listener was built.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.norronia.earnmoneyapp.MainActivity;

public class AdClosedListener extends AdListener {
    public final MainActivity activity;
    public final int position;

    public AdClosedListener(MainActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        // The base handler runs first, then navigation happens only after the ad is gone, so the
        // chosen screen never opens underneath a visible ad.
        this.activity.openScreen(position);
    }
}
