package app.listeners;

import android.view.View;

import com.norronia.earnmoneyapp.MainActivity;

/**
 * Shows the offerwall with the "DefaultOfferWall" placement
 */
public class OfferwallClickListener implements View.OnClickListener {

    /**
     * Class Constructor
     */
    public OfferwallClickListener(final MainActivity mainActivity) {

    }

    /**
     * Show the offerwall
     *
     * @param v The View Clicked
     */
    @Override
    public void onClick(final View v) {

        // Get the ad SDK instance
        r1.h.e.g0 ironSource = r1.h.e.g0.c.a;

        // Add the new log
        ironSource.g_2
                .a(
                        r1.h.e.x1.d.a.API,
                        "showOfferwall(DefaultOfferWall)",
                        1);

        // Try show the Offerwall
        try {

            // Check is the Offerwall initialized
            if (!ironSource.q()) {

                // Report the error
                ironSource.h_2.a
                        (r1.f.b.c.a.u(
                                "showOfferwall can't be called before the Offerwall ad unit initialization completed successfully",
                                "Offerwall"));
                return;
            }

            // Get the requested placement
            r1.h.e.y1.m defaultPlacement = ironSource.l.c_3.c.d("DefaultOfferWall");

            // Check is placement null
            if (defaultPlacement == null) {

                // Add the new log
                ironSource.g_2
                        .a(
                                r1.h.e.x1.d.a.API,
                                "Placement is not valid, please make sure you are using the right placements, using the default placement.",
                                3);

                // Get the default placement
                defaultPlacement = ironSource.l.c_3.c.b();

                // Check if default is not found
                if (defaultPlacement == null) {

                    // Add The new log
                    ironSource.g_2
                            .a(
                                    r1.h.e.x1.d.a.API,
                                    "Default placement was not found, please make sure you are using the right placements.",
                                    3);
                    return;
                }
            }

            // Open the placement
            ironSource.e_3.i(defaultPlacement.b);

        }
        // Catch any thrown exception
        catch (Exception exception) {

            // Add the new log
            ironSource.g_2
                    .b(
                            r1.h.e.x1.d.a.API,
                            "showOfferwall(DefaultOfferWall)",
                            exception);

            // Report the error
            ironSource.h_2.a
                    (r1.f.b.c.a.u(
                            "showOfferwall can't be called before the Offerwall ad unit initialization completed successfully",
                            "Offerwall"));
        }
    }
}
