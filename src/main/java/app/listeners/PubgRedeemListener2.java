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
import com.norronia.earnmoneyapp.ShopActivity;

import java.util.HashMap;

import app.util.AppUtils;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.google.firebase.database.DatabaseReference;

public class PubgRedeemListener2 implements View.OnClickListener {

    public final ShopActivity activity;
    public final EditText playerIdField;
    public final Dialog dialog;
    public final SweetAlertDialog loadingDialog;

    public PubgRedeemListener2(ShopActivity activity, EditText playerIdField, Dialog dialog, SweetAlertDialog loadingDialog) {
        this.activity = activity;
        this.playerIdField = playerIdField;
        this.dialog = dialog;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onClick(View v) {
        if(AppUtils.isTextEmpty(playerIdField)) {
            AppUtils.showShopToast(activity, R.string.Please_include_your_player_ID, activity, 0);
            return;
        }

        // Initialize the database
        // ========================================
        DatabaseReference databaseRef = AppUtils.getDatabaseChild("Withdraw").child(activity.user.getUid());

        HashMap<String, Object> map        = new HashMap<>();
        int                     userCoins  = AppUtils.parseIntText(activity.coinsText);
        HashMap<String, Object> dataToAdd  = new HashMap<>();


        // Checking if have enough coins
        // ========================================
        if(userCoins >= 60000) {
            String requestedAmount = "PUBG $100 (8100uc)";
            String phoneToSend     = playerIdField.getText().toString();
            String id              = databaseRef.push().getKey();

            // Remove coins from user's account
            // ========================================
            map.put("ads", (userCoins - 60000));
            v.setEnabled(false);
            activity.userReference.updateChildren(map).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if(task.isSuccessful()) {
                        databaseRef.child(id).setValue(dataToAdd);
                        // Close dialog
                        // ========================================
                        dialog.dismiss();

                        // Show success dialog
                        // ========================================
                        loadingDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                        loadingDialog.setTitleText(activity.getString(R.string.Success));
                        loadingDialog.setContentText(activity.getString(R.string.request_redeem));
                        SweetAlertDialog.OnSweetClickListener dismissCallback = new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog clickedDialog) {
                                clickedDialog.dismissWithAnimation();
                            }
                        };
                        loadingDialog.setConfirmText("Dismiss");
                        loadingDialog.setConfirmClickListener(dismissCallback);
                        loadingDialog.show();

                        // Send notification
                        // ========================================
                        Uri    notificationSound                = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        NotificationCompat.Builder      mNotificationBuilder             = new NotificationCompat.Builder(activity, "no");

                        mNotificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
                        mNotificationBuilder.setContentText(" 8100 UC ");
                        AppUtils.applyShopTitleAndSound(activity, R.string.Complete_Mission, mNotificationBuilder, notificationSound);
                        mNotificationBuilder.setVibrate(new long[]{100, 500, 100, 500});
                        mNotificationBuilder.setAutoCancel(true);

                        Intent notificationIntent = new Intent(activity, HistoryActivity.class);
                        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                        mNotificationBuilder.setContentIntent(pendingIntent);
                        NotificationManagerCompat.from(activity).notify(1, mNotificationBuilder.build());
                    } else {
                        v.setEnabled(true);
                        Toast.makeText(v.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Create request info and send it to Firebase
            // ========================================
            dataToAdd.put("type", "PUBG MOPILE");
            dataToAdd.put("amount", requestedAmount);
            dataToAdd.put("phone", requestedAmount);
            dataToAdd.put("name", " ");
            dataToAdd.put("ID PUBG MOBILE", phoneToSend);
            AppUtils.putUidAndId(activity.user, dataToAdd, "uid", "id", id);
            dataToAdd.put("status", "Pending");
            dataToAdd.put("image", "https://j.top4top.io/p_2008gcd981.png");
        } else {
            // Show error dialog
            // ========================================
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
