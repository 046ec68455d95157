/*
 * Handles the confirm button of a withdrawal dialog that trades 6000 coins for a fixed internet
 * bundle request. A click reads the coin balance shown on screen and writes the reduced balance to
 * the user's "ads" node. Only after that write succeeds does it store a pending request under
 * Withdraw/<uid>/<pushId>, show a success dialog and post a notification that opens the history
 * screen. When the balance is too low, it shows the same result dialog in error mode instead. The
 * input dialog and the result dialog are created by the caller; this class only dismisses or
 * reconfigures them.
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

public class ConfirmWithdrawListener implements View.OnClickListener {

    public final ShopActivity activity;
    public final EditText phoneInput;
    public final Dialog dialog;
    /**
     * Result dialog shared by both branches. Its type, title, text and confirm listener are
     * rewritten on every click, so no earlier state is relied on.
     */
    public final SweetAlertDialog resultDialog;

    public ConfirmWithdrawListener(ShopActivity activity,
                                   EditText phoneInput,
                                   Dialog dialog,
                                   SweetAlertDialog resultDialog) {
        this.activity = activity;
        this.phoneInput = phoneInput;
        this.dialog = dialog;
        this.resultDialog = resultDialog;
    }

    @Override
    public void onClick(View v) {
        // An empty phone field stops here with only a toast, and nothing is read from or written
        // to the database.
        if (AppUtils.isEmpty(phoneInput)) {
            Toast.makeText(activity, "اضع *كود المحافظه ثم رقم الخدمه*", Toast.LENGTH_SHORT).show();
        } else {
            DatabaseReference redeemRef = AppUtils.getReference("Withdraw").child(activity.user.getUid());
            HashMap<String, Object> coinsUpdate = new HashMap<>();
            // The balance is taken from the displayed text rather than the database, so it is only
            // as current as the last update of coinsText.
            int coins = AppUtils.readInt(activity.coinsText);
            HashMap<String, Object> request = new HashMap<>();
            // Exactly 6000 is enough. For example, 6000 leaves 0 and 7500 leaves 1500 written to
            // "ads", while 5999 goes to the error branch.
            if (coins >= 6000) {
                String phone = phoneInput.getText().toString();
                // push() generates a unique key on the client. The same id is used as the child
                // key and is also passed into the request map.
                String requestId = redeemRef.push().getKey();
                int remainingCoins = coins - 6000;
                coinsUpdate.put("ads", remainingCoins);
                // The button is disabled before the asynchronous update so repeated taps cannot
                // deduct the cost twice. It is enabled again only on failure.
                v.setEnabled(false);
                activity.userReference.updateChildren(coinsUpdate).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            // The request is written only after the deduction succeeded. The map
                            // is filled later in this same click, and this callback runs
                            // afterwards on the main thread, so the map is complete by then.
                            redeemRef.child(requestId).setValue(request);
                            dialog.dismiss();
                            resultDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                            resultDialog.setTitleText(activity.getString(R.string.Success));
                            resultDialog.setContentText(activity.getString(R.string.request_redeem));
                            SweetAlertDialog.OnSweetClickListener dismissListener = new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog materialDialog) {
                                    materialDialog.dismissWithAnimation();
                                }
                            };
                            resultDialog.setConfirmText("Dismiss");
                            // The listener is set again on every success because the error branch
                            // clears it to null.
                            resultDialog.setConfirmClickListener(dismissListener);
                            resultDialog.show();
                            Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                            // "no" is passed as the notification channel id.
                            NotificationCompat.Builder builder = new NotificationCompat.Builder(activity, "no");
                            builder.setSmallIcon(R.mipmap.ic_launcher);
                            builder.setContentText(" We 140 GB Super ");
                            AppUtils.setTitleAndSound(activity, R.string.Complete_Mission, builder, sound);
                            builder.setVibrate(new long[]{100, 500, 100, 500});
                            builder.setAutoCancel(true);
                            Intent historyIntent = new Intent(activity, HistoryActivity.class);
                            historyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            builder.setContentIntent(PendingIntent.getActivity(activity, 0, historyIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(activity);
                            // Because the id is fixed, each new success notification replaces the
                            // previous one instead of stacking.
                            int notificationId = 1;

                            notificationManager.notify(notificationId, builder.build());
                        } else {
                            // A failed update leaves the balance unchanged, so the button is
                            // enabled again for a retry while the input dialog stays open.
                            v.setEnabled(true);
                            Toast.makeText(v.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                // These entries are added after the completion listener is registered but before
                // it runs, so the map it writes already holds them.
                request.put("type", "We Internet");
                request.put("amount",  "We 140 GB Super");
                request.put("phone",   "We 140 GB Super");
                request.put("name", " ");
                request.put("we internet phone number", phone);
                AppUtils.putUidAndId(activity.user, request, "uid", "id", requestId);
                request.put("status", "Pending");
                request.put("image", "https://h.top4top.io/p_1985humbu3.jpg");
            } else {
                // The input dialog closes and the result dialog shows the not-enough-coins
                // message; nothing is written to the database.
                dialog.dismiss();
                resultDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                resultDialog.setTitleText(activity.getString(R.string.Failed));
                resultDialog.setContentText(activity.getString(R.string.You_do_not_have_enough_coins));
                resultDialog.setConfirmText("Dismiss");
                // Clearing the listener removes the one set by an earlier successful click.
                resultDialog.setConfirmClickListener(null);
                resultDialog.show();
            }

        }
    }
}
