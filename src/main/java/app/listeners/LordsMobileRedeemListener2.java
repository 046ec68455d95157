package app.listeners;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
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

public class LordsMobileRedeemListener2 implements View.OnClickListener {
    public final Dialog dialog;
    public final EditText idField;
    public final q1.a.a.e progressDialog;
    public final ShopActivity activity;

    public LordsMobileRedeemListener2(ShopActivity activity, EditText idField,
                                    Dialog dialog, q1.a.a.e progressDialog) {
        this.activity = activity;
        this.idField = idField;
        this.dialog = dialog;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isFieldEmpty(idField)) {
            AppUtils.showShopToast(activity, R.string.Please_include_your_player_ID, activity,
                    0);
            return;
        }


        DatabaseReference withId = AppUtils.getReference("Withdraw").child(
                activity.user.getUid());

        Map<String, Object> changes = new HashMap<>();

        int userCoins = AppUtils.getIntValue(activity.coinsText);

        int gems = 0,coins = 0;

        coins = 9000;
        gems = 1500;

        Map<String, Object> data = new HashMap<>();

        if (userCoins >= coins) {

            String id = idField.getText().toString();
            String reqId = withId.push().getKey();

            changes.put("ads", userCoins-coins);

            v.setEnabled(false);
            activity.userReference.updateChildren(changes).addOnCompleteListener(
                    new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            if (task.isSuccessful()) {
                                withId.child(reqId).setValue(data);
                                dialog.dismiss();
                                progressDialog.c(
                                        2,
                                        false);
                                progressDialog.h(activity.getString(R.string.Success));
                                progressDialog.g(activity.getString(R.string.request_redeem));
                                q1.a.a.e.c dismissCallback = new q1.a.a.e.c() {
                                    @Override
                                    public void a(q1.a.a.e dialog) {
                                        dialog.d(false);
                                    }
                                };
                                // confirm button text and its click callback
                                progressDialog.t = "Dismiss";
                                Button confirmButton = progressDialog.G;
                                if (confirmButton != null) {
                                    confirmButton.setText("Dismiss");
                                }
                                progressDialog.R = dismissCallback;
                                progressDialog.show();

                                String congrats = activity.getString(R.string.You_completed_the_offer_and_received);
                                Uri alarmSound = RingtoneManager.getDefaultUri(2);
                                q.i.b.l notificationBuilder = new q.i.b.l(
                                        activity,
                                        "no");
                                notificationBuilder.s.icon = R.mipmap.ic_launcher;
                                notificationBuilder.d(
                                      " 1500 Diamonds "
                                        );
                                AppUtils.setShopNotificationContent(activity,R.string.Complete_Mission,notificationBuilder,
                                        alarmSound);
                                notificationBuilder.s.vibrate = new long[]{100, 500, 100, 500};
                                notificationBuilder.c(true);
                                Intent intent = new Intent(activity, HistoryActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                notificationBuilder.g = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                q.i.b.p_2 notificationPoster = new q.i.b.p_2(activity);
                                notificationPoster.a(1, notificationBuilder.a());} else {
                                v.setEnabled(true);
                                Toast.makeText(v.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                                }
                        }
                    }
            );

            data.put("type", "LORDS MOBILE");
            data.put("amount", "LORDS MOBILE" + " (" + gems + " Diamonds)");
            data.put("phone", "LORDS MOBILE" + " (" + gems + " Diamonds)");
            data.put("name", " ");
            data.put("ID LORDS MOBILE", id);
            AppUtils.putUidAndId(activity.user, data, "uid",
                    "id", reqId);
            data.put("status", "Pending");
            data.put("image", "https://c.top4top.io/p_2008wnu2w1.png");
        }

        else {
            dialog.dismiss();
            progressDialog.c(1,
                    false);
            progressDialog.h(activity.getString(R.string.Failed));
            progressDialog.g(
                    activity.getString(R.string.You_do_not_have_enough_coins));
            progressDialog.t = "Dismiss";
            Button confirmButton = progressDialog.G;
            if (confirmButton != null) {
                confirmButton.setText("Dismiss");
            }
            progressDialog.R = null;
            progressDialog.show();
        }
    }
}
