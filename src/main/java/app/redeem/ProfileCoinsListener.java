/*
 * Keeps PayPalFragment's coin label in step with the user's profile in Firebase. Each data change
 * deserializes a ProfileModel and shows its coin count as plain digits. A cancelled read shows the
 * error and finishes the host activity, so the screen never stays open without a balance.
 */
package app.redeem;

import android.widget.Toast;

import com.norronia.earnmoneyapp.model.ProfileModel;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class ProfileCoinsListener implements ValueEventListener {
    public final PayPalFragment payPalFragment;

    public ProfileCoinsListener(PayPalFragment payPalFragment) {
        this.payPalFragment = payPalFragment;
    }


    @Override
    public void onCancelled(DatabaseError error) {
        Toast.makeText(payPalFragment.getContext(), "Error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
        payPalFragment.getLifecycleActivity().finish();
    }

    @Override
    public void onDataChange(DataSnapshot value) {
        ProfileModel profileModel = value.getValue(ProfileModel.class);
        payPalFragment.coinsText.setText(String.valueOf(profileModel.getCoins()));
    }
}
