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
import com.norronia.earnmoneyapp.RedeemActivity;
import com.google.firebase.database.DatabaseReference;
import app.util.AppUtils;

import java.util.HashMap;

public class RedeemConfirmClickListener implements View.OnClickListener {

    public final RedeemActivity activity;
    public final EditText input;
    public final Dialog dialog;
    public final q1.a.a.e resultDialog;

    public RedeemConfirmClickListener(RedeemActivity activity, EditText input, Dialog dialog, q1.a.a.e dialog1) {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
        this.resultDialog = dialog1;
    }

    @Override
    public void onClick(View view) {
        if (AppUtils.isEmpty(input)) {
            AppUtils.showToast(activity, R.string.Please_include_your_player_ID, activity, Toast.LENGTH_SHORT);
        } else {
            DatabaseReference reference = AppUtils.getReference("Withdraw").child(activity.currentUser.getUid());
            HashMap<String, Object> coinsMap = new HashMap<>();
            int myCoins = AppUtils.readInt(activity.coinsText);
            HashMap<String, Object> coinM = new HashMap<>();
            if (myCoins >= 6000) {
                String email = input.getText().toString();
                String rid = reference.push().getKey();
                coinsMap.put("coins", (myCoins - 6000));
                view.setEnabled(false);
                activity.userRef.updateChildren(coinsMap).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            reference.child(rid).setValue(coinM);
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
                            notificationBuilder.d(" $ 10.00 ");
                            AppUtils.setRedeemNotification(activity, R.string.Complete_Mission, notificationBuilder, alarmSound);
                            notificationBuilder.s.vibrate = new long[]{100, 500, 100, 500};
                            notificationBuilder.c(true);
                            Intent resultIntent = new Intent(activity, HistoryActivity.class);
                            resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            PendingIntent resultPendingIntent =
                                    PendingIntent.getActivity(activity,
                                            0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                            notificationBuilder.g = resultPendingIntent;
                            q.i.b.p_2 notificationPoster =
                                    new q.i.b.p_2(activity);
                            Notification notification = notificationBuilder.a();
                            notificationPoster.a(1, notification);
                        } else {
                            view.setEnabled(true);
                            Toast.makeText(view.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                coinM.put("type", "PayPal");
                coinM.put("amount", "PayPal $ 10.00");
                coinM.put("phone", "PayPal $ 10.00");
                coinM.put("name", " ");
                coinM.put("EMAil ADRESS OF PayPal", email);
                AppUtils.putIds(activity.currentUser, coinM, "uid", "id", rid);
                coinM.put("status", "Pending");
                coinM.put("image", "https://j.top4top.io/p_1984eloy63.png");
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
