/*
 * Opens the history screen from the profile screen when the attached view is clicked.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.norronia.earnmoneyapp.HistoryActivity;
import com.norronia.earnmoneyapp.ProfileActivity;

public class OpenHistoryListener implements View.OnClickListener {

    public final ProfileActivity activity;

    public OpenHistoryListener(ProfileActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The profile screen is not finished, so pressing Back from the history screen returns to
        // it.
        activity.startActivity(new Intent(activity, HistoryActivity.class));
    }
}
