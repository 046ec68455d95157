/*
 * Adds a fixed reward of 10 coins to the signed-in user's "ads" counter when the listened value
 * arrives, then records the reward in the user's coin history. onDataChange reads the current
 * count from the snapshot and writes the increased value through the activity's usersReference
 * under the user's uid. Only after that write succeeds does it push a new entry under "History
 * Coins"/uid. The activity's usersReference and currentUser must be set before this listener is
 * attached.
 */
package app.listeners;

import app.util.AppUtils;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norronia.earnmoneyapp.DiceActivity;
import com.norronia.earnmoneyapp.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;

public class DiceCoinsListener implements ValueEventListener {


    public final DiceActivity activity;

    public DiceCoinsListener(DiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {

        // Precondition: the snapshot has an "ads" child whose string form parses as an int. For a
        // stored 250, the value written back is 260.
        int newCoins = Integer.parseInt(snapshot.child("ads").getValue().toString()) + 10;
        HashMap<String, Object> coins = new HashMap<>();
        coins.put("ads", newCoins);

        // updateChildren changes only the "ads" key and leaves the user's other fields as they
        // are.
        activity.usersReference.child(activity.currentUser.getUid()).updateChildren(coins).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {

                if (task.isSuccessful()) {
                    Toast.makeText(activity, "Coins added", Toast.LENGTH_SHORT).show();
                    DatabaseReference historyReference = FirebaseDatabase.getInstance().getReference().child("History Coins").child(activity.currentUser.getUid());
                    HashMap<String, Object> historyEntry = new HashMap<>();
                    String amount = activity.getString(R.string.Complete_Mission) + " " + activity.getString(R.string.Lucky_Dice)
                            + " " + 10 + " " + activity.getString(R.string.coins);
                    // push() creates a new unique child key on the client. The same key names the
                    // history node and is also passed into the entry, so the record carries its
                    // own ID.
                    String documentId = historyReference.push().getKey();
                    String pointsText = activity.getString(R.string.Lucky_Dice) + " " + 10 + " " + activity.getString(R.string.coins);
                    historyEntry.put("type", "History Coins");
                    historyEntry.put("amount", amount);
                    historyEntry.put("phone", pointsText);
                    AppUtils.putNameAndValue(historyEntry, "name", " ", 10, "ID PUBG MOBILE");
                    AppUtils.putUidAndId(activity.currentUser, historyEntry, "uid", "id", documentId);
                    historyEntry.put("status", activity.getString(R.string.Successfully_Completed));
                    historyEntry.put("image", "https://a.top4top.io/p_2202w7hh41.png");
                    historyReference.child(documentId).setValue(historyEntry);

                } else {
                    // On failure the exception message is shown and no history entry is written.
                    Toast.makeText(activity, new StringBuilder("Error: ").append(task.getException().getMessage()).toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public void onCancelled(DatabaseError error) {

    }


}
