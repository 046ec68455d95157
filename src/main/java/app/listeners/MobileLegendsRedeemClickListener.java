package app.listeners;

import app.util.AppUtils;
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
import com.norronia.earnmoneyapp.ShopActivity;
import com.google.firebase.database.DatabaseReference;

import java.util.HashMap;

public class MobileLegendsRedeemClickListener implements View.OnClickListener {

    public final ShopActivity activity;

    public final Dialog dialog;
    public final SweetAlertDialog resultDialog;
    public final EditText input;

    public MobileLegendsRedeemClickListener(ShopActivity activity, EditText input, Dialog dialog, SweetAlertDialog resultDialog) {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
        this.resultDialog = resultDialog;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isEmpty(input)) {
            AppUtils.showToast(activity, R.string.Please_include_your_player_ID, activity, Toast.LENGTH_SHORT);
            return;
        }
        DatabaseReference withdrawCollectionReference = AppUtils.getReference("Withdraw").child(activity.user.getUid());
        HashMap<String, Object> hashMapDeleteCoins = new HashMap<>();
        int userCoin = AppUtils.readInt(activity.coinsText);
        HashMap<String, Object> data = new HashMap<>();
        if (userCoin >= 3000) {
            String playerID = input.getText().toString();
            String id = withdrawCollectionReference.push().getKey();
            hashMapDeleteCoins.put("ads", userCoin - 3000);

            v.setEnabled(false);
            activity.userReference
                    .updateChildren(hashMapDeleteCoins)
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            if (task.isSuccessful()) {
                                withdrawCollectionReference.child(id).setValue(data);

                                dialog.dismiss();
                                resultDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                                resultDialog.setTitleText(activity.getString(R.string.Success));
                                resultDialog.setContentText(activity.getString(R.string.request_redeem));
                                SweetAlertDialog.OnSweetClickListener dismissCallback = new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog materialDialog) {
                                        materialDialog.dismissWithAnimation();
                                    }
                                };
                                resultDialog.setConfirmText("Dismiss");
                                resultDialog.setConfirmClickListener(dismissCallback);
                                resultDialog.show();

                                Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(activity, "no");
                                mBuilder.setSmallIcon(R.mipmap.ic_launcher);
                                mBuilder.setContentText(" 278 Diamonds ");
                                AppUtils.setTitleAndSound(activity, R.string.Complete_Mission, mBuilder, notificationSound);
                                mBuilder.setVibrate(new long[]{100, 500, 100, 500});
                                mBuilder.setAutoCancel(true);

                                Intent resultIntent = new Intent(activity, HistoryActivity.class);
                                resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                PendingIntent resultPendingIntent = PendingIntent.getActivity(activity, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                                mBuilder.setContentIntent(resultPendingIntent);
                                NotificationManagerCompat mNotifyMgr =
                                        NotificationManagerCompat.from(activity);

                                int mNotificationId = 1;
                                // Builds the notification and issues it.
                                mNotifyMgr.notify(mNotificationId, mBuilder.build());


                            } else {
                                v.setEnabled(true);
                                Toast.makeText(v.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

            data.put("type", "MOBILE LEGENDS");
            data.put("amount", "MOBILE LEGENDS $5 (278 Diamonds)");
            data.put("phone", "MOBILE LEGENDS $5 (278 Diamonds)");
            data.put("name", " ");
            data.put("ID MOBILE LEGENDS", playerID);
            AppUtils.putUidAndId(activity.user, data, "uid", "id", id);
            data.put("status", "Pending");
            data.put("image", "https://g.top4top.io/p_2008ayvhp1.jpg");


        } else {
            dialog.dismiss();
            resultDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
            resultDialog.setTitleText(activity.getString(R.string.Failed));
            resultDialog.setContentText(activity.getString(R.string.You_do_not_have_enough_coins));
            resultDialog.setConfirmText("Dismiss");
            resultDialog.setConfirmClickListener(null);
            resultDialog.show();

        }
    }
}
