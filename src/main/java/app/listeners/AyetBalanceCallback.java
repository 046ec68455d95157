/*
 * Credits coins when the offerwall SDK reports a balance change. The reported available balance
 * goes to MainActivity.addCoins, a notification that opens ShopActivity is posted, and a completed
 * entry is written to the Realtime Database under "History Coins" for the signed-in user. The
 * listener keeps the MainActivity it was built with and reads its currentUser, so that activity
 * must have a non-null signed-in user when a balance change arrives.
 */
package app.listeners;

import android.app.PendingIntent;
import android.content.Intent;

import com.ayetstudios.publishersdk.interfaces.UserBalanceCallback;
import com.ayetstudios.publishersdk.messages.SdkUserBalance;
import com.norronia.earnmoneyapp.MainActivity;
import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.ShopActivity;

import java.util.HashMap;

import app.support.AppUtils;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class AyetBalanceCallback implements UserBalanceCallback {

    private final MainActivity activity;

    public AyetBalanceCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void userBalanceChanged(SdkUserBalance userBalance) {
        // Whatever getAvailableBalance reports is credited as-is; with 50 the user gets 50 coins
        // and the notification text reads "<offer message> 50 <coins>".
        int coins = userBalance.getAvailableBalance();
        activity.addCoins(coins);
        String message = activity.getString(R.string.You_completed_the_offer_and_received);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(activity, "no");
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentText(message + " " + coins + " " + activity.getString(R.string.coins));
        builder.setContentTitle(activity.getString(R.string.Complete_Mission));
        builder.setAutoCancel(true);
        Intent intent = new Intent(activity, ShopActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        builder.setContentIntent(PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(activity);
        // The redeem listeners also use notification id 1, so a newer notification replaces an
        // older one that is still showing.
        notificationManager.notify(1, builder.build());

        DatabaseReference historyReference = FirebaseDatabase.getInstance().getReference().child("History Coins").child(activity.currentUser.getUid());
        HashMap<String, Object> historyEntry = new HashMap<>();
        String historyTitle = activity.getString(R.string.Complete_Mission) + " AyetStudio " + coins + " " + activity.getString(R.string.coins);
        // push() makes a unique, time-ordered key on the client; the entry is stored under that
        // same key, and the key is also passed to putIds.
        String entryId = historyReference.push().getKey();
        String name = activity.getString(R.string.Complete_Mission) + " " + coins + " " + activity.getString(R.string.coins);
        historyEntry.put("type", "History Coins");
        historyEntry.put("amount", historyTitle);
        historyEntry.put("phone", name);
        AppUtils.putEntries(historyEntry, "name", " ", coins, "ID PUBG MOBILE");
        AppUtils.putIds(activity.currentUser, historyEntry, "uid", "id", entryId);
        historyEntry.put("status", activity.getString(R.string.Successfully_Completed));
        historyEntry.put("image", "https://e.top4top.io/p_22005c85q1.png");
        historyReference.child(entryId).setValue(historyEntry);
    }

    @Override
    public void initializationFailed() {}

    /**
     * The initial balance report is ignored; only later changes credit coins and write history.
     */
    @Override
    public void userBalanceInitialized(SdkUserBalance userBalance) {}
}
