/*
 * Firebase value listener for the watch screen. Every change to the observed profile node is
 * mapped to ProfileModel, and its ads count is shown in coinsText. A cancelled read shows the
 * error and closes the activity.
 */
package app.listeners;

import android.widget.Toast;

import com.norronia.earnmoneyapp.WatchActivity;
import com.norronia.earnmoneyapp.model.ProfileModel;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class WatchProfileListener implements ValueEventListener {
	public final WatchActivity activity;

	public WatchProfileListener(WatchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancelled(DatabaseError databaseError) {
		String error = "Error: " + databaseError.getMessage();
		Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
		// Finishing the activity leaves the screen rather than keeping a balance that can no
		// longer update.
		activity.finish();
	}

	@Override
	public void onDataChange(DataSnapshot dataSnapshot) {
		ProfileModel profileModel =
				dataSnapshot.getValue(ProfileModel.class);
		// The ads value is the same field the shop withdrawal deducts from, so this label is the
		// figure those handlers later parse.
		activity.coinsText.setText(String.valueOf(profileModel.getAds()));
	}
}
