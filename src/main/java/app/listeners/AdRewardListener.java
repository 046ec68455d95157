/*
 * Reads the user's record when it arrives from the database, adds a fixed reward to its "ads"
 * child and writes the sum back with a partial update. The listener holds the view, the reward and
 * the same user reference it later writes to. Once the write task finishes, completion goes to a
 * CoinRewardListener built from this listener and the reward. A missing record ends the call
 * without any write, and a cancelled read is ignored.
 */
package app.listeners;

import com.google.android.gms.tasks.Task;
import com.norronia.earnmoneyapp.GameView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;

/**
 * Adds a reward to the user's "ads" value
 */
public class AdRewardListener implements ValueEventListener {

    /**
     * Game view
     */
    public final GameView view;

    /**
     * Reward value
     */
    public final int reward;

    /**
     * Database reference
     */
    public final DatabaseReference reference;

    /**
     * Class Constructor
     */
    public AdRewardListener(
            final GameView gameView,
            final int rewardValue,
            final DatabaseReference userReference) {
        this.view = gameView;
        this.reward = rewardValue;
        this.reference = userReference;
    }

    /**
     * Get the current "ads" value, add the reward to it and update it
     *
     * @param userSnapshot The user's snapshot
     */
    @Override
    public void onDataChange(final DataSnapshot userSnapshot) {

        // The snapshot is the whole user node, and its "ads" child is read below. With no node
        // there is nothing to add to, so no write is made.
        if (!userSnapshot.exists()) {
            // If there is no data at the reference location
            return;
        }

        // Get the current value
        int amount = Integer.parseInt(userSnapshot.child("ads").getValue().toString());

        // Create new Map
        HashMap<String, Object> map = new HashMap<>();

        // Add the reward to the old value
        map.put("ads", amount + reward);

        // updateChildren touches only the "ads" key and leaves the user's other children as they
        // are. For example, an "ads" value of 40 with a reward of 10 writes 50.
        final Task updateTask = this.reference.updateChildren(map);
        // The completion listener receives this object and the reward, so both are available to it
        // after the write task ends.
        updateTask.addOnCompleteListener(new CoinRewardListener(this, reward));
    }

    /**
     * On ErrorListener
     */
    @Override
    public void onCancelled(final DatabaseError databaseError) {}
}
