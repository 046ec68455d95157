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
    public final EditText paymentNumber;
    public final Dialog dialog;
    public final q1.a.a.e waitDialog;
    public WeRedeemClickListener(RedeemActivity activity, EditText paymentNumber, Dialog dialog, q1.a.a.e waitDialog) {
        this.activity = activity;
        this.paymentNumber = paymentNumber;
        this.dialog = dialog;
        this.waitDialog = waitDialog;
    }

    @Override
    public void onClick(View v) {

        if (AppUtils.isEmpty(paymentNumber)) {
            Toast.makeText(activity, "اضع *كود المحافظه ثم رقم الخدمه*", Toast.LENGTH_SHORT).show();
            return;
        }

        DatabaseReference withdrawRef = AppUtils.reference("Withdraw").child(activity.currentUser.getUid());
        int coins = AppUtils.readInt(activity.coinsText);
        Map<String, Object> coinsHashmap = new HashMap<>();
        Map<String, Object> sentHashmap = new HashMap<>();

        if (coins >= 6000) {

            final String user_payment_number = paymentNumber.getText().toString();
            final String request_id = withdrawRef.push().getKey();

            coinsHashmap.put("coins", coins - 6000);
            v.setEnabled(false);
            activity.userRef.updateChildren(coinsHashmap).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if (task.isSuccessful()) {
                        withdrawRef.child(request_id).setValue(sentHashmap);
                        dialog.dismiss();
                        waitDialog.c(2, false);
                        waitDialog.h(activity.getString(R.string.Success));
                        waitDialog.g(activity.getString(R.string.request_redeem));
                        q1.a.a.e.c dismissCallback = new q1.a.a.e.c() {
                            @Override
                            public void a(q1.a.a.e dialog) {
                                dialog.d(false);
                            }
                        };
                        waitDialog.t = "Dismiss";
                        Button confirmButton = waitDialog.G;
                        if (confirmButton != null) {
                            confirmButton.setText("Dismiss");
                        }
                        waitDialog.R = dismissCallback;
                        waitDialog.show();
                        final String CHANNEL_ID = "no";
                        activity.getString(R.string.You_completed_the_offer_and_received);

                        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        q.i.b.l mBuilder = new q.i.b.l(activity, CHANNEL_ID);
                        mBuilder.s.icon = R.mipmap.ic_launcher;
                        mBuilder.d(" We 140 GB Super ");
                        AppUtils.setRedeemNotificationContent(activity, R.string.Complete_Mission, mBuilder, sound);
                        mBuilder.s.vibrate = new long[]{100, 500, 100, 500};
                        mBuilder.c(true);
                        Intent intento = new Intent(activity, HistoryActivity.class);
                        intento.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                        PendingIntent resultPendingIntent = PendingIntent.getActivity(activity, 0, intento, PendingIntent.FLAG_UPDATE_CURRENT);
                        mBuilder.g = resultPendingIntent;

                        q.i.b.p_2 mNotificationPoster = new q.i.b.p_2(activity);
                        mNotificationPoster.a(1, mBuilder.a());

                    } else {
                        v.setEnabled(true);
                        Toast.makeText(v.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            sentHashmap.put("type", "We Internet");
            sentHashmap.put("amount", "We 140 GB Super");
            sentHashmap.put("phone", "We 140 GB Super");
            sentHashmap.put("name", " ");
            sentHashmap.put("we internet phone number", user_payment_number);

            AppUtils.putIds(activity.currentUser,sentHashmap,"uid","id",request_id);

            sentHashmap.put("status", "Pending");
            sentHashmap.put("image", "https://h.top4top.io/p_1985humbu3.jpg");

        }
        else {
            dialog.dismiss();
            waitDialog.c(1, false);
            waitDialog.h(activity.getString(R.string.Failed));
            waitDialog.g(activity.getString(R.string.You_do_not_have_enough_coins));
            waitDialog.t = "Dismiss";
            Button button = waitDialog.G;
            if (button != null) {
                button.setText("Dismiss");
            }
            waitDialog.R = null;
            waitDialog.show();
        }

    }
}
