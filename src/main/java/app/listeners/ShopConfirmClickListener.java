package app.listeners;

import android.app.Dialog;
import android.app.Notification;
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
import app.util.AppUtils;

import java.util.HashMap;

public class ShopConfirmClickListener implements View.OnClickListener {

    public final ShopActivity activity;
    public final EditText input;
    public final Dialog dialog;
    public final q1.a.a.e resultDialog;

    public ShopConfirmClickListener(ShopActivity activity, EditText input, Dialog dialog, q1.a.a.e resultDialog) {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
        this.resultDialog = resultDialog;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isEmpty(input)) {
            Toast.makeText(activity, "اضع *كود المحافظه ثم رقم الخدمه*",
                    Toast.LENGTH_SHORT).show();
        } else {
            DatabaseReference reference =
                    AppUtils.getReference("Withdraw").child(activity.user.getUid());
            HashMap<String, Object> coinM = new HashMap<>();
            int myCoins = AppUtils.readInt(activity.coinsText);
            HashMap<String, Object> coins = new HashMap<>();
            if (myCoins >= 6000) {
                String email = input.getText().toString();
                String mid = reference.push().getKey();
                coins.put("ads", (myCoins - 6000));
                v.setEnabled(false);
                activity.userReference.updateChildren(coins).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            reference.child(mid).setValue(coinM);
                            dialog.dismiss();
                            resultDialog.c(2, false);
                            resultDialog.h(activity.getString(R.string.Success));
                            resultDialog.g(activity.getString(R.string.request_redeem));
                            q1.a.a.e dialog_ = resultDialog;
                            q1.a.a.e.c onConfirm = new q1.a.a.e.c() {
                                @Override
                                public void a(q1.a.a.e materialDialog) {
                                    materialDialog.d(false);
                                }
                            };
                            // confirm button text and click listener
                            dialog_.t = "Dismiss";
                            Button confirmButton = dialog_.G;
                            if (confirmButton != null) {
                                confirmButton.setText("Dismiss");
                            }
                            dialog_.R = onConfirm;
                            dialog_.show();
                            activity.getString(R.string.You_completed_the_offer_and_received);
                            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                            q.i.b.l notificationBuilder =
                                    new q.i.b.l(activity, "no");
                            notificationBuilder.s.icon = R.mipmap.ic_launcher;
                            notificationBuilder.d(" Vodafone 140 GB Super ");
                            AppUtils.setShopNotification(activity, R.string.Complete_Mission, notificationBuilder, alarmSound);
                            notificationBuilder.s.vibrate = new long[]{100, 500, 100, 500};
                            notificationBuilder.c(true);
                            Intent resultIntent = new Intent(activity, HistoryActivity.class);
                            resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            PendingIntent resultPendingIntent =
                                    PendingIntent.getActivity(activity, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                            notificationBuilder.g = resultPendingIntent;
                            q.i.b.p_2 notificationPoster =
                                    new q.i.b.p_2(activity);
                            Notification notification = notificationBuilder.a();
                            notificationPoster.a(1, notification);
                        } else {
                            v.setEnabled(true);
                            Toast.makeText(v.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                coinM.put("type", "Vodafone Internet");
                coinM.put("amount", "Vodafone 140 GB Super");
                coinM.put("phone", "Vodafone 140 GB Super");
                coinM.put("name", " ");
                coinM.put("Vodafone internet phone number", email);
                AppUtils.putIds(activity.user, coinM, "uid", "id", mid);
                coinM.put("status", "Pending");
                coinM.put("image", "https://g.top4top.io/p_1985v5y7w2.png");
            } else {
                dialog.dismiss();
                resultDialog.c(1, false);
                resultDialog.h(activity.getString(R.string.Failed));
                resultDialog.g(activity.getString(R.string.You_do_not_have_enough_coins));
                q1.a.a.e dialog_ = resultDialog;
                dialog_.t = "Dismiss";
                Button confirmButton = dialog_.G;
                if (confirmButton != null) {
                    confirmButton.setText("Dismiss");
                }
                dialog_.R = null;
                resultDialog.show();
            }
        }
    }
}
