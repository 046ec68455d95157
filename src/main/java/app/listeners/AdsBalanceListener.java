package app.listeners;

import java.util.HashMap;
import java.util.Map;

import app.database.CollectionReference;
import app.database.DataError;
import app.database.Snapshot;
import app.database.ValueListener;

public class AdsBalanceListener implements ValueListener{

    public final int adsReward;
    public final GameView parent;
    public final  CollectionReference userDocument;

    public AdsBalanceListener(GameView parent, int adsReward, CollectionReference userDocument){
        this.parent = parent;
        this.adsReward = adsReward;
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

        int coins = Integer.parseInt(dataSnapshot.child("ads").getValue().toString());

        Map<String, Object> data = new HashMap<String, Object>();
        data.put("ads", (int) (coins + adsReward));

        userDocument.updateChildren(data).addOnCompleteListener(new FlappyRewardListener(this, adsReward));
    }
}
