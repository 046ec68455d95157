/*
 * Credits a scratch-card win. From a snapshot of the user node it reads "coins", writes back that
 * value plus the amount won, and passes the write's completion to ScratchHistoryListener with the
 * amount. It extends ScratchCardScreen and also fills that type's activity field, so the next step
 * can reach the activity through either field.
 */
package app.listeners;

import com.norronia.earnmoneyapp.ScratchActivity;

import java.util.HashMap;
import java.util.Map;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ValueEventListener;

public class ScratchCoinsListener extends ScratchCardScreen implements ValueEventListener{

    public final int coins;
    public final ScratchActivity scratchActivity;
    public final DatabaseReference userDocument;

    public ScratchCoinsListener(ScratchActivity scratchActivity, int coins, DatabaseReference userDocument){
        this.scratchActivity = activity = scratchActivity;
        this.coins = coins;
        this.userDocument = userDocument;
    }

    @Override
    public void onCancelled(DatabaseError error) {
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {

        // A missing user node stops here, so nothing is written.
        if (!dataSnapshot.exists()) {
            return;
        }

        // Parsing through toString accepts a stored number or numeric string; e.g. 300 coins and a
        // win of 50 writes 350.
        int myCoins = Integer.parseInt(dataSnapshot.child("coins").getValue().toString());
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("coins", myCoins + coins);
        userDocument.updateChildren(data).addOnCompleteListener(new ScratchHistoryListener(this, coins));
    }
}
