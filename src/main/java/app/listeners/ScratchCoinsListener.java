package app.listeners;

import com.norronia.earnmoneyapp.ScratchActivity;

import java.util.HashMap;
import java.util.Map;

import app.database.CollectionReference;
import app.database.DataError;
import app.database.Snapshot;
import app.database.ValueListener;

public class ScratchCoinsListener implements ValueListener{

    public final int coins;
    public final ScratchActivity scratchActivity;
    public final CollectionReference userDocument;

    public ScratchCoinsListener(ScratchActivity scratchActivity, int coins, CollectionReference userDocument){
        this.scratchActivity = scratchActivity;
        this.coins = coins;
        this.userDocument = userDocument;
    }

    @Override
    public void onCancelled(DataError error) {
    }

    @Override
    public void onDataChange(Snapshot dataSnapshot) {

        if (!dataSnapshot.exists()) {
            return;
        }

        int myCoins = Integer.parseInt(dataSnapshot.child("coins").getValue().toString());
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("coins", (int) (myCoins + coins));
        userDocument.updateChildren(data).addOnCompleteListener(new ScratchHistoryListener(this, coins));
    }
}
