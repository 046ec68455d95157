/*
 * Opens the ranking screen from ProfileActivity on click and passes the extra "Ranking" set to 1.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.norronia.earnmoneyapp.ProfileActivity;
import com.norronia.earnmoneyapp.fragment.ranking;

public class ProfileRankingClickListener implements View.OnClickListener {
    public ProfileRankingClickListener(ProfileActivity activity) {
        this.activity = activity;
    }
    public final ProfileActivity activity;
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ranking.class);
        // The value is stored as an int extra, so the receiver has to read it as an int.
        intent.putExtra("Ranking",1);
        activity.startActivity(intent);
    }
}
