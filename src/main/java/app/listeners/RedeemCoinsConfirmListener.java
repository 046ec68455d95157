/*
 * Subclasses pass one item's price and labels to the constructor. onClick checks the field,
 * compares the coins shown on screen with the price, then lowers the user's coins and, only after
 * that write succeeds, stores the request and reports it. The request map is filled after the
 * write starts, but both the click and the completion callback run on the main thread, so the
 * callback always sees the full map. The confirm button is disabled during the write and enabled
 * again only on failure.
 */
package app.listeners;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.database.DatabaseReference;
import com.norronia.earnmoneyapp.HistoryActivity;
import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.RedeemActivity;

import java.util.HashMap;

import app.util.AppUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * The Redeem confirm flow for one item, paid from Users/<uid>/coins: the confirm listeners that the
 * openers name and the tree lacks extend it with their item. Empty field: a toast. Enough coins:
 * coins lowered, a Withdraw/<uid>/<key> request, the Success dialog and a notification that opens
 * History. Else the Failed dialog.
 */
public class RedeemCoinsConfirmListener implements View.OnClickListener {
    public final RedeemActivity activity;
    public final EditText input;
    public final Dialog dialog;
    /**
     * One dialog serves both outcomes, so its type, title, text and confirm action are set anew on
     * every click.
     */
    public final SweetAlertDialog resultDialog;
    /**
     * The number of coins the item costs; a balance equal to it is enough.
     */
    private final int price;
    /**
     * type and item go into the request, idKey names the entry that holds the typed text, and
     * emptyMessage is the toast shown for an empty field.
     */
    private final String type, item, idKey, image, emptyMessage;

    public RedeemCoinsConfirmListener(RedeemActivity activity, EditText input, Dialog dialog, SweetAlertDialog resultDialog,
                                      int price, String type, String item, String idKey, String image, String emptyMessage) {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
        this.resultDialog = resultDialog;
        this.price = price;
        this.type = type;
        this.item = item;
        this.idKey = idKey;
        this.image = image;
        this.emptyMessage = emptyMessage;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isEmpty(input)) {
            Toast.makeText(activity, emptyMessage, Toast.LENGTH_SHORT).show();
            return;
        }
        // The balance is parsed from the coins view on screen rather than read from the database;
        // text that is not a number throws here.
        int coins = AppUtils.readInt(activity.coinsText);
        // The form closes before either result dialog appears.
        dialog.dismiss();
        resultDialog.setConfirmText("Dismiss");
        // Example: a balance of 14000 against a price of 14500 fails, while 14500 passes and
        // leaves 0.
        if (coins < price) {
            resultDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
            resultDialog.setTitleText(activity.getString(R.string.Failed));
            resultDialog.setContentText(activity.getString(R.string.You_do_not_have_enough_coins));
            // Clears any listener that an earlier success left on this shared dialog.
            resultDialog.setConfirmClickListener(null);
            resultDialog.show();
            return;
        }
        DatabaseReference withdraw = AppUtils.getReference("Withdraw").child(activity.currentUser.getUid());
        // push generates a new, time-ordered key locally without a network call, so the key is
        // known before anything is written.
        String key = withdraw.push().getKey();
        HashMap<String, Object> request = new HashMap<>();
        // Disabling the button keeps a second tap from charging the user again while the write is
        // pending.
        v.setEnabled(false);
        // Writes the new balance, for example 20000 - 14500 = 5500; the request is stored only if
        // this write succeeds.
        activity.userRef.updateChildren(AppUtils.mapOf("coins", coins - price)).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // By this point the map below is complete; the completion of this write is not
                // awaited.
                withdraw.child(key).setValue(request);
                resultDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                resultDialog.setTitleText(activity.getString(R.string.Success));
                resultDialog.setContentText(activity.getString(R.string.request_redeem));
                resultDialog.setConfirmClickListener(SweetAlertDialog::dismissWithAnimation);
                resultDialog.show();
                notifyRequest();
            } else {
                // The button is enabled again only on failure so the user can retry; after a
                // success it stays disabled.
                v.setEnabled(true);
                Toast.makeText(v.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        request.put("type", type);
        request.put("amount", item);
        // Both amount and phone carry the item label.
        request.put("phone", item);
        request.put("name", " ");
        // The typed text is stored without trimming, under the key the subclass chose.
        request.put(idKey, input.getText().toString());
        AppUtils.putUidAndId(activity.currentUser, request, "uid", "id", key);
        // Every new request starts with the status Pending.
        request.put("status", "Pending");
        request.put("image", image);
    }

    /**
     * Called only after a successful balance write; builds a notification on channel id no that
     * opens HistoryActivity when tapped.
     */
    private void notifyRequest() {
        // The pattern waits 100 ms, vibrates 500 ms, waits 100 ms and vibrates 500 ms again;
        // autoCancel removes the notification when it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(activity, "no")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentText(item)
                .setVibrate(new long[]{100, 500, 100, 500})
                .setAutoCancel(true);
        AppUtils.setTitleAndSound(activity, R.string.Complete_Mission, builder, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        Intent intent = new Intent(activity, HistoryActivity.class);
        // CLEAR_TOP brings an existing HistoryActivity forward and closes the screens above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT means every such notification reuses one
        // PendingIntent.
        builder.setContentIntent(PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        // The fixed id 1 makes a later request replace the earlier notification instead of adding
        // another.
        NotificationManagerCompat.from(activity).notify(1, builder.build());
    }
}
