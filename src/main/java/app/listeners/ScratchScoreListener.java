/*
 * Mirrors the user's "coins" field into ScratchActivity's coins view every time the watched
 * Firebase data changes, and toasts the error if the listener is cancelled.
 */
package app.listeners;

import android.widget.Toast;

import com.norronia.earnmoneyapp.ScratchActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import app.support.AppUtils;

/**
 * Change the value of coins text view
 */
public class ScratchScoreListener implements ValueEventListener {
    public final ScratchActivity activity; //reference to the activity

    public ScratchScoreListener(ScratchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // The message is "Error" followed directly by the database message, with no separator.
        Toast.makeText(activity, AppUtils.startBuilder("Error").append(error.getMessage()).toString(), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // Each change replaces the displayed text with the current value, for example 300 shows as
        // "300". This expects a "coins" child in the snapshot.
        String value = snapshot.child("coins").getValue().toString();
        activity.coinsView.setText(value);
    }
}
