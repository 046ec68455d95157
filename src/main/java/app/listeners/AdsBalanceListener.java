/*
 * Adds a fixed ad reward to the user's "ads" balance. It reads the current value from a snapshot
 * of the user node and writes back the sum through updateChildren on that node. The write's
 * completion goes to FlappyRewardListener together with the reward amount, and this listener,
 * which carries the game view, is passed along with it.
 */
package app.listeners;

import java.util.HashMap;
import java.util.Map;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ValueEventListener;

public class AdsBalanceListener implements ValueEventListener{

    public final int adsReward;
    public final GameView parent;
    public final  DatabaseReference userDocument;

    public AdsBalanceListener(GameView parent, int adsReward, DatabaseReference userDocument){
        this.parent = parent;
        this.adsReward = adsReward;
        this.userDocument = userDocument;
    }



    @Override
    public void onCancelled(DatabaseError error) {
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {

        // A missing user node is ignored, so no balance is created and no reward is written.
        if (!dataSnapshot.exists()) {
            return;
        }

        // The stored value is turned into text and parsed, so it can be kept as a number or as a
        // numeric string; e.g. 120 with a reward of 5 writes 125.
        int coins = Integer.parseInt(dataSnapshot.child("ads").getValue().toString());

        Map<String, Object> data = new HashMap<String, Object>();
        data.put("ads", coins + adsReward);

        userDocument.updateChildren(data).addOnCompleteListener(new FlappyRewardListener(this, adsReward));
    }
}
