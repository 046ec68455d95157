/*
 * Shows the user's referCoins value in InviteActivity whenever the database reports it, and shows
 * a toast when the read is cancelled.
 */
package app.listeners;

import android.widget.Toast;

import app.util.AppUtils;

import com.norronia.earnmoneyapp.InviteActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class ReferCoinsListener implements ValueEventListener {
    public final InviteActivity activity;

    public ReferCoinsListener(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelled(DatabaseError error) {

        // The error message is appended directly after "Error", with no separator.
        Toast.makeText(activity, AppUtils.stringBuilderOf("Error").append(error.getMessage()).toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // The stored value is shown through toString, so a number appears as its digits.
        String referCoins = snapshot.child("referCoins").getValue().toString();
        activity.coinsTv.setText(referCoins);
    }
}
