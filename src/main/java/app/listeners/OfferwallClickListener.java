/*
 * Forwards a tap to the main activity's offerWallManager, which shows the offerwall using that
 * activity. Nothing is kept beyond the activity reference.
 */
package app.listeners;

import android.view.View;

import com.norronia.earnmoneyapp.MainActivity;

/**
 * Shows the offerwall with the "DefaultOfferWall" placement
 */
public class OfferwallClickListener implements View.OnClickListener {
    public final MainActivity activity;

    /**
     * Class Constructor
     */
    public OfferwallClickListener(final MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Show the offerwall
     *
     * @param v The View Clicked
     */
    @Override
    public void onClick(final View v) {
        activity.offerWallManager.showOfferWall(activity);
    }
}
