/*
 * Opens the coin history screen from the profile screen when the bound view is tapped. It uses a
 * plain explicit intent with no extras or flags.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.norronia.earnmoneyapp.CoinsHistoryActivity;
import com.norronia.earnmoneyapp.ProfileActivity;

public class CoinsHistoryClickListener implements View.OnClickListener
{
    public final ProfileActivity activity;

    public CoinsHistoryClickListener(ProfileActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        final var intent = new Intent(activity, CoinsHistoryActivity.class);
        activity.startActivity(intent);
    }
}
