/*
 * Handles the confirm button of a redeem dialog for a WE internet package. It requires a service
 * number and reads the displayed coin count. If the count covers the 6000 cost, it writes the
 * reduced "coins" value to the user's node and, only after that succeeds, stores a pending request
 * under Withdraw/<uid>/<pushed key>. Success turns the shared wait dialog into a success alert and
 * posts a notification that opens HistoryActivity. A failed write re-enables the button and shows
 * the error, and a balance below the cost shows an error alert with no writes.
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

import app.utils.AppUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norronia.earnmoneyapp.HistoryActivity;
import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.RedeemActivity;
import com.google.firebase.database.DatabaseReference;

import java.util.HashMap;
import java.util.Map;

public class WeRedeemClickListener implements View.OnClickListener {
    public final RedeemActivity activity;
    /**
     * Holds the service number the user types, read when confirm is tapped.
     */
    public final EditText paymentNumber;
    public final Dialog dialog;
    public final SweetAlertDialog waitDialog;
    public WeRedeemClickListener(RedeemActivity activity, EditText paymentNumber, Dialog dialog, SweetAlertDialog waitDialog) {
        this.activity = activity;
        this.paymentNumber = paymentNumber;
        this.dialog = dialog;
        this.waitDialog = waitDialog;
    }

    @Override
    public void onClick(View v) {

        // An empty field shows a fixed toast and returns before any database call.
        if (AppUtils.isEmpty(paymentNumber)) {
            Toast.makeText(activity, "اضع *كود المحافظه ثم رقم الخدمه*", Toast.LENGTH_SHORT).show();
            return;
        }

        DatabaseReference withdrawRef = AppUtils.reference("Withdraw").child(activity.currentUser.getUid());
        // The count is parsed from the visible text, so both the comparison and the new value
        // depend on what coinsText shows.
        int coins = AppUtils.readInt(activity.coinsText);
        Map<String, Object> coinsHashmap = new HashMap<>();
        Map<String, Object> sentHashmap = new HashMap<>();

        // For example, 7000 shown passes and "coins" becomes 1000, while 5999 leads to the error
        // alert.
        if (coins >= 6000) {

            final String phoneNumber = paymentNumber.getText().toString();
            // push() makes the key on the client, giving the request its id before the map is
            // built.
            final String requestId = withdrawRef.push().getKey();

            coinsHashmap.put("coins", coins - 6000);
            // Disabling the button blocks extra taps from starting another deduction while this
            // one is pending.
            v.setEnabled(false);
            activity.userRef.updateChildren(coinsHashmap).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if (task.isSuccessful()) {
                        // The request is written only after the deduction succeeds, so there is
                        // never a request without a charge; the result of this write is not
                        // checked.
                        withdrawRef.child(requestId).setValue(sentHashmap);
                        dialog.dismiss();
                        waitDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                        waitDialog.setTitleText(activity.getString(R.string.Success));
                        waitDialog.setContentText(activity.getString(R.string.request_redeem));
                        SweetAlertDialog.OnSweetClickListener dismissCallback = new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                dialog.dismissWithAnimation();
                            }
                        };
                        waitDialog.setConfirmText("Dismiss");
                        waitDialog.setConfirmClickListener(dismissCallback);
                        waitDialog.show();
                        final String CHANNEL_ID = "no";

                        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(activity, CHANNEL_ID);
                        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
                        mBuilder.setContentText(" We 140 GB Super ");
                        AppUtils.setRedeemNotificationContent(activity, R.string.Complete_Mission, mBuilder, sound);
                        mBuilder.setVibrate(new long[]{100, 500, 100, 500});
                        mBuilder.setAutoCancel(true);
                        Intent intent = new Intent(activity, HistoryActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                        PendingIntent resultPendingIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        mBuilder.setContentIntent(resultPendingIntent);

                        NotificationManagerCompat mNotificationManager = NotificationManagerCompat.from(activity);
                        // Notification id 1 is shared, so this notification replaces an earlier
                        // one still visible.
                        mNotificationManager.notify(1, mBuilder.build());

                    } else {
                        // No coins were deducted here, so the button is enabled again for a retry.
                        v.setEnabled(true);
                        Toast.makeText(v.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // These entries are added after the update starts but before its main-thread callback
            // can run, so the stored map contains them all.
            sentHashmap.put("type", "We Internet");
            sentHashmap.put("amount", "We 140 GB Super");
            sentHashmap.put("phone", "We 140 GB Super");
            sentHashmap.put("name", " ");
            sentHashmap.put("we internet phone number", phoneNumber);

            AppUtils.putIds(activity.currentUser,sentHashmap,"uid","id",requestId);

            // New requests are always stored with the status "Pending".
            sentHashmap.put("status", "Pending");
            sentHashmap.put("image", "https://h.top4top.io/p_1985humbu3.jpg");

        }
        else {
            dialog.dismiss();
            waitDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
            waitDialog.setTitleText(activity.getString(R.string.Failed));
            waitDialog.setContentText(activity.getString(R.string.You_do_not_have_enough_coins));
            waitDialog.setConfirmText("Dismiss");
            // Setting null clears any dismiss callback left from an earlier success, leaving the
            // library's default confirm behaviour.
            waitDialog.setConfirmClickListener(null);
            waitDialog.show();
        }

    }
}
