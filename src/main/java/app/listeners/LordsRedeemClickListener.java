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
import com.norronia.earnmoneyapp.ShopActivity;
import com.google.firebase.database.DatabaseReference;

import java.util.HashMap;
import java.util.Map;

public class LordsRedeemClickListener implements View.OnClickListener {
    public final ShopActivity activity;
    public final EditText paymentNumber;
    public final Dialog dialog;
    public final q1.a.a.e waitDialog;
    public LordsRedeemClickListener(ShopActivity activity, EditText paymentNumber, Dialog dialog, q1.a.a.e waitDialog) {
        this.activity = activity;
        this.paymentNumber = paymentNumber;
        this.dialog = dialog;
        this.waitDialog = waitDialog;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isEmpty(paymentNumber)) {
            AppUtils.showShopToast(activity,R.string.Please_include_your_player_ID,activity,Toast.LENGTH_SHORT);
            return;
        }

        DatabaseReference withdrawRef = AppUtils.reference("Withdraw")
                .child(activity.user.getUid());

        Map<String, Object> coinsHashmap = new HashMap<>();
        int adsBalance = AppUtils.readInt(activity.coinsText);
        Map<String, Object> sentHashmap = new HashMap<>();

        if (adsBalance >= 13000) {

            final String user_payment_number = paymentNumber.getText().toString();
            final String request_id = withdrawRef.push().getKey();
            coinsHashmap.put("ads", adsBalance - 13000);

            v.setEnabled(false);
            activity.userReference.updateChildren(coinsHashmap).addOnCompleteListener(new OnCompleteListener<Void>() {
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

                        String channel_id = "no";
                        activity.getString(R.string.You_completed_the_offer_and_received);
                        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                        q.i.b.l notification = new q.i.b.l(activity, channel_id);
                        notification.s.icon = R.mipmap.ic_launcher;
                        notification.d(" 3000 Diamonds ");
                        AppUtils.setShopNotificationContent(activity, R.string.Complete_Mission, notification, sound);
                        notification.s.vibrate = new long[]{100, 500, 100, 500};
                        notification.c(true);
                        Intent intento = new Intent(activity, HistoryActivity.class);
                        intento.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        PendingIntent resultPendingIntent = PendingIntent.getActivity(activity, 0, intento, PendingIntent.FLAG_UPDATE_CURRENT);
                        notification.g = resultPendingIntent;

                        q.i.b.p_2 notificationPoster = new q.i.b.p_2(activity);
                        notificationPoster.a(1, notification.a());

                    } else {
                        v.setEnabled(true);
                        Toast.makeText(v.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            sentHashmap.put("type", "LORDS MOBILE");
            sentHashmap.put("amount", "LORDS MOBILE (3000 Diamonds)");
            sentHashmap.put("phone", "LORDS MOBILE (3000 Diamonds)");
            sentHashmap.put("name", " ");
            sentHashmap.put("ID LORDS MOBILE", user_payment_number);

            AppUtils.putIds(activity.user,
                    sentHashmap,
                    "uid",
                    "id",
                    request_id);

            sentHashmap.put("status", "Pending");
            sentHashmap.put("image", "https://c.top4top.io/p_2008wnu2w1.png");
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
