/*
 * Holds the ProfileActivity in a public final field; all four banner callbacks are
 * EmptyBannerListener's empty ones.
 */
package app.listeners;

import com.norronia.earnmoneyapp.ProfileActivity;

/** The Unity banner's listener on the ProfileActivity screen; the banner shows itself, so nothing is done here. */
public class ProfileBannerListener extends EmptyBannerListener {
    public final ProfileActivity activity;

    public ProfileBannerListener(ProfileActivity activity) {
        this.activity = activity;
    }
}
