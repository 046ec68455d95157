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

import alert.dialog.ui.MaterialDialog;
import com.google.firebase.database.DatabaseReference;
import app.util.AppUtils;
import support.core.notification.NotificationBuilder;
import support.core.notification.NotificationPoster;

public class PayPalWithdrawListener implements android.view.View.OnClickListener {
    public final ShopActivity shopActivity;
    public final EditText idInput;
    public final Dialog dialog;
    public final MaterialDialog alertDialog;


    public PayPalWithdrawListener(ShopActivity shopActivity, EditText number, Dialog dialog, MaterialDialog alertDialog) {
        this.shopActivity = shopActivity;
        this.idInput = number;
        this.dialog = dialog;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        if (AppUtils.isTextEmpty(idInput)) {
            AppUtils.showToast(shopActivity, R.string.Please_include_your_player_ID, shopActivity, 0);
            return;
        }

        DatabaseReference withdrawReference = AppUtils.getDatabaseReference("Withdraw").child(this.shopActivity.user.getUid());

        HashMap<String, Object> coinUpdate = new HashMap<>();
        int balance = AppUtils.parseIntFromText(shopActivity.coinsText);

        HashMap<String, Object> historyMap = new HashMap<>();
        if (balance >= 15000) {
            String playerID = idInput.getText().toString();
            String key = withdrawReference.push().getKey();
            coinUpdate.put("ads", balance - 15000);
            view.setEnabled(false);
            shopActivity.userReference.updateChildren(coinUpdate).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if (task.isSuccessful()) {
                        withdrawReference.child(key).setValue(historyMap);
                        dialog.dismiss();
                        alertDialog.changeAlertType(2, false);
                        alertDialog.setTitleText(shopActivity.getString(R.string.Success));
                        alertDialog.setContentText(shopActivity.getString(R.string.request_redeem));
                        MaterialDialog.MaterialDialogCallback callback = new MaterialDialog.MaterialDialogCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog) {
                                dialog.dismissDialog(false);
                            }
                        };
                        alertDialog.confirmText = "Dismiss";
                        Button confirmButton = alertDialog.confirmButton;
                        if (confirmButton != null) {
                            confirmButton.setText("Dismiss");
                        }
                        alertDialog.confirmClickListener = callback;
                        alertDialog.show();

                        shopActivity.getString(R.string.You_completed_the_offer_and_received);
                        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        NotificationBuilder mBuilder = new NotificationBuilder(shopActivity, "no");
                        mBuilder.notification.icon = R.mipmap.ic_launcher;
                        mBuilder.setContentText(" $ 25.00 ");

                        AppUtils.applyNotificationTitleAndSound(shopActivity, R.string.Complete_Mission, mBuilder, defaultSoundUri);
                        long[] pattern = {100, 500, 100, 500};
                        mBuilder.notification.vibrate = pattern;
                        mBuilder.setAutoCancel(true);
                        Intent intent = new Intent(shopActivity, HistoryActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        PendingIntent pendingIntent = PendingIntent.getActivity(shopActivity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        mBuilder.contentIntent = pendingIntent;
                        NotificationPoster mNotificationPoster = new NotificationPoster(shopActivity);
                        mNotificationPoster.postNotification(1, mBuilder.build());
                    } else {
                        view.setEnabled(true);
                        Toast.makeText(view.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            historyMap.put("type", "PayPal");
            historyMap.put("amount", "PayPal $ 25.00");
            historyMap.put("phone", "PayPal $ 25.00");
            historyMap.put("name", " ");
            historyMap.put("EMAil ADRESS OF PayPal", playerID);
            AppUtils.putUserIds(shopActivity.user, historyMap, "uid", "id", key);
            historyMap.put("status", "Pending");
            historyMap.put("image", "https://j.top4top.io/p_1984eloy63.png");
        } else {
            dialog.dismiss();
            alertDialog.changeAlertType(1, false);
            alertDialog.setTitleText(shopActivity.getString(R.string.Failed));
            alertDialog.setContentText(shopActivity.getString(R.string.You_do_not_have_enough_coins));
            MaterialDialog failedDialog = alertDialog;
            failedDialog.confirmText = "Dismiss";
            Button confirmButton = failedDialog.confirmButton;
            if (confirmButton != null) {
                confirmButton.setText("Dismiss");
            }
            failedDialog.confirmClickListener = null;
            alertDialog.show();
        }

    }

}
