/*
 * Fills the profile screen from a database snapshot: it maps the value to ProfileModel, puts the
 * name, email and coin count into the activity's views, and loads the image with Glide. A 6-second
 * timeout applies and the profile drawable shows as a placeholder. A cancelled read shows the
 * error and closes the activity.
 */
package app.listeners;

import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.norronia.earnmoneyapp.ProfileActivity;
import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.model.ProfileModel;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class ProfileLoadListener implements ValueEventListener {
    public final ProfileActivity activity;

    public ProfileLoadListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        Toast.makeText(activity, "Error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
        // Closing the activity on failure avoids leaving the profile screen up with no loaded
        // data.
        activity.finish();
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        ProfileModel profileModel = snapshot.getValue(ProfileModel.class);
        activity.nameText.setText(profileModel.getName());
        activity.emailText.setText(profileModel.getEmail());
        activity.coinsText.setText(String.valueOf(profileModel.getCoins()));
        Glide.with(activity.getApplicationContext())
                .load(profileModel.getImage())
                .timeout(6000)
                .placeholder(R.drawable.profile)
                .into(activity.profileImage);
    }
}
