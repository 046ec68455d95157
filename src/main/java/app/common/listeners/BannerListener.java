/*
 * Holds the DiceActivity it was made for; every banner callback is inherited from
 * EmptyBannerListener and left empty.
 */
package app.common.listeners;

import com.norronia.earnmoneyapp.DiceActivity;

import app.listeners.EmptyBannerListener;

/**
 * The Lucky Dice banner's callbacks: the banner shows itself once loaded, so nothing more is done.
 */
public class BannerListener extends EmptyBannerListener {

    public final DiceActivity activity;

    public BannerListener(DiceActivity activity) {
        this.activity = activity;
    }
}
