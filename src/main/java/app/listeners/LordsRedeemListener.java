package app.listeners;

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

import java.util.HashMap;
import java.util.Map;

import app.util.AppUtils;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.google.firebase.database.DatabaseReference;

public class LordsRedeemListener implements View.OnClickListener {
    public  LordsRedeemListener(RedeemActivity activity, EditText editPlayerId, Dialog dialog, SweetAlertDialog loadingDialog) {
        this.activity = activity;
        this.playerIdInput = editPlayerId;
        this.dialog = dialog;
        this.loadingDialog = loadingDialog;
    }

    public final RedeemActivity activity;
    public final EditText playerIdInput;
    public final Dialog dialog;
    public final SweetAlertDialog loadingDialog;

    @Override
    public void onClick(View v) {
        if (AppUtils.isEmpty(playerIdInput )) {

            AppUtils.showToast(activity, R.string.Please_include_your_player_ID, activity, Toast.LENGTH_SHORT);
            return;
        }
        final DatabaseReference reference = AppUtils.getReference("Withdraw").child(activity.currentUser.getUid());
        HashMap<String, Object> addCoins = new HashMap<>();
        int coins = AppUtils.getInt(activity.coinsText);
        if (coins >= 4000) {

            String id_text = playerIdInput.getText().toString();
            Map<String, Object> data = new HashMap<>();
            final String id = reference.push().getKey();


            addCoins.put("coins", coins - 4000);

            v.setEnabled(false);
            activity.userRef.updateChildren(addCoins).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if (task.isSuccessful()) {
                        reference.child(id)
                                .setValue(data);


                        dialog.dismiss();
                        loadingDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                        loadingDialog.setTitleText(activity.getString(R.string.Success));
                        loadingDialog.setContentText(activity.getString(R.string.request_redeem));
                        SweetAlertDialog.OnSweetClickListener callback = new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog materialDialog) {
                                materialDialog.dismissWithAnimation();
                            }
                        };
                        loadingDialog.setConfirmText("Dismiss");
                        loadingDialog.setConfirmClickListener(callback);
                        loadingDialog.show();


                        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        NotificationCompat.Builder b = new NotificationCompat.Builder(activity, "no");
                        b.setSmallIcon(R.mipmap.ic_launcher);
                        b.setContentText(" 599 Diamonds ");
                        AppUtils.setNotificationContent(activity, R.string.Complete_Mission, b, sound);
                        b.setVibrate(new long[]{100L,500L,100L,500L});
                        b.setAutoCancel(true);
                        Intent intent = new Intent(activity, HistoryActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                        PendingIntent contentIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                        b.setContentIntent(contentIntent);

                        final int NOTIFY_ID = 1;
                        NotificationManagerCompat.from(activity).notify(NOTIFY_ID, b.build());


                    } else {
                        v.setEnabled(true);
                        Toast.makeText(v.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }
            });


            data.put("type", "LORDS MOBILE");
            data.put("amount", "LORDS MOBILE (599 Diamonds)");
            data.put("phone", "LORDS MOBILE (599 Diamonds)");
            data.put("name"," ");
            data.put("ID LORDS MOBILE", id_text);
            AppUtils.putUserIds(activity.currentUser, data, "uid", "id", id);
            data.put("status","Pending");
            data.put("image", "https://c.top4top.io/p_2008wnu2w1.png");
        } else {
            dialog.dismiss();
            loadingDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
            loadingDialog.setTitleText(activity.getString(R.string.Failed));
            loadingDialog.setContentText(activity.getString(R.string.You_do_not_have_enough_coins));
            loadingDialog.setConfirmText("Dismiss");
            loadingDialog.setConfirmClickListener(null);
            loadingDialog.show();
        }
    }
}
