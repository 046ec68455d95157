/*
 * Feeds WithdrawHost from the user's Firebase profile. Each change updates the coin label and
 * copies the name and email into the host's fields. A cancelled read shows the error in a toast
 * and closes the activity.
 */
package app.redeem;

import android.widget.Toast;

import com.norronia.earnmoneyapp.model.ProfileModel;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class ProfileDetailsListener implements ValueEventListener {
    public final WithdrawHost withdrawHost;

    public ProfileDetailsListener(WithdrawHost withdrawHost) {
        this.withdrawHost = withdrawHost;
    }


    @Override
    public void onCancelled(DatabaseError error) {
        Toast.makeText(withdrawHost.getContext(), "Error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
        withdrawHost.getLifecycleActivity().finish();
    }

    @Override
    public void onDataChange(DataSnapshot value) {
        ProfileModel profileModel = value.getValue(ProfileModel.class);
        // AmazonGiftCardClickListener parses this label back with AppUtils.readInt, so this text
        // is the balance a gift card withdrawal is checked against.
        withdrawHost.coinsText.setText(String.valueOf(profileModel.getCoins()));
        withdrawHost.name = profileModel.getName();
        withdrawHost.email = profileModel.getEmail();
    }
}
