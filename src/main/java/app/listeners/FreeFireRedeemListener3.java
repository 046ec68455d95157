/*
 * Handles the confirm tap of a redeem dialog that takes a player id, at a fixed price of 3000
 * coins. It checks the input, compares the displayed balance with the price and writes the lower
 * balance to the user's node. When that update succeeds, it stores a pending request under
 * Withdraw/<uid>/<new key>. It then shows a success alert on the shared wait dialog and posts a
 * notification leading to HistoryActivity. Otherwise the wait dialog shows an error or a toast
 * reports the failure.
 */
package app.listeners;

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

import app.util.AppUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norronia.earnmoneyapp.HistoryActivity;
import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.RedeemActivity;
import com.google.firebase.database.DatabaseReference;

import java.util.HashMap;

public class FreeFireRedeemListener3 implements View.OnClickListener {
    public final RedeemActivity activity;
    /**
     * Its text is taken as the player id only after the empty check passes.
     */
    public final EditText input;
    public final Dialog dialog;
    public final SweetAlertDialog waitDialog;

    public FreeFireRedeemListener3(RedeemActivity activity, EditText input, Dialog dialog, SweetAlertDialog waitDialog) {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
        this.waitDialog = waitDialog;
    }

    @Override
    public void onClick(View view) {
        // Nothing is read or written when the field is empty; only a toast is shown.
        if (AppUtils.isInputEmpty(input)) {
            AppUtils.showRedeemToast(activity, R.string.Please_include_your_player_ID, activity, Toast.LENGTH_SHORT);
        } else {

            DatabaseReference withdrawReference = AppUtils.databaseRef("Withdraw").child(activity.currentUser.getUid());
            HashMap<String, Object> coinsUpdate = new HashMap<>();
            // Taken from the activity's displayed coin text, not queried again from the database.
            int coins = AppUtils.readInt(activity.coinsText);
            HashMap<String, Object> redeemDetails = new HashMap<>();
            // At a balance of 3000 the stored value becomes 0; at 4200 it becomes 1200; below 3000
            // the error branch runs.
            if (coins >= 3000) {
                String playerId = this.input.getText().toString();
                // A client-made key from push(), known before any write is sent.
                String requestId = withdrawReference.push().getKey();
                coinsUpdate.put("coins", coins - 3000);
                // Prevents a double charge from repeated taps while the update is pending; success
                // leaves it disabled.
                view.setEnabled(false);
                // Storing the request depends on this update succeeding, so a failed deduction
                // leaves no request.
                activity.userRef.updateChildren(coinsUpdate).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            // By the time this main-thread callback runs, onClick has returned and
                            // the request fields below have all been added.
                            withdrawReference.child(requestId).setValue(redeemDetails);
                            dialog.dismiss();
                            waitDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                            waitDialog.setTitleText(activity.getString(R.string.Success));
                            waitDialog.setContentText(activity.getString(R.string.request_redeem));
                            waitDialog.setConfirmText("Dismiss");
                            waitDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog alertDialog) {
                                    alertDialog.dismissWithAnimation();
                                }
                            });
                            // The same dialog object moves from its earlier state to a success
                            // alert with a Dismiss button.
                            waitDialog.show();



                            Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                            NotificationCompat.Builder builder = new NotificationCompat.Builder(activity, "no");
                            builder.setSmallIcon(R.mipmap.ic_launcher);
                            builder.setContentText(" 583 Diamonds ");
                            AppUtils.setTitleAndSound(activity, R.string.Complete_Mission, builder, sound);
                            // Pattern in milliseconds: wait 100, buzz 500, wait 100, buzz 500.
                            builder.setVibrate(new long[]{100, 500, 100, 500});

                            builder.setAutoCancel(true);
                            Intent resultIntent = new Intent(activity, HistoryActivity.class);
                            // Reuses an existing HistoryActivity on the back stack instead of
                            // opening a second copy above it.
                            resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            builder.setContentIntent(PendingIntent.getActivity(
                                    activity,
                                    0,
                                    resultIntent,
                                    PendingIntent.FLAG_UPDATE_CURRENT
                            ));
                            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(activity);
                            // A fixed id of 1 means each new redeem notification overwrites the
                            // last.
                            notificationManager.notify(1, builder.build());

                        } else {
                            // The balance update failed, so the user can tap again; the error
                            // message comes from the task.
                            view.setEnabled(true);
                            Toast.makeText(view.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                // The product label is stored in both "amount" and "phone", and the player id has
                // its own key.
                redeemDetails.put("type", "FREE FIRE");
                redeemDetails.put("amount", "FREE $ 5.00 (583 Diamonds)");
                redeemDetails.put("phone", "FREE $ 5.00 (583 Diamonds)");
                redeemDetails.put("name", " ");
                redeemDetails.put("ID FREE FIRE", playerId);
                // Passes the new requestId and the key names "uid" and "id" together with the map.
                AppUtils.putUserIds(activity.currentUser, redeemDetails, "uid", "id", requestId);

                redeemDetails.put("status", "Pending");
                redeemDetails.put("image", "https://f.top4top.io/p_2008h9z201.png");

            } else {
                // Insufficient balance: nothing is stored and the input dialog is closed before
                // the error alert appears.
                dialog.dismiss();
                waitDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                waitDialog.setTitleText(activity.getString(R.string.Failed));
                waitDialog.setContentText(activity.getString(R.string.You_do_not_have_enough_coins));
                waitDialog.setConfirmText("Dismiss");
                // Clears a confirm callback that an earlier success may have left on this shared
                // dialog.
                waitDialog.setConfirmClickListener(null);
                waitDialog.show();

            }


        }

    }
}
