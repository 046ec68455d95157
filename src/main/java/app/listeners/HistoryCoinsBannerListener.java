/*
 * Holds the HistoryActivityCoins screen in a public final field; all four banner callbacks stay
 * EmptyBannerListener's empty ones.
 */
package app.listeners;

import com.norronia.earnmoneyapp.HistoryActivityCoins;

/** The Unity banner's listener on the HistoryActivityCoins screen; the banner shows itself, so nothing is done here. */
public class HistoryCoinsBannerListener extends EmptyBannerListener {
    public final HistoryActivityCoins activity;

    public HistoryCoinsBannerListener(HistoryActivityCoins activity) {
        this.activity = activity;
    }
}
