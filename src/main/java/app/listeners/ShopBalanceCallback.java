/*
 * Database listener for the shop screen. Each profile snapshot is mapped to ProfileModel, and its
 * ads count is shown in coinsText, which the shop's redeem listeners later parse as the balance. A
 * cancelled read shows the error in a toast and closes the activity.
 */
package app.listeners;

import android.widget.Toast;

import com.norronia.earnmoneyapp.ShopActivity;
import com.norronia.earnmoneyapp.model.ProfileModel;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class ShopBalanceCallback implements ValueEventListener {
    public final ShopActivity activity;

    public ShopBalanceCallback(ShopActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        Toast.makeText(activity, new StringBuilder("Error: ").append(error.getMessage()).toString(), Toast.LENGTH_SHORT).show();
        // Closing the activity ends the shop screen, because it cannot show a balance without this
        // read.
        activity.finish();
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        ProfileModel userModel = snapshot.getValue(ProfileModel.class);
        // The number shown here is the ads value that the redeem listeners compare against their
        // prices.
        activity.coinsText.setText(String.valueOf(userModel.getAds()));
    }
}
