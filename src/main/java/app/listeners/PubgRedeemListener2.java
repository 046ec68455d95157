/*
 * Handles the confirm button of the PUBG redeem form in ShopActivity, which costs 60000 coins. A
 * click needs a non-empty player ID and parses the balance from activity.coinsText. If the balance
 * is high enough, it writes the reduced balance to the user's "ads" field. After that write
 * succeeds, it stores the request under Withdraw/<uid>, closes the form, turns the shared alert
 * into a success message and posts a notification. Otherwise, nothing is written: the form closes
 * and the alert shows an error.
 */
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
    /**
     * The caller's progress alert, reused here to show the outcome.
     */
    public final SweetAlertDialog loadingDialog;

    public PubgRedeemListener2(ShopActivity activity, EditText playerIdField, Dialog dialog, SweetAlertDialog loadingDialog) {
        this.activity = activity;
        this.playerIdField = playerIdField;
        this.dialog = dialog;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onClick(View v) {
        // No ID, no request: the click ends early and the form stays open.
        if(AppUtils.isTextEmpty(playerIdField)) {
            AppUtils.showShopToast(activity, R.string.Please_include_your_player_ID, activity, Toast.LENGTH_SHORT);
            return;
        }

        // Initialize the database
        // ========================================
        DatabaseReference withdrawReference = AppUtils.getDatabaseChild("Withdraw").child(activity.user.getUid());

        HashMap<String, Object> coinsUpdate        = new HashMap<>();
        // The balance comes from the activity's coins text. For example, 65000 passes the check
        // below and 5000 is written back, while 59999 takes the error branch.
        int                     userCoins  = AppUtils.parseIntText(activity.coinsText);
        HashMap<String, Object> request  = new HashMap<>();


        // Checking if have enough coins
        // ========================================
        if(userCoins >= 60000) {
            String requestedAmount = "PUBG $100 (8100uc)";
            String playerId     = playerIdField.getText().toString();
            // The push key names the new request node and is passed to putUidAndId with the "id"
            // key.
            String requestId              = withdrawReference.push().getKey();

            // Remove coins from user's account
            // ========================================
            coinsUpdate.put("ads", (userCoins - 60000));
            // Disabling the button prevents a double deduction from repeated taps while the update
            // runs. It is re-enabled only on failure.
            v.setEnabled(false);
            activity.userReference.updateChildren(coinsUpdate).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if(task.isSuccessful()) {
                        // The request is written only once the coins have been taken.
                        withdrawReference.child(requestId).setValue(request);
                        // Close dialog
                        // ========================================
                        dialog.dismiss();

                        // Show success dialog
                        // ========================================
                        loadingDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                        loadingDialog.setTitleText(activity.getString(R.string.Success));
                        loadingDialog.setContentText(activity.getString(R.string.request_redeem));
                        // The success alert's button dismisses it with animation.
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
                        NotificationCompat.Builder      builder             = new NotificationCompat.Builder(activity, "no");

                        builder.setSmallIcon(R.mipmap.ic_launcher);
                        builder.setContentText(" 8100 UC ");
                        AppUtils.applyShopTitleAndSound(activity, R.string.Complete_Mission, builder, notificationSound);
                        builder.setVibrate(new long[]{100, 500, 100, 500});
                        // Vibration pattern: wait 100 ms, buzz 500 ms, wait 100 ms, buzz 500 ms.
                        builder.setAutoCancel(true);

                        Intent notificationIntent = new Intent(activity, HistoryActivity.class);
                        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // Every redeem shares request code 0 with FLAG_UPDATE_CURRENT. A tap opens
                        // HistoryActivity with CLEAR_TOP.
                        PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                        builder.setContentIntent(pendingIntent);
                        // Notification id 1 matches the other redeem listeners, so the latest
                        // redeem replaces an earlier notification.
                        NotificationManagerCompat.from(activity).notify(1, builder.build());
                    } else {
                        // The update failed, so the button is enabled again for a retry with the
                        // same form.
                        v.setEnabled(true);
                        Toast.makeText(v.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Create request info and send it to Firebase
            // ========================================
            request.put("type", "PUBG MOPILE");
            request.put("amount", requestedAmount);
            request.put("phone", requestedAmount);
            request.put("name", " ");
            request.put("ID PUBG MOBILE", playerId);
            AppUtils.putUidAndId(activity.user, request, "uid", "id", requestId);
            request.put("status", "Pending");
            request.put("image", "https://j.top4top.io/p_2008gcd981.png");
        } else {
            // Show error dialog
            // ========================================
            dialog.dismiss();
            loadingDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
            loadingDialog.setTitleText(activity.getString(R.string.Failed));
            loadingDialog.setContentText(activity.getString(R.string.You_do_not_have_enough_coins));
            loadingDialog.setConfirmText("Dismiss");
            // Null removes any confirm callback from this alert.
            loadingDialog.setConfirmClickListener(null);
            loadingDialog.show();
        }
    }
}
