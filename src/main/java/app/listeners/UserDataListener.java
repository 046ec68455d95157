/*
 * Maps the user-record snapshot to ProfileModel and writes its coin count into the Redeem screen's
 * label. A cancelled read shows the error and closes the screen.
 */
package app.listeners;

import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.norronia.earnmoneyapp.RedeemActivity;
import com.norronia.earnmoneyapp.model.ProfileModel;

/** Shows the signed-in user's coins (Users/<uid>/coins) on the Redeem screen. */
public class UserDataListener implements ValueEventListener {
    public final RedeemActivity activity;

    public UserDataListener(RedeemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // Expects the record to exist, because the coins are read straight off the mapped model.
        ProfileModel user = snapshot.getValue(ProfileModel.class);
        activity.coinsText.setText(String.valueOf(user.getCoins()));
    }

    @Override
    public void onCancelled(DatabaseError error) {
        Toast.makeText(activity, "Error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
