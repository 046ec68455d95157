/*
 * Fills InviteActivity's refer-code text from the referCode child of a Firebase snapshot. If the
 * read is cancelled, it shows the error message in a toast and closes the activity.
 */
package app.listeners;

import android.widget.Toast;

import com.norronia.earnmoneyapp.InviteActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import app.util.AppUtils;

public class ReferCodeListener implements ValueEventListener {
    public final InviteActivity activity;

    public ReferCodeListener(InviteActivity inviteActivity) {
        this.activity = inviteActivity;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        this.activity.referCodeTv.setText(snapshot.child("referCode").getValue(String.class));
    }

    @Override
    public void onCancelled(DatabaseError error) {
        Toast.makeText(this.activity, AppUtils.startBuilder("Error: ").append(error.getMessage()).toString(), Toast.LENGTH_SHORT).show();
        // The screen is closed rather than left open with no code to show.
        this.activity.finish();
    }
}
