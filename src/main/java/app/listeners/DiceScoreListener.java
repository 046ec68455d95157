/*
 * Keeps DiceActivity's earnings text view in step with the user's Firebase record. Each data
 * change copies one field into the view, and a cancelled read raises an error toast.
 */
package app.listeners;

import android.widget.Toast;

import com.norronia.earnmoneyapp.DiceActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import app.support.AppUtils;

/**
 * Shows the value of the "ads" node in the earnings view
 */
public class DiceScoreListener implements ValueEventListener {
    public final DiceActivity activity;

    public DiceScoreListener(DiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // The toast reads "Error: " followed by the database error message.
        Toast.makeText(activity, AppUtils.startBuilder("Error: ").append(error.getMessage()).toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // The node value is shown through toString, so a stored number such as 1200 appears as
        // "1200". This expects the "ads" child to be present in the snapshot.
        String value = snapshot.child("ads").getValue().toString();
        activity.earningCoinsView.setText(value);
    }
}
