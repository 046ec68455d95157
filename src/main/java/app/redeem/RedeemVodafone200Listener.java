/*
 * Handles the confirm button of the Vodafone 200 GB redeem form. After checking that a number was
 * entered, it reads the balance from the fragment's coins text. When that covers the 10200-coin
 * price, it writes the reduced balance to the user's record. Only after that write succeeds does
 * it store a Pending request under Withdraw, keyed by uid and a pushed key, turn the shared
 * progress alert into a success message and post a notification that opens HistoryActivity. A
 * short balance turns the same alert into an error instead.
 */
package app.redeem;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.NotificationCompat;
import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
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

import app.base.util.common.AppUtils;

public class RedeemVodafone200Listener implements View.OnClickListener {

    public final VodafoneFragment host;
    public final EditText phoneInput;
    public final Dialog dialog;
    public final SweetAlertDialog alertDialog;

    public RedeemVodafone200Listener(VodafoneFragment host, EditText phoneInput, Dialog mDialog, SweetAlertDialog alertDialog) {
        this.host = host;
        this.phoneInput = phoneInput;
        this.dialog = mDialog;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isEditTextEmpty(phoneInput)) {
            Toast.makeText(host.getContext(), "اضع *كود المحافظه ثم رقم الخدمه*", Toast.LENGTH_SHORT).show();
            return;
        }

        DatabaseReference withdrawRef = AppUtils.getDatabaseReference("Withdraw").child(host.user.getUid());

        HashMap<String, Object> coin = new HashMap<>();
        // The balance comes from the displayed text, not a fresh database read, so it is only as
        // current as the last value shown in coinsText.
        int mCoins = AppUtils.getIntFromText(host.coinsText);
        HashMap<String, Object> withdrawMap = new HashMap<>();

        if (mCoins >= 10200) {

            String phoneNumber = phoneInput.getText().toString();
            String requestId = withdrawRef.push().getKey();

            // Example: a shown balance of 12000 is written back as 1800; exactly 10200 passes the
            // check and leaves 0.
            coin.put("coins", mCoins - 10200);
            // The button stays disabled while the balance update is in flight, so a second tap
            // cannot start another deduction; it is enabled again only on failure.
            v.setEnabled(false);
            host.userRef.updateChildren(coin).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if (task.isSuccessful()) {
                        // withdrawMap is filled in below, after this callback is registered; the
                        // completion is delivered on the main thread after onClick returns, so the
                        // map holds every field by the time it is written.
                        withdrawRef.child(requestId).setValue(withdrawMap);
                        dialog.dismiss();
                        // The progress alert opened with the form is reused here, switched to the
                        // success style rather than replaced.
                        alertDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                        alertDialog.setTitleText(host.getString(R.string.Success));
                        alertDialog.setContentText(host.getString(R.string.request_redeem));
                        SweetAlertDialog.OnSweetClickListener dismissCallback = new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog alert) {
                                alert.dismissWithAnimation();
                            }
                        };
                        // confirm button labelled "Dismiss" closes the dialog
                        alertDialog.setConfirmText("Dismiss");
                        alertDialog.setConfirmClickListener(dismissCallback);
                        alertDialog.show();

                        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                        final NotificationCompat.Builder builder = new NotificationCompat.Builder(host.getContext(), "no");
                        builder.setSmallIcon(R.mipmap.ic_launcher);
                        builder.setContentText(" Vodafone 200 GB Super ");
                        builder.setContentTitle(host.getString(R.string.Complete_Mission));
                        builder.setSound(notificationSound);
                        builder.setVibrate(new long[]{100, 500, 100, 500});
                        builder.setAutoCancel(true);

                        // A fixed id of 1 means a later success replaces this notification rather
                        // than stacking beside it.
                        final int NOTIFICATION_ID = 1;

                        Intent intent = new Intent(host.getContext(), HistoryActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // Request code 0 with FLAG_UPDATE_CURRENT makes every success reuse one
                        // PendingIntent; FLAG_ACTIVITY_CLEAR_TOP brings an existing
                        // HistoryActivity forward by clearing what sits above it.
                        PendingIntent pendingIntent = PendingIntent.getActivity(host.getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setContentIntent(pendingIntent);

                        Context context = host.getContext();
                        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
                        notificationManager.notify(NOTIFICATION_ID, builder.build());

                    } else {
                        // On failure nothing was deducted and no request was written, so the
                        // button is enabled again for a retry and the form stays open.
                        v.setEnabled(true);
                        Toast.makeText(v.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            withdrawMap.put("type", "Vodafone Internet");
            withdrawMap.put("amount", "Vodafone 200 GB Super");
            withdrawMap.put("phone", "Vodafone 200 GB Super");
            withdrawMap.put("name", " ");
            withdrawMap.put("Vodafone internet phone number", phoneNumber);
            // The record carries the entered number, the user's uid and the pushed key as id, so
            // it can be matched to both the user and its own node.
            AppUtils.putUidAndId(host.user, withdrawMap, "uid", "id", requestId);
            withdrawMap.put("status", "Pending");
            withdrawMap.put("image", "https://g.top4top.io/p_1985v5y7w2.png");

        } else {
            // Below 10200 nothing is written; the form closes and the progress alert becomes an
            // error whose confirm listener is cleared.
            dialog.dismiss();
            alertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
            alertDialog.setTitleText(host.getString(R.string.Failed));
            alertDialog.setContentText(host.getString(R.string.You_do_not_have_enough_coins));
            alertDialog.setConfirmText("Dismiss");
            alertDialog.setConfirmClickListener(null);
            alertDialog.show();
        }
    }
}
