/*
 * Handles the confirm tap of a redeem dialog. It requires a non-empty player ID and reads the
 * balance from the activity's coins text. With at least 9000 coins it writes the reduced balance
 * to the user's node, and only after that write succeeds does it store a pending request under
 * Withdraw/uid/pushed-key, show a success alert and post a notification that opens
 * HistoryActivity. If the update fails, the button is re-enabled and the error is toasted. With
 * too few coins the input dialog closes and the progress alert becomes an error message.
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

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norronia.earnmoneyapp.HistoryActivity;
import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.RedeemActivity;
import com.google.firebase.database.DatabaseReference;
import app.utils.AppUtils;

import java.util.HashMap;

public class RedeemLordsListener implements View.OnClickListener {

    public final RedeemActivity activity;
    public final EditText idField;
    public final Dialog dialog;
    public final SweetAlertDialog progressDialog;

    public RedeemLordsListener(RedeemActivity activity, EditText playerIdField, Dialog dialog, SweetAlertDialog progressDialog) {
        this.activity = activity;
        this.idField = playerIdField;
        this.dialog = dialog;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onClick(View v) {
        // An empty ID stops here with a toast, and both dialogs stay open so the user can type
        // one.
        if (AppUtils.isEmpty(idField)) {
            AppUtils.showToast(activity, R.string.Please_include_your_player_ID, activity, Toast.LENGTH_SHORT);
            return;
        }
        DatabaseReference withdrawCollection = AppUtils.getReference("Withdraw").child(activity.currentUser.getUid());
        HashMap<String, Object> coinsUpdate = new HashMap<>();
        // The balance comes from the displayed coins text, not from a fresh database read.
        int coins = AppUtils.parseInt(activity.coinsText);
        HashMap<String, Object> withdrawData = new HashMap<>();

        // 9000 is the price. For example, 12500 coins writes back 3500, exactly 9000 writes back
        // 0, and 8999 takes the else branch.
        if (coins >= 9000) {
            String playerId = idField.getText().toString();
            // push() only generates a unique key here; the request is written under that key
            // later, and the same key is also handed to putUserIds for the record.
            String docId = withdrawCollection.push().getKey();
            coinsUpdate.put("coins" , coins - 9000);
            // Disabling the button stops a second tap from deducting again while the update is
            // pending; it is turned back on only in the failure branch.
            v.setEnabled(false);
            activity.userRef.updateChildren(coinsUpdate).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if (task.isSuccessful()) {
                        // The request is written only once the deduction has succeeded, so a
                        // failed update leaves no request behind; this write's own result is not
                        // awaited.
                        withdrawCollection.child(docId).setValue(withdrawData);
                        dialog.dismiss();
                        // The same progress alert is switched to success type and refilled rather
                        // than replaced by a new dialog.
                        progressDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                        progressDialog.setTitleText(activity.getString(R.string.Success));
                        progressDialog.setContentText(activity.getString(R.string.request_redeem));
                        SweetAlertDialog.OnSweetClickListener dismissCallback = new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog shownDialog) {
                                shownDialog.dismissWithAnimation();
                            }
                        };
                        progressDialog.setConfirmText("Dismiss");
                        progressDialog.setConfirmClickListener(dismissCallback);
                        progressDialog.show();
                        Uri ringtoneUri =
                                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        NotificationCompat.Builder builder =
                                new NotificationCompat.Builder(activity, "no");
                        builder.setSmallIcon(R.mipmap.ic_launcher);
                        builder.setContentText(" 1500 Diamonds ");
                        AppUtils.setNotificationText(activity, R.string.Complete_Mission, builder,
                                ringtoneUri);
                        builder.setVibrate(new long[]{100L, 500L, 100L, 500L});
                        builder.setAutoCancel(true);
                        Intent intent = new Intent(activity, HistoryActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        builder.setContentIntent(PendingIntent.getActivity(activity, 0, intent,
                                PendingIntent.FLAG_UPDATE_CURRENT));
                        // Notification id 1 is fixed, so a later redeem replaces this notification
                        // instead of adding a second one.
                        NotificationManagerCompat.from(activity).notify(1, builder.build());
                    } else {
                        // The update did not apply, so the button comes back on and the user can
                        // retry.
                        v.setEnabled(true);
                        Toast.makeText(v.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // The map is filled after the listener is registered. The completion callback is
            // delivered on the main thread after this handler returns, so the map is complete by
            // the time it is written.
            withdrawData.put("type", "LORDS MOBILE");
            withdrawData.put("amount", "LORDS MOBILE (1500 Diamonds)");
            withdrawData.put("phone", "LORDS MOBILE (1500 Diamonds)");
            withdrawData.put("name", " ");
            withdrawData.put("ID LORDS MOBILE", playerId);
            AppUtils.putUserIds(activity.currentUser, withdrawData, "uid", "id", docId);
            withdrawData.put("status", "Pending");
            withdrawData.put("image", "https://c.top4top.io/p_2008wnu2w1.png");
        } else {
            // With too few coins nothing is written; clearing the confirm listener removes the
            // dismiss callback a previous success may have set on this shared alert.
            dialog.dismiss();
            progressDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
            progressDialog.setTitleText(activity.getString(R.string.Failed));
            progressDialog.setContentText(activity.getString(R.string.You_do_not_have_enough_coins));
            progressDialog.setConfirmText("Dismiss");
            progressDialog.setConfirmClickListener(null);
            progressDialog.show();
        }
    }
}
