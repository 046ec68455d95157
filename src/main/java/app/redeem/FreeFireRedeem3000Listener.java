/*
 * Redeems 3000 coins for a Free Fire package of 583 diamonds. A tap first checks that a player ID
 * was typed, then reads the balance shown in freeFragment.coinsText. If that covers the cost, the
 * reduced balance is written to userCoinsRef. Only after that write succeeds is a Pending request
 * stored under Withdraw, then the user's uid, then a new push key; the redeem dialog then closes,
 * the shared SweetAlertDialog shows success, and a notification opening HistoryActivity is posted.
 * A failed write re-enables the button and shows the error, and a short balance shows a failure
 * alert instead.
 */
package app.redeem;

import app.util.AppUtils;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.NotificationCompat;
import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norronia.earnmoneyapp.HistoryActivity;
import com.norronia.earnmoneyapp.R;
import com.google.firebase.database.DatabaseReference;

import java.util.HashMap;

public class FreeFireRedeem3000Listener implements View.OnClickListener {
    public final EditText playerIdInput;
    public final SweetAlertDialog materialDialog;
    public final Dialog dialog;
    public final FreeFragment freeFragment;

    public FreeFireRedeem3000Listener(FreeFragment freeFragment, EditText playerIdInput, Dialog dialog, SweetAlertDialog materialDialog) {
        this.freeFragment = freeFragment;
        this.playerIdInput = playerIdInput;
        this.dialog = dialog;
        this.materialDialog = materialDialog;
    }

    @Override
    public void onClick(View v) {

        // Checked before any database work, so an empty ID never changes the balance.
        if (AppUtils.isEmpty(playerIdInput)) {
            Toast.makeText(freeFragment.getContext(), freeFragment.getString(R.string.Please_include_your_player_ID), Toast.LENGTH_SHORT).show();
            return;
        }

        DatabaseReference withdrawRef = AppUtils.getReference("Withdraw").child(freeFragment.currentUser.getUid());
        final HashMap<String, Object> coinsUpdate = new HashMap<>();
        // The balance comes from the displayed text, not from a fresh database read, so it is only
        // as current as the last update of that view.
        int coins = AppUtils.readInt(freeFragment.coinsText);
        String id;
        final HashMap<String, Object> withdrawData = new HashMap<>();

        // Example: a shown balance of 3500 passes and 500 is written back as the new coins value;
        // a balance of 2999 takes the failure branch.
        if (coins >= 3000) {
            String playerId = playerIdInput.getText().toString();
            // push generates the key on the device, so the id is known here and can be stored
            // inside the request as well as used as its path.
            id = withdrawRef.push().getKey();
            coinsUpdate.put("coins", coins - 3000);
            // The button stays disabled while the deduction is in flight so a second tap cannot
            // deduct again; only the failure branch turns it back on.
            v.setEnabled(false);
            freeFragment.userCoinsRef.updateChildren(coinsUpdate).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if (task.isSuccessful()) {
                        // The request is written only after the coins are gone, and the result of
                        // this write is not awaited or checked.
                        withdrawRef.child(id).setValue(withdrawData);
                        dialog.dismiss();
                        // The same SweetAlertDialog is reused for success and failure, so its
                        // type, texts and confirm listener are set again on every path.
                        materialDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                        materialDialog.setTitleText(freeFragment.getString(R.string.Success));
                        materialDialog.setContentText(freeFragment.getString(R.string.request_redeem));
                        materialDialog.setConfirmText("Dismiss");
                        materialDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                dialog.dismissWithAnimation();
                            }
                        });
                        materialDialog.show();

                        String channelId = "no";
                        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                        NotificationCompat.Builder builder = new NotificationCompat.Builder(freeFragment.getContext(), channelId);
                        builder.setSmallIcon(R.mipmap.ic_launcher);
                        builder.setContentText(" 583 Diamonds "); // Title message top of notification
                        builder.setContentTitle(freeFragment.getString(R.string.Complete_Mission)); // message when looking at the notification, second line
                        builder.setSound(alarmSound);
                        builder.setVibrate(new long[]{100, 500, 100, 500});
                        builder.setAutoCancel(true);  //To remove the notification from the mobile screen once it is clicked or clear button is pressed
                        Intent intent = new Intent(freeFragment.getContext(), HistoryActivity.class);  // Activity when the user click on the notification
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // Request code 0 with FLAG_UPDATE_CURRENT makes every redeem reuse one
                        // PendingIntent, updating it rather than creating another.
                        PendingIntent pendingIntent = PendingIntent.getActivity(freeFragment.getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setContentIntent(pendingIntent);
                        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(freeFragment.getContext());
                        // The fixed id 1 means a later redeem replaces this notification instead
                        // of adding a second one.
                        notificationManager.notify(1, builder.build());

                    } else {
                        v.setEnabled(true);
                        Toast.makeText(v.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

            });
            // The map is filled after the listener is registered; this works because the
            // completion callback is delivered later on the main thread, after onClick has
            // returned.
            withdrawData.put("type", "FREE FIRE");
            withdrawData.put("amount", "FREE $ 5.00 (583 Diamonds)");
            withdrawData.put("phone", "FREE $ 5.00 (583 Diamonds)");
            withdrawData.put("name", " ");
            withdrawData.put("ID FREE FIRE", playerId);
            // Adds the current user's uid and the push key to the request, under the key names uid
            // and id.
            AppUtils.putUidAndId(freeFragment.currentUser, withdrawData, "uid", "id", id);
            withdrawData.put("status", "Pending");
            withdrawData.put("image", "https://f.top4top.io/p_2008h9z201.png");
        } else {
            dialog.dismiss();
            materialDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
            materialDialog.setTitleText(freeFragment.getString(R.string.Failed));
            materialDialog.setContentText(freeFragment.getString(R.string.You_do_not_have_enough_coins));
            materialDialog.setConfirmText("Dismiss");
            // Clearing the confirm listener removes any success handler left on the shared dialog
            // by an earlier redeem.
            materialDialog.setConfirmClickListener(null);
            materialDialog.show();
        }
    }
}
