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

import java.util.HashMap;
import java.util.Map;

import app.common.util.helpers.AppUtils;

public class MobileLegendsRedeemListener3 implements View.OnClickListener {
    public final Dialog dialog;
    public final EditText idField;
    public final SweetAlertDialog progressDialog;
    public final RedeemActivity activity;

    public MobileLegendsRedeemListener3(RedeemActivity activity, EditText idField,
                                    Dialog dialog, SweetAlertDialog progressDialog) {
        this.activity = activity;
        this.idField = idField;
        this.dialog = dialog;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isFieldEmpty(idField)) {
            AppUtils.showRedeemToast(activity, R.string.Please_include_your_player_ID, activity,
                    0);
            return;
        }


        DatabaseReference withId = AppUtils.getReference("Withdraw").child(
                activity.currentUser.getUid());

        Map<String, Object> changes = new HashMap<>();

        int userCoins = AppUtils.getIntValue(activity.coinsText);

        int gems = 0,coins = 0;

        coins = 12000;
        gems = 1167;

        Map<String, Object> data = new HashMap<>();

        if (userCoins >= coins) {

            String id = idField.getText().toString();
            String reqId = withId.push().getKey();

            changes.put("coins", userCoins-coins);

            v.setEnabled(false);
            activity.userRef.updateChildren(changes).addOnCompleteListener(
                    new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            if (task.isSuccessful()) {
                                withId.child(reqId).setValue(data);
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
                                      " 1167 Diamonds "
                                        );
                                notificationBuilder.setSound(alarmSound);
                                notificationBuilder.setVibrate(new long[]{100, 500, 100, 500});
                                notificationBuilder.setContentTitle(activity.getString(R.string.Complete_Mission));
                                notificationBuilder.setAutoCancel(true);
                                Intent intent = new Intent(activity, HistoryActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                notificationBuilder.setContentIntent(PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
                                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(activity);
                                notificationManager.notify(1, notificationBuilder.build());} else {
                                v.setEnabled(true);
                                Toast.makeText(v.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                                }
                        }
                    }
            );

            data.put("type", "MOBILE LEGENDS");
            data.put("amount", "MOBILE LEGENDS " + "$"+"20" + " (" + gems + " Diamonds)");
            data.put("phone", "MOBILE LEGENDS " + "$"+"20" + " (" + gems + " Diamonds)");
            data.put("name", " ");
            data.put("ID MOBILE LEGENDS", id);
            AppUtils.putUidAndId(activity.currentUser, data, "uid",
                    "id", reqId);
            data.put("status", "Pending");
            data.put("image", "https://g.top4top.io/p_2008ayvhp1.jpg");
        }

        else {
            dialog.dismiss();
            progressDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
            progressDialog.setTitleText(activity.getString(R.string.Failed));
            progressDialog.setContentText(
                    activity.getString(R.string.You_do_not_have_enough_coins));
            progressDialog.setConfirmText("Dismiss");
            progressDialog.setConfirmClickListener(null);
            progressDialog.show();
        }
    }
}
