/*
 * Holds the InviteActivity in a public final field; all four banner callbacks are
 * EmptyBannerListener's empty ones.
 */
package app.listeners;

import com.norronia.earnmoneyapp.InviteActivity;

/** The Unity banner's listener on the InviteActivity screen; the banner shows itself, so nothing is done here. */
public class InviteBannerListener extends EmptyBannerListener {
    public final InviteActivity activity;

    public InviteBannerListener(InviteActivity activity) {
        this.activity = activity;
    }
}
