/*
 * Keeps VodafoneFragment's coins label in step with the user's profile in Firebase Realtime
 * Database. Each data change maps the snapshot to ProfileModel and writes its coin count as text.
 */
package app.redeem;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.norronia.earnmoneyapp.model.ProfileModel;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class CoinsValueListener implements ValueEventListener {

    public final VodafoneFragment coinsFragment;

    public CoinsValueListener(VodafoneFragment coinsFragment) {
        this.coinsFragment = coinsFragment;
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {
        Toast.makeText(coinsFragment.getContext(), new StringBuilder("Error: ").append(error.getMessage()).toString(), Toast.LENGTH_SHORT).show();
        // On a cancelled read the error message is shown and the host activity is finished,
        // closing the screen rather than keeping an unfilled balance.
        coinsFragment.getLifecycleActivity().finish();
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot value) {
        ProfileModel model = value.getValue(ProfileModel.class);
        coinsFragment.coinsText.setText(String.valueOf(model.getCoins()));
    }
}
