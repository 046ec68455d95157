/*
 * Handles the confirm tap on the larger game-currency withdrawal form. It requires a player ID and
 * checks the balance parsed from the fragment's coin text against a fixed price of 240,000. With
 * enough coins, it writes the reduced balance to the user record and, only after that succeeds,
 * stores a pending request under Withdraw/<uid>/<pushId>. The alert passed in is reused to report
 * the outcome, and success also posts a notification that opens HistoryActivity.
 */
package app.redeem;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.database.DatabaseReference;
import com.norronia.earnmoneyapp.HistoryActivity;
import com.norronia.earnmoneyapp.R;

import java.util.HashMap;

import app.util.AppUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;

public class PubgLargeWithdrawListener implements View.OnClickListener {
    public final RedeemParentFragment fragment;
    public final EditText playerIdInput;
    public final Dialog dialog;
    public final SweetAlertDialog alertDialog;

    public PubgLargeWithdrawListener(RedeemParentFragment fragment, EditText playerIdInput,
                                     Dialog dialog, SweetAlertDialog alertDialog) {
        this.fragment = fragment;
        this.playerIdInput = playerIdInput;
        this.dialog = dialog;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        // A blank player ID stops here with a toast; the form stays open and nothing is written.
        if (AppUtils.isTextEmpty(playerIdInput)) {
            Toast.makeText(fragment.getContext(),
                    fragment.getString(R.string.Please_include_your_player_ID),
                    Toast.LENGTH_SHORT).show();
        } else {
            DatabaseReference withdrawRef = AppUtils.databaseChild("Withdraw")
                    .child(fragment.currentUser.getUid());

            final HashMap<String, Object> coinsUpdate = new HashMap<>();
            // The balance is whatever the coin view currently shows, not a fresh database read.
            final int coins = AppUtils.textToInt(fragment.coinsText);
            HashMap<String, Object> info = new HashMap<>();
            if (coins >= 240_000) {
                String playerId = playerIdInput.getText().toString();
                // push().getKey() only generates a unique key locally; the record under it is
                // written in the success callback.
                String requestId = withdrawRef.push().getKey();
                final int price = 240_000;
                // Writes an absolute balance, e.g. a shown 250,000 is stored as 10,000.
                coinsUpdate.put("coins", coins - price);
                // Disabling the button prevents a second deduction from a repeated tap while the
                // update is pending; only the failure branch re-enables it.
                v.setEnabled(false);
                // The request is stored only after the deduction succeeds, so a failed update
                // leaves no pending request.
                fragment.userRef.updateChildren(coinsUpdate).addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        // The puts into info come after registration, but the callback is
                        // delivered on the main thread after onClick returns, so the map is
                        // complete when stored.
                        withdrawRef.child(requestId).setValue(info);
                        dialog.dismiss();
                        // The alert passed in is converted to a success message rather than
                        // replaced.
                        alertDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                        alertDialog.setTitleText(fragment.getString(R.string.Success));
                        alertDialog.setContentText(fragment.getString(R.string.request_redeem));
                        alertDialog.setConfirmText("Dismiss");
                        alertDialog.setConfirmClickListener(dialog -> dialog.dismissWithAnimation());
                        alertDialog.show();
                        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        // Uses channel "no", which must match the channel registered on Android O
                        // and later for the notification to appear there.
                        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(fragment
                                .getContext(), "no")
                                .setSmallIcon(R.mipmap.ic_launcher)
                                .setContentText(" " + "32400 UC " )
                                .setContentTitle(fragment.getString(R.string.Complete_Mission))
                                .setSound(soundUri)
                                .setVibrate(new long[]{100, 500, 100, 500})

                                .setAutoCancel(true);
                        Intent intent = new Intent(fragment.getContext(), HistoryActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // Request code 0 with FLAG_UPDATE_CURRENT means all these notifications
                        // share one PendingIntent, updated in place.
                        PendingIntent contentIntent = PendingIntent.getActivity(fragment.getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        mBuilder.setContentIntent(contentIntent);
                        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(fragment.getContext());
                        // Fixed id 1: a new notification replaces the previous one.
                        notificationManager.notify(1, mBuilder.build());
                    } else {
                        // Re-enabling lets the user retry; the form and alert remain open.
                        v.setEnabled(true);
                        Toast.makeText(v.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
                // These entries form the request body; the player ID has its own key, while
                // "amount" and "phone" both carry the package label.
                info.put("type", "PUBG MOPILE");
                info.put("amount", "PUBG $400 (32400uc)");
                info.put("phone", "PUBG $400 (32400uc)");
                info.put("name", " ");
                info.put("ID PUBG MOBILE", playerId);
                AppUtils.putUidAndId(fragment.currentUser, info, "uid", "id", requestId);
                info.put("status", "Pending");
                info.put("image","https://j.top4top.io/p_2008gcd981.png");
            } else {
                // Not enough coins: the form closes and the same alert shows an error.
                dialog.dismiss();
                alertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                alertDialog.setTitleText(fragment.getString(R.string.Failed));
                alertDialog.setContentText(fragment.getString(R.string.You_do_not_have_enough_coins));
                alertDialog.setConfirmText("Dismiss");
                // Clears any confirm handler left on this alert by an earlier success.
                alertDialog.setConfirmClickListener(null);
                alertDialog.show();
            }
        }
    }
}
