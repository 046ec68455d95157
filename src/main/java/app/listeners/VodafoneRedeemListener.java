/*
 * Confirm handler for a mobile data package in the shop. It requires a phone number, then compares
 * the shown balance with a fixed 10200 coins. When the balance is enough, it writes the reduced
 * "ads" value through activity.userReference. Only after that succeeds does it store a Pending
 * request under Withdraw/<uid>/<push key>, show the success alert and post a notification that
 * opens HistoryActivity. When the balance is short, nothing is written and the alert shows an
 * error.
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
import com.norronia.earnmoneyapp.ShopActivity;
import com.google.firebase.database.DatabaseReference;

import java.util.HashMap;
import java.util.Map;

import app.common.util.helpers.AppUtils;

public class VodafoneRedeemListener implements View.OnClickListener {
    public final Dialog dialog;
    /**
     * Holds the phone number saved in the request.
     */
    public final EditText phoneField;
    public final SweetAlertDialog progressDialog;
    public final ShopActivity activity;

    public VodafoneRedeemListener(ShopActivity activity, EditText phoneField,
                                    Dialog dialog, SweetAlertDialog progressDialog) {
        this.activity = activity;
        this.phoneField = phoneField;
        this.dialog = dialog;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isFieldEmpty(phoneField)) {

            // The message here is a fixed literal passed straight to Toast, not a string resource.
            Toast.makeText(activity,"اضع *كود المحافظه ثم رقم الخدمه*",Toast.LENGTH_SHORT).show();
            return;
        }


        DatabaseReference withdrawRef = AppUtils.getReference("Withdraw").child(
                activity.user.getUid());

        Map<String, Object> changes = new HashMap<>();

        // The balance comes from the on-screen coins text, not a database read.
        int userCoins = AppUtils.getIntValue(activity.coinsText);

        // Fixed price of the package; no separate reward count is kept.
        int coins = 10200;

        Map<String, Object> data = new HashMap<>();

        // Example: 12000 shown writes 1800 to "ads". Exactly 10200 writes 0. 10199 goes to the
        // error branch.
        if (userCoins >= coins) {

            String phoneNumber = phoneField.getText().toString();
            // Client-side push key, known before any write and stored inside the request.
            String reqId = withdrawRef.push().getKey();

            changes.put("ads", userCoins-coins);

            // Prevents a second charge from repeated taps; re-enabled only if the update fails.
            v.setEnabled(false);
            activity.userReference.updateChildren(changes).addOnCompleteListener(
                    new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            if (task.isSuccessful()) {
                                // The callback runs after onClick has filled the data map below,
                                // so the complete request is written. It is written only when the
                                // deduction succeeded.
                                withdrawRef.child(reqId).setValue(data);
                                dialog.dismiss();
                                progressDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                                progressDialog.setTitleText(activity.getString(R.string.Success));
                                progressDialog.setContentText(activity.getString(R.string.request_redeem));
                                SweetAlertDialog.OnSweetClickListener dismissCallback = new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog dialog) {
                                                dialog.dismissWithAnimation();
                                            }
                                        };
                                // confirm button text and its click callback
                                progressDialog.setConfirmText("Dismiss");
                                progressDialog.setConfirmClickListener(dismissCallback);
                                progressDialog.show();

                                Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(
                                        activity,
                                        "no");
                                notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
                                notificationBuilder.setContentText(
                                        " Vodafone 200 GB Super "
                                );
                                AppUtils.setShopNotificationContent(activity,R.string.Complete_Mission,notificationBuilder,
                                        alarmSound);
                                // Milliseconds: wait 100, vibrate 500, pause 100, vibrate 500.
                                notificationBuilder.setVibrate(new long[]{100, 500, 100, 500});
                                notificationBuilder.setAutoCancel(true);
                                Intent intent = new Intent(activity, HistoryActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                // Request code 0 with FLAG_UPDATE_CURRENT reuses one
                                // PendingIntent; CLEAR_TOP brings an open HistoryActivity forward.
                                notificationBuilder.setContentIntent(PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
                                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(activity);
                                // The shared id 1 makes this notification replace any earlier one.
                                notificationManager.notify(1, notificationBuilder.build());} else {
                                v.setEnabled(true);
                                // Re-enables retry and shows the failed task's exception message.
                                Toast.makeText(v.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                                }
                        }
                    }
            );

            data.put("type", "Vodafone Internet");
            // Amount and phone hold the same package label.
            data.put("amount", "Vodafone " + "200 GB Super");
            data.put("phone", "Vodafone " + "200 GB Super");
            data.put("name", " ");
            data.put("Vodafone internet phone number", phoneNumber);
            AppUtils.putUidAndId(activity.user, data, "uid",
                    "id", reqId);
            // Each request starts with status Pending, followed by an image link.
            data.put("status", "Pending");
            data.put("image", "https://g.top4top.io/p_1985v5y7w2.png");
        }

        else {
            // Balance below 10200: the input dialog closes and the shared alert shows the
            // not-enough-coins error.
            dialog.dismiss();
            progressDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
            progressDialog.setTitleText(activity.getString(R.string.Failed));
            progressDialog.setContentText(
                    activity.getString(R.string.You_do_not_have_enough_coins));
            progressDialog.setConfirmText("Dismiss");
            // Clears any confirm callback left on the shared alert.
            progressDialog.setConfirmClickListener(null);
            progressDialog.show();
        }
    }
}
