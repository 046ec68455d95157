/*
 * On a tap, points the Tapjoy SDK at the main activity and creates the "tapjoys" placement with a
 * TapjoyPlacementListener for that activity. It stores the placement on the activity and asks it
 * to load content, and a new placement replaces the stored one on every tap.
 */
package app.listeners;

import android.view.View;

import com.norronia.earnmoneyapp.MainActivity;
import com.tapjoy.Tapjoy;

/**
 * Requests the content of the "tapjoys" placement
 */
public class TapjoyPlacementClickListener implements View.OnClickListener {

    /**
     * Main Activity object
     */
    public final MainActivity activity;

    /**
     * Class Constructor
     */
    public TapjoyPlacementClickListener(final MainActivity activity) {
        // The activity serves both as the SDK's current activity and as the holder of the created
        // placement.
        this.activity = activity;
    }

    /**
     * Set the Tapjoy activity, create the placement and request its content
     *
     * @param v The View Clicked
     */
    @Override
    public void onClick(final View v) {


        // Set Tapjoy context
        Tapjoy.setActivity(activity);

        // Make Tapjoy placement
        activity.tapjoyPlacement = Tapjoy.getPlacement("tapjoys", new TapjoyPlacementListener(activity));

        // Request the placement content
        activity.tapjoyPlacement.requestContent();
    }
}
