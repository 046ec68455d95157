/*
 * Reacts to a database snapshot by reading its boolean "redeemed" child. When the value is true,
 * it disables the redeem card and restyles the message view as a white completion note at 16. When
 * it is false, it re-enables the card. A missing snapshot or a missing child leaves the card and
 * text untouched, and a cancelled read is ignored.
 */
package app.listeners;

import android.graphics.Color;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.norronia.earnmoneyapp.MainActivity;
import com.norronia.earnmoneyapp.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Disables the redeem card once the "redeemed" value is true
 */
public class RedeemStatusListener implements ValueEventListener {

    /**
     * Main Activity object
     */
    public final MainActivity activity;

    /**
     * Redeem card view
     */
    public final CardView cardView;

    /**
     * Status message text view
     */
    public final TextView messageView;

    /**
     * Class Constructor
     */
    public RedeemStatusListener(final MainActivity activity, final CardView cardView, final TextView messageView) {
        this.activity = activity;
        this.cardView = cardView;
        this.messageView = messageView;
    }

    /**
     * Checks the "redeemed" value of the snapshot
     *
     * @param snapshot Database snapshot
     */
    @Override
    public void onDataChange(final DataSnapshot snapshot) {

        // Stop if the snapshot has no value
        if (!snapshot.exists())
            return;

        // Check if the "redeemed" child exists
        if (snapshot.hasChild("redeemed")) {

            // Check If Request is Completed
            if (snapshot.child("redeemed").getValue(Boolean.class).booleanValue()) {

                // Disable the redeem card
                cardView.setEnabled(false);

                // Set message info
                messageView.setText(activity.getString(R.string.Successfully_Completed));
                // Only the true branch changes the message. The false branch enables the card but
                // leaves any earlier text and colour as they were.
                messageView.setTextColor(Color.WHITE);
                // The single-argument setTextSize takes scaled pixels, so 16 follows the user's
                // font scale setting.
                messageView.setTextSize(16);
            }

            // Request not completed
            else {
                // Enable the redeem card
                cardView.setEnabled(true);
            }
        }
    }

    /**
     * Errors are dropped here, so the card keeps whatever state it had before.
     */
    @Override
    public void onCancelled(final DatabaseError databaseError) {}
}
