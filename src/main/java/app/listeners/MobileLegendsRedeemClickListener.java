/*
 * Redeems a 3000-coin game-currency reward from the shop. After checking that a player ID was
 * typed, it reads the balance from the activity's coin label. With enough coins it writes the
 * reduced balance to the user's ads field, and only once that write succeeds does it save the
 * pending request under Withdraw/<uid>/<push key>, show a success alert and post a notification
 * that opens HistoryActivity. With too few coins it closes the input dialog and reuses the same
 * result alert as an error, with no database writes.
 */
package app.listeners;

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
import com.norronia.earnmoneyapp.ShopActivity;
import com.google.firebase.database.DatabaseReference;

import java.util.HashMap;

public class MobileLegendsRedeemClickListener implements View.OnClickListener {

    public final ShopActivity activity;

    public final Dialog dialog;
    /**
     * This result alert is shared by all outcomes, so each one resets its type, texts and confirm
     * handler before showing it.
     */
    public final SweetAlertDialog resultDialog;
    public final EditText input;

    public MobileLegendsRedeemClickListener(ShopActivity activity, EditText input, Dialog dialog, SweetAlertDialog resultDialog) {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
        this.resultDialog = resultDialog;
    }

    @Override
    public void onClick(View v) {
        // Without a player ID the click ends here, before any coin check or write.
        if (AppUtils.isEmpty(input)) {
            AppUtils.showToast(activity, R.string.Please_include_your_player_ID, activity, Toast.LENGTH_SHORT);
            return;
        }
        DatabaseReference withdrawReference = AppUtils.getReference("Withdraw").child(activity.user.getUid());
        HashMap<String, Object> coinsUpdate = new HashMap<>();
        // The balance comes from the coin label's text rather than a database read, so it reflects
        // whatever that label last showed.
        int userCoins = AppUtils.readInt(activity.coinsText);
        HashMap<String, Object> request = new HashMap<>();
        // The check is inclusive; for example 3200 coins leaves 200 written as the new ads value,
        // and 2999 takes the error branch.
        if (userCoins >= 3000) {
            String playerId = input.getText().toString();
            // The push key is created locally, so the request id exists before the coin update
            // starts.
            String requestId = withdrawReference.push().getKey();
            coinsUpdate.put("ads", userCoins - 3000);

            // Keeping the button disabled during the update stops a double tap from deducting
            // twice; it is re-enabled only if the update fails.
            v.setEnabled(false);
            activity.userReference
                    .updateChildren(coinsUpdate)
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            if (task.isSuccessful()) {
                                // The request fields are put into the map after this listener is
                                // attached, but the callback fires later on the main thread, so
                                // the map is complete by the time it is saved.
                                withdrawReference.child(requestId).setValue(request);

                                dialog.dismiss();
                                resultDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                                resultDialog.setTitleText(activity.getString(R.string.Success));
                                resultDialog.setContentText(activity.getString(R.string.request_redeem));
                                SweetAlertDialog.OnSweetClickListener dismissCallback = new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog materialDialog) {
                                        materialDialog.dismissWithAnimation();
                                    }
                                };
                                resultDialog.setConfirmText("Dismiss");
                                resultDialog.setConfirmClickListener(dismissCallback);
                                resultDialog.show();

                                Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                                NotificationCompat.Builder builder = new NotificationCompat.Builder(activity, "no");
                                builder.setSmallIcon(R.mipmap.ic_launcher);
                                builder.setContentText(" 278 Diamonds ");
                                AppUtils.setTitleAndSound(activity, R.string.Complete_Mission, builder, notificationSound);
                                builder.setVibrate(new long[]{100, 500, 100, 500});
                                builder.setAutoCancel(true);

                                Intent resultIntent = new Intent(activity, HistoryActivity.class);
                                // CLEAR_TOP brings an existing HistoryActivity forward by
                                // finishing the activities above it in the task.
                                resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                // Request code 0 with FLAG_UPDATE_CURRENT reuses a single pending
                                // intent and updates its extras.
                                PendingIntent resultPendingIntent = PendingIntent.getActivity(activity, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                                builder.setContentIntent(resultPendingIntent);
                                NotificationManagerCompat notificationManager =
                                        NotificationManagerCompat.from(activity);

                                // Reusing id 1 replaces any earlier redeem notification rather
                                // than adding another.
                                int notificationId = 1;
                                // Builds the notification and issues it.
                                notificationManager.notify(notificationId, builder.build());


                            } else {
                                // A failed update saves no request and frees the button for
                                // another attempt; the toast shows the task's exception message.
                                v.setEnabled(true);
                                Toast.makeText(v.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

            request.put("type", "MOBILE LEGENDS");
            request.put("amount", "MOBILE LEGENDS $5 (278 Diamonds)");
            request.put("phone", "MOBILE LEGENDS $5 (278 Diamonds)");
            request.put("name", " ");
            request.put("ID MOBILE LEGENDS", playerId);
            AppUtils.putUidAndId(activity.user, request, "uid", "id", requestId);
            request.put("status", "Pending");
            request.put("image", "https://g.top4top.io/p_2008ayvhp1.jpg");


        } else {
            dialog.dismiss();
            resultDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
            resultDialog.setTitleText(activity.getString(R.string.Failed));
            resultDialog.setContentText(activity.getString(R.string.You_do_not_have_enough_coins));
            resultDialog.setConfirmText("Dismiss");
            // Null removes any dismiss callback left on the shared alert by an earlier success.
            resultDialog.setConfirmClickListener(null);
            resultDialog.show();

        }
    }
}
