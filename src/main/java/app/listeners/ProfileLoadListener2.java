/*
 * Fills the main screen's profile header from the user's database entry. On each data change it
 * maps the snapshot to ProfileModel, sets the name, email and coin texts, starts their animations,
 * loads the avatar with Glide and dismisses the loading dialog. If the read is cancelled, it shows
 * the error and closes the activity.
 */
package app.listeners;

import android.widget.Toast;

import com.norronia.earnmoneyapp.MainActivity;
import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.model.ProfileModel;

import app.util.AppUtils;
import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class ProfileLoadListener2 implements ValueEventListener {
  public final MainActivity activity;

  public ProfileLoadListener2(MainActivity activity) {this.activity = activity;
  }

  @Override
  public void onDataChange(DataSnapshot snapshot) {
    ProfileModel model = snapshot.getValue(ProfileModel.class);
    activity.nameTv.setText(model.getName());
    activity.emailTv.setText(model.getEmail());
    // The coin count is turned into a String because setText with an int would be read as a string
    // resource id.
    activity.coinsTv.setText(String.valueOf(model.getCoins()));
    activity.coinsTv.setAnimation(activity.bottomAnimation);
    activity.emailTv.setAnimation(activity.topAnimation);
    activity.nameTv.setAnimation(activity.topAnimation);
    // Glide is given the application context so the request does not depend on the activity. The
    // placeholder image is shown while the avatar loads, and a load taking longer than 6000 ms
    // times out.
    Glide.with(activity.getApplicationContext())
            .load(model.getImage())
            .timeout(6000)
            .placeholder(R.drawable.profile)
            .into(activity.profileImage);
    activity.profileImage.setAnimation(activity.imageAnimation);
    // Dismissing here also runs on later updates, when the loading dialog is already gone.
    activity.loadingDialog.dismiss();
  }

  @Override
  public void onCancelled(DatabaseError error) {
    activity.loadingDialog.dismiss();
    Toast.makeText(activity, AppUtils.newStringBuilder("Error: ")
            .append(error.getMessage()).toString(), Toast.LENGTH_SHORT).show();
    // A cancelled read ends the activity, so the header is never left half-filled.
    activity.finish();
  }
}
