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

import java.util.HashMap;

import app.util.AppUtils;
import q.i.b.l;
import q.i.b.p_2;
import q1.a.a.e;
import com.google.firebase.database.DatabaseReference;

public class LordsMobileRedeemListener implements View.OnClickListener {

    public final ShopActivity activity;
    public final EditText playerIdField;
    public final Dialog dialog;
    public final e loadingDialog;

    public LordsMobileRedeemListener(ShopActivity activity, EditText playerIdField, Dialog dialog, e loadingDialog) {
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
        if(userCoins >= 4000) {
            String requestedAmount = "LORDS MOBILE (599 Diamonds)";
            String phoneToSend     = playerIdField.getText().toString();
            String id              = databaseRef.push().getKey();

            // Remove coins from user's account
            // ========================================
            map.put("ads", (userCoins - 4000));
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
                        loadingDialog.c(2, false);
                        loadingDialog.h(activity.getString(R.string.Success));
                        loadingDialog.g(activity.getString(R.string.request_redeem));
                        e.c dismissCallback = new e.c() {
                            @Override
                            public void a(e e1) {
                                e1.d(false);
                            }
                        };
                        loadingDialog.t = "Dismiss";
                        Button confirmButton = loadingDialog.G;
                        if(confirmButton != null) {
                            confirmButton.setText("Dismiss");
                        }
                        loadingDialog.R = dismissCallback;
                        loadingDialog.show();

                        // Send notification
                        // ========================================
                        String message                          = activity.getString(R.string.You_completed_the_offer_and_received);
                        Uri    notificationSound                = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        l      mNotificationBuilder             = new l(activity, "no");

                        mNotificationBuilder.s.icon = R.mipmap.ic_launcher;
                        mNotificationBuilder.d(" 599 Diamonds ");
                        AppUtils.applyShopTitleAndSound(activity, R.string.Complete_Mission, mNotificationBuilder, notificationSound);
                        mNotificationBuilder.s.vibrate = new long[]{100, 500, 100, 500};
                        mNotificationBuilder.c(true);

                        Intent notificationIntent = new Intent(activity, HistoryActivity.class);
                        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                        mNotificationBuilder.g = pendingIntent;
                        new p_2(activity).a(1, mNotificationBuilder.a());
                    } else {
                        v.setEnabled(true);
                        Toast.makeText(v.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Create request info and send it to Firebase
            // ========================================
            dataToAdd.put("type", "LORDS MOBILE");
            dataToAdd.put("amount", requestedAmount);
            dataToAdd.put("phone", requestedAmount);
            dataToAdd.put("name", " ");
            dataToAdd.put("ID LORDS MOBILE", phoneToSend);
            AppUtils.putUidAndId(activity.user, dataToAdd, "uid", "id", id);
            dataToAdd.put("status", "Pending");
            dataToAdd.put("image", "https://c.top4top.io/p_2008wnu2w1.png");
        } else {
            // Show error dialog
            // ========================================
            dialog.dismiss();
            loadingDialog.c(1, false);
            loadingDialog.h(activity.getString(R.string.Failed));
            loadingDialog.g(activity.getString(R.string.You_do_not_have_enough_coins));
            loadingDialog.t = "Dismiss";
            Button confirmButton = loadingDialog.G;
            if(confirmButton != null) {
                confirmButton.setText("Dismiss");
            }
            loadingDialog.R = null;
            loadingDialog.show();
        }
    }
}
