/*
 * Copies the user's "ads" value into the Lucky Spin screen's coinsText each time the database
 * reports it. A cancelled read shows a toast instead.
 */
package app.listeners;

import android.widget.Toast;

import com.norronia.earnmoneyapp.LuckySpinActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class LuckySpinAdsListener implements ValueEventListener {


    public final LuckySpinActivity activity;

    public LuckySpinAdsListener(LuckySpinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // The error message is appended directly after "Error" with no separator.
        Toast.makeText(activity, new StringBuilder("Error").append(error.getMessage()).toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {

        // Expects an "ads" child. The stored value is shown in its plain string form, with no
        // number formatting.
        String coins = snapshot.child("ads").getValue().toString();
        activity.coinsText.setText(coins);
    }
}
