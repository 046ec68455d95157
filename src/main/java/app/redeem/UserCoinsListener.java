/*
 * Keeps the offers screen's coin label in step with the user's database record. Each change maps
 * the snapshot to ProfileModel and shows its coins; a cancelled read reports the error and closes
 * the hosting activity.
 */
package app.redeem;

import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.norronia.earnmoneyapp.model.ProfileModel;

import app.util.AppUtils;

public class UserCoinsListener implements ValueEventListener {
    public final WirelessOffersFragment fragment;

    public UserCoinsListener(WirelessOffersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        Toast.makeText(fragment.getContext(),
                AppUtils.newStringBuilder("Error: ").append(error.getMessage()).toString(),
                Toast.LENGTH_SHORT).show();
        // Closing the activity leaves a screen that can no longer receive its balance.
        fragment.getLifecycleActivity().finish();
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        ProfileModel profileModel = snapshot.getValue(ProfileModel.class);
        // Called once on attach and again on every change to the record, so the label follows each
        // new stored value.
        fragment.coinsText.setText(String.valueOf(profileModel.getCoins()));
    }
}
