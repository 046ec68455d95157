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

public class EtisalatRedeemClickListener implements View.OnClickListener {
    public final ShopActivity activity ;
    public final EditText input ;
    public final Dialog dialog ;
    public final q1.a.a.e resultDialog ;

    public EtisalatRedeemClickListener(ShopActivity activity , EditText input , Dialog dialog , q1.a.a.e resultDialog) {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
        this.resultDialog = resultDialog;
    }

    @Override
    public void onClick(View v) {
        if (r1.b.b.a.a.i0(input)) {
            Toast.makeText(activity, "اضع *كود المحافظه ثم رقم الخدمه*", Toast.LENGTH_SHORT).show();
            return;
        }
        DatabaseReference withdrawCollectionReference = r1.b.b.a.a.f("Withdraw").child(activity.user.getUid());
        HashMap<String, Object> hashMapDeleteCoins = new HashMap<>();
        int userCoin = r1.b.b.a.a.k(activity.coinsText);
        HashMap<String, Object> data = new HashMap<>();
        if (userCoin >= 14500) {
            String phone = input.getText().toString();
            String id = withdrawCollectionReference.push().getKey();
            hashMapDeleteCoins.put("ads", userCoin - 14500);

            v.setEnabled(false);
            activity.userReference
                    .updateChildren(hashMapDeleteCoins)
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            if (task.isSuccessful()) {
                                withdrawCollectionReference.child(id).setValue(data);
                                dialog.dismiss();
                                resultDialog.c(2, false);
                                resultDialog.h(activity.getString(R.string.Success));
                                resultDialog.g(activity.getString(R.string.request_redeem));
                                q1.a.a.e.c dismissCallback = new q1.a.a.e.c() {
                                    @Override
                                    public void a(q1.a.a.e materialDialog) {
                                        materialDialog.d(false);
                                    }
                                };
                                resultDialog.t = "Dismiss";
                                Button confirmButton = resultDialog.G;
                                if (confirmButton != null) {
                                    confirmButton.setText("Dismiss");
                                }
                                resultDialog.R = dismissCallback;
                                resultDialog.show();

                                activity.getString(R.string.You_completed_the_offer_and_received);
                                Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                                q.i.b.l mBuilder = new q.i.b.l(activity, "no");
                                mBuilder.s.icon = R.mipmap.ic_launcher;
                                mBuilder.d(" Etisalat 300 GB Super ");
                                r1.b.b.a.a.V(activity, R.string.Complete_Mission, mBuilder, notificationSound);
                                mBuilder.s.vibrate = new long[]{100, 500, 100, 500};

                                mBuilder.c(true);

                                Intent resultIntent = new Intent(activity, HistoryActivity.class);
                                resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                PendingIntent resultPendingIntent = PendingIntent.getActivity(activity, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                                mBuilder.g = resultPendingIntent;

                                q.i.b.p_2 mNotifyMgr =
                                        new q.i.b.p_2(activity);

                                int mNotificationId = 1;
                                // Builds the notification and issues it.
                                mNotifyMgr.a(mNotificationId, mBuilder.a());


                            } else {
                                v.setEnabled(true);
                                Toast.makeText(v.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
            data.put("type", "Etisalat Internet");
            data.put("amount", "Etisalat 300 GB Super");
            data.put("phone", "Etisalat 300 GB Super");
            data.put("name", " ");
            data.put("Etisalat internet phone number", phone);
            r1.b.b.a.a.Q(activity.user, data, "uid", "id", id);
            data.put("status", "Pending");
            data.put("image", "https://f.top4top.io/p_1985mdg0p1.jpg");


        } else {
            dialog.dismiss();
            resultDialog.c(1, false);
            resultDialog.h(activity.getString(R.string.Failed));
            resultDialog.g(activity.getString(R.string.You_do_not_have_enough_coins));
            resultDialog.t = "Dismiss";
            Button confirmButton = resultDialog.G;
            if (confirmButton != null) {
                confirmButton.setText("Dismiss");
            }
            resultDialog.R = null;
            resultDialog.show();

        }
    }
}
