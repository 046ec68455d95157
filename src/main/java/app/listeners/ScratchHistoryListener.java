/*
 * Handles the completion of a task in the scratch card flow. If the task succeeded, it shows an
 * Arabic toast with the points earned. Whether or not the task succeeded, it then writes a history
 * record under "History Coins" for the current user. The record is keyed by a new push id and
 * holds text labels built from string resources and the point count.
 */
package app.listeners;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norronia.earnmoneyapp.R;

import java.util.HashMap;

import app.util.AppUtils;
import com.google.firebase.database.DatabaseReference;

public final class ScratchHistoryListener implements OnCompleteListener {
    public final ScratchCardScreen scratchCard;
    public final int points;

    @Override
    public final void onComplete(Task task) {
        // Only the toast depends on success; the history write below runs in both cases.
        if (task.isSuccessful()) {
            Toast.makeText(
                    scratchCard.activity,
                    " لقد حصلت علي "
                            + points +
                            " عمله ",
                    Toast.LENGTH_SHORT).show();
        }
        final DatabaseReference ref = AppUtils.collection("History Coins").child(scratchCard.activity.user.getUid());
        // For example, with 50 points this becomes the Complete_Mission string followed by "
        // Scratch 50 " and then the coins string.
        final String amount = scratchCard.activity.getString(R.string.Complete_Mission) + " Scratch "
                + points + " "
                + scratchCard.activity.getString(R.string.coins);
        // push().getKey() generates a new unique child key on the device, without contacting the
        // server. The same key is used as the record's node name and is also stored in the record
        // through putUserIds.
        final String id = ref.push().getKey();
        final String info = scratchCard.activity.getString(R.string.daily_scratching)
                + " "
                + points + " "
                + scratchCard.activity.getString(R.string.coins);
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "History Coins");
        map.put("amount", amount);
        map.put("phone", info);
        AppUtils.putNameAndValue(map, "name", " ", points, "ID PUBG MOBILE");
        AppUtils.putUserIds(scratchCard.activity.user, map, "uid", "id", id);
        map.put("status", scratchCard.activity.getString(R.string.Successfully_Completed));
        map.put("image", "https://k.top4top.io/p_2202ly5yl1.png");
        // The write is issued without a completion listener, so a failure here produces no
        // feedback.
        ref.child(id).setValue(map);
    }

    public ScratchHistoryListener(ScratchCardScreen scratchCard, int points) {
        this.scratchCard = scratchCard;
        this.points = points;
    }
}
