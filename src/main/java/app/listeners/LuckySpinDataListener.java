/*
 * Reads the user's current "ads" coin balance from a Firebase snapshot, adds the coins the
 * activity maps to the wheel's final angle, and writes the new total back under the user's node.
 * Only after that update succeeds does it push a history record under the user's id in "History
 * Coins". A failed update or a cancelled read only shows a toast with the error message. The
 * activity's degree, currentUser and usersRef must be set before the listener fires.
 */
package app.listeners;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norronia.earnmoneyapp.LuckySpinActivity;
import com.norronia.earnmoneyapp.R;

import java.util.HashMap;

import app.util.AppUtils;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class LuckySpinDataListener implements ValueEventListener {

    /**
     * Supplies the spin angle, signed-in user, users reference, string resources and the context
     * for every toast.
     */
    public final LuckySpinActivity activity;

    public LuckySpinDataListener(LuckySpinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // The balance is parsed from its string form, so it must hold a whole number; the angle
        // used for the reward is 360 minus the spin's remainder mod 360, e.g. degree 450 gives 360
        // - 90 = 270 and degree 0 gives 360.
        int currentCoins = Integer.parseInt(snapshot.child("ads").getValue().toString());

        // Convert degrees to coins
        // ========================================
        currentCoins += Integer.parseInt(activity.coinsForDegree(360 - (activity.degree % 360)));

        // Update data with the addition
        // ========================================
        HashMap<String, Object> map = new HashMap<>();
        // Only the ads child is written; updateChildren leaves the user's other children as they
        // are.
        map.put("ads", currentCoins);
        activity.usersRef.child(activity.currentUser.getUid())
                 .updateChildren(map)
                 .addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                // The history record is written only when the balance update succeeded, so a
                // failed update leaves no history entry.
                if(task.isSuccessful()) {
                    Toast.makeText(activity, "Coins added successfully!", Toast.LENGTH_SHORT).show();

                    // Add the history record to the database
                    // ========================================
                    // Initialize the database
                    // ========================================
                    DatabaseReference historyReference = FirebaseDatabase.getInstance().getReference().child("History Coins").child(activity.currentUser.getUid());
                    HashMap<String, Object> historyEntry = new HashMap<>();

                    // Create request info and send it to Firebase
                    // ========================================
                    String taskName            = activity.getString(R.string.Complete_Mission);
                    String provider            = activity.getString(R.string.Lucky_Spin);
                    // The same angle expression as above is reused, so the text shows the same
                    // coin amount that was added.
                    String message             = taskName + " " + provider + " " + activity.coinsForDegree(360 - (activity.degree % 360)) + " " + activity.getString(R.string.coins);
                    String coinsToOffer        = activity.coinsForDegree(360 - (activity.degree % 360));
                    // push().getKey() creates a unique, time-ordered key locally without writing
                    // anything; the entry is stored under that key below.
                    String id                  = historyReference.push().getKey();
                    String phone               = activity.getString(R.string.Lucky_Spin) + " " + activity.coinsForDegree(360 - (activity.degree % 360)) + " " + activity.getString(R.string.coins);

                    historyEntry.put("type", "History Coins");
                    historyEntry.put("amount", message);
                    historyEntry.put("phone", phone);
                    historyEntry.put("name", " ");
                    historyEntry.put("ID PUBG MOBILE", coinsToOffer);
                    AppUtils.putUidAndId(activity.currentUser, historyEntry, "uid", "id", id);
                    historyEntry.put("status", activity.getString(R.string.Successfully_Completed));
                    historyEntry.put("image", "https://c.top4top.io/p_2202laup91.png");
                    // Completion of this write is not observed, so the success toast shown earlier
                    // does not depend on it.
                    historyReference.child(id).setValue(historyEntry);
                } else
                    Toast.makeText(activity, AppUtils.newStringBuilder("Failed").append(task.getException().getMessage()).toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // Fires when the read is denied or fails; the balance is left unchanged.
        Toast.makeText(activity, AppUtils.newStringBuilder("Error").append(error.getMessage()).toString(), Toast.LENGTH_SHORT).show();
    }
}
