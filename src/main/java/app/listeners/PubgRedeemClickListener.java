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

public class PubgRedeemClickListener implements View.OnClickListener {
    public final RedeemActivity activity;
    public final EditText paymentNumber;
    public final Dialog dialog;
    public final SweetAlertDialog waitDialog;
    public PubgRedeemClickListener(RedeemActivity activity, EditText paymentNumber, Dialog dialog, SweetAlertDialog waitDialog) {
        this.activity = activity;
        this.paymentNumber = paymentNumber;
        this.dialog = dialog;
        this.waitDialog = waitDialog;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isEmpty(paymentNumber)) {
            AppUtils.showRedeemToast(activity,R.string.Please_include_your_player_ID,activity,Toast.LENGTH_SHORT);
            return;
        }

        DatabaseReference withdrawRef = AppUtils.reference("Withdraw")
                .child(activity.currentUser.getUid());

        Map<String, Object> coinsHashmap = new HashMap<>();
        int coins = AppUtils.readInt(activity.coinsText);
        Map<String, Object> sentHashmap = new HashMap<>();

        if (coins >= 4000) {

            final String user_payment_number = paymentNumber.getText().toString();
            final String request_id = withdrawRef.push().getKey();
            coinsHashmap.put("coins", coins - 4000);

            v.setEnabled(false);
            activity.userRef.updateChildren(coinsHashmap).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if (task.isSuccessful()) {
                        withdrawRef.child(request_id).setValue(sentHashmap);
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

                        String channel_id = "no";

                        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                        NotificationCompat.Builder notification = new NotificationCompat.Builder(activity, channel_id);
                        notification.setSmallIcon(R.mipmap.ic_launcher);
                        notification.setContentText(" 380 UC ");
                        AppUtils.setRedeemNotificationContent(activity, R.string.Complete_Mission, notification, sound);
                        notification.setVibrate(new long[]{100, 500, 100, 500});
                        notification.setAutoCancel(true);
                        Intent intento = new Intent(activity, HistoryActivity.class);
                        intento.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                        PendingIntent resultPendingIntent = PendingIntent.getActivity(activity, 0, intento, PendingIntent.FLAG_UPDATE_CURRENT);
                        notification.setContentIntent(resultPendingIntent);

                        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(activity);
                        notificationManager.notify(1, notification.build());

                    } else {
                        v.setEnabled(true);
                        Toast.makeText(v.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            sentHashmap.put("type", "PUBG LITE PC");
            sentHashmap.put("amount", "PUBG LITE $5 (380uc)");
            sentHashmap.put("phone", "PUBG LITE $5 (380uc)");
            sentHashmap.put("name", " ");
            sentHashmap.put("ID PUBG LITE PC", user_payment_number);

            AppUtils.putIds(activity.currentUser,
                    sentHashmap,
                    "uid",
                    "id",
                    request_id);

            sentHashmap.put("status", "Pending");
            sentHashmap.put("image", "https://b.top4top.io/p_20080k2zs1.jpg");
        }
        else {
            dialog.dismiss();
            waitDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
            waitDialog.setTitleText(activity.getString(R.string.Failed));
            waitDialog.setContentText(activity.getString(R.string.You_do_not_have_enough_coins));
            waitDialog.setConfirmText("Dismiss");
            waitDialog.setConfirmClickListener(null);
            waitDialog.show();
        }
    }
}
