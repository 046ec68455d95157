/*
 * Handles the confirm tap of a redeem dialog that asks for a phone number. It parses the balance
 * from the activity's coins text and, at 10200 coins or more, writes the reduced coins value to
 * userRef. When that update succeeds it writes a pending request under Withdraw/uid/pushed-key,
 * shows a success alert and posts a notification leading to HistoryActivity. If the update fails,
 * the button is re-enabled and the error is toasted. Below the price the input dialog closes and
 * the progress alert shows the not-enough-coins error.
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

public class RedeemVodafoneListener implements View.OnClickListener {

    public final RedeemActivity activity;
    public final EditText phoneField;
    public final Dialog dialog;
    public final SweetAlertDialog progressDialog;

    public RedeemVodafoneListener(RedeemActivity activity, EditText phoneField, Dialog dialog, SweetAlertDialog progressDialog) {
        this.activity = activity;
        this.phoneField = phoneField;
        this.dialog = dialog;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onClick(View v) {
        // An empty phone field shows a fixed toast and returns, and both dialogs stay open.
        if (AppUtils.isEmpty(phoneField)) {
            Toast.makeText(activity, "اضع *كود المحافظه ثم رقم الخدمه*", Toast.LENGTH_SHORT).show();
            return;
        }
        DatabaseReference withdrawCollection =  AppUtils.getReference("Withdraw").child(activity.currentUser
                .getUid());
        HashMap<String, Object> coinsUpdate = new HashMap<>();
        // The coin count is taken from the displayed text, not re-read from the database.
        int coins = AppUtils.parseInt(activity.coinsText);
        HashMap<String, Object> withdrawData = new HashMap<>();
        // Declared outside the branch but assigned exactly once, so it stays effectively final and
        // the anonymous callback can capture it.
        String docId;
        // 10200 is the price. For example, 15000 coins writes back 4800, 10200 writes back 0, and
        // 10199 shows the error alert.
        if (coins >= 10200) {
            String phoneNumber = phoneField.getText().toString();
            docId = withdrawCollection.push().getKey();
            coinsUpdate.put("coins" , coins - 10200);
            // The button stays disabled while the update is in flight so repeated taps cannot
            // deduct twice; only a failure re-enables it.
            v.setEnabled(false);
            activity.userRef.updateChildren(coinsUpdate).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if (task.isSuccessful()) {
                        // Written only after the deduction succeeded, so no request exists without
                        // a matching deduction; the write's result is not checked.
                        withdrawCollection.child(docId).setValue(withdrawData);
                        dialog.dismiss();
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
                        // The same progress alert instance becomes the success dialog; a tap on
                        // its confirm button dismisses it with animation.
                        progressDialog.show();
                        Uri ringtoneUri =
                                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        NotificationCompat.Builder builder =
                                new NotificationCompat.Builder(activity, "no");
                        builder.setSmallIcon(R.mipmap.ic_launcher);
                        builder.setContentText(" Vodafone 200 GB Super ");
                        AppUtils.setNotificationText(activity, R.string.Complete_Mission,
                                builder, ringtoneUri);
                        builder.setVibrate(new long[]{100L, 500L, 100L, 500L});
                        builder.setAutoCancel(true);
                        Intent intent = new Intent(activity, HistoryActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        builder.setContentIntent(PendingIntent.getActivity(activity, 0,
                                intent,
                                PendingIntent.FLAG_UPDATE_CURRENT));
                        // Id 1 is reused, so this notification replaces any earlier redeem
                        // notification.
                        NotificationManagerCompat.from(activity).notify(1, builder.build());
                    } else {
                        // The deduction did not apply, so the user can tap confirm again.
                        v.setEnabled(true);
                        Toast.makeText(v.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // The map is completed here, after the callback is registered. The callback runs on
            // the main thread only after this handler returns, so the record is written with all
            // these fields.
            withdrawData.put("type", "Vodafone Internet");
            withdrawData.put("amount", "Vodafone 200 GB Super");
            withdrawData.put("phone", "Vodafone 200 GB Super");
            withdrawData.put("name", " ");
            withdrawData.put("Vodafone internet phone number", phoneNumber);
            AppUtils.putUserIds(activity.currentUser, withdrawData, "uid", "id",
                    docId);
            withdrawData.put("status", "Pending");
            withdrawData.put("image", "https://g.top4top.io/p_1985v5y7w2.png");
        } else {
            // Too few coins: no database write happens, and the confirm listener is reset so the
            // shared alert does not keep a callback from an earlier success.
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
