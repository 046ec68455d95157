/*
 * Holds the HistoryActivity in a public final field; all four banner callbacks are
 * EmptyBannerListener's empty ones.
 */
package app.listeners;

import com.norronia.earnmoneyapp.HistoryActivity;

/** The Unity banner's listener on the HistoryActivity screen; the banner shows itself, so nothing is done here. */
public class HistoryBannerListener extends EmptyBannerListener {
    public final HistoryActivity activity;

    public HistoryBannerListener(HistoryActivity activity) {
        this.activity = activity;
    }
}
