/*
 * Handles the confirm tap of a shop redemption dialog. It checks that a player ID was typed and
 * compares the balance shown in activity.coinsText with a fixed price. If the balance is short, it
 * shows a failure alert; otherwise it writes the reduced balance to the user record. Only after
 * that write succeeds does it store a pending request under Withdraw/<uid>/<pushed key>, turn the
 * shared alert into a success message and post a notification that opens HistoryActivity. The
 * dialog and the alert are built by the caller; this code only dismisses, reconfigures or shows
 * them.
 */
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

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norronia.earnmoneyapp.HistoryActivity;
import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.ShopActivity;
import com.google.firebase.database.DatabaseReference;

import java.util.HashMap;
import java.util.Map;

import app.common.util.helpers.AppUtils;

public class LordsMobileRedeemListener2 implements View.OnClickListener {
    public final Dialog dialog;
    /**
     * Input field read as the player ID; its text is stored in the request.
     */
    public final EditText playerIdField;
    /**
     * Shared alert that is reused for the result: it is switched to success or error and shown,
     * rather than a new alert being made.
     */
    public final SweetAlertDialog progressDialog;
    public final ShopActivity activity;

    public LordsMobileRedeemListener2(ShopActivity activity, EditText playerIdField,
                                    Dialog dialog, SweetAlertDialog progressDialog) {
        this.activity = activity;
        this.playerIdField = playerIdField;
        this.dialog = dialog;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onClick(View v) {
        // An empty ID stops here, before any reference is built, so nothing is charged or
        // recorded.
        if (AppUtils.isFieldEmpty(playerIdField)) {
            AppUtils.showShopToast(activity, R.string.Please_include_your_player_ID, activity,
                    Toast.LENGTH_SHORT);
            return;
        }


        // Requests are grouped per user: each one goes under Withdraw/<uid>, with its own pushed
        // child key below.
        DatabaseReference withdrawReference = AppUtils.getReference("Withdraw").child(
                activity.user.getUid());

        Map<String, Object> coinsUpdate = new HashMap<>();

        // The balance comes from the on-screen text, not from a database read, so both the check
        // and the new value depend on that text being current.
        int userCoins = AppUtils.getIntValue(activity.coinsText);

        int gems = 0,price = 0;

        // Fixed cost and reward for this item: 9000 coins for 1500 diamonds. The gems value only
        // feeds the request labels.
        price = 9000;
        gems = 1500;

        Map<String, Object> request = new HashMap<>();

        // Example: a shown balance of 10000 passes and 1000 is written back. Exactly 9000 passes
        // and leaves 0. A balance of 8999 goes to the error branch.
        if (userCoins >= price) {

            String playerId = playerIdField.getText().toString();
            // push() makes a unique key on the client, so the request id is known before anything
            // is written and can be stored inside the request itself.
            String requestId = withdrawReference.push().getKey();

            // The remaining balance goes to the user's "ads" child; updateChildren changes only
            // the keys in this map.
            coinsUpdate.put("ads", userCoins-price);

            // Disabling the button stops a second tap from charging again while the update is in
            // flight. It is turned back on only on failure.
            v.setEnabled(false);
            activity.userReference.updateChildren(coinsUpdate).addOnCompleteListener(
                    new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            if (task.isSuccessful()) {
                                // The request is saved only after the balance update succeeded.
                                // The callback is delivered later on the main thread, after
                                // onClick has returned, so the request map already holds the
                                // fields put below.
                                withdrawReference.child(requestId).setValue(request);
                                dialog.dismiss();
                                progressDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                                progressDialog.setTitleText(activity.getString(R.string.Success));
                                progressDialog.setContentText(activity.getString(R.string.request_redeem));
                                SweetAlertDialog.OnSweetClickListener dismissCallback = new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog clickedDialog) {
                                        clickedDialog.dismissWithAnimation();
                                    }
                                };
                                // confirm button text and its click callback
                                progressDialog.setConfirmText("Dismiss");
                                progressDialog.setConfirmClickListener(dismissCallback);
                                progressDialog.show();

                                Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(
                                        activity,
                                        "no");
                                notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
                                notificationBuilder.setContentText(
                                      " 1500 Diamonds "
                                        );
                                AppUtils.setShopNotificationContent(activity,R.string.Complete_Mission,notificationBuilder,
                                        sound);
                                // Pattern in milliseconds: wait 100, vibrate 500, pause 100,
                                // vibrate 500.
                                notificationBuilder.setVibrate(new long[]{100, 500, 100, 500});
                                notificationBuilder.setAutoCancel(true);
                                Intent intent = new Intent(activity, HistoryActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent
                                // for every such notification. CLEAR_TOP brings an existing
                                // HistoryActivity forward and drops the screens above it.
                                notificationBuilder.setContentIntent(PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
                                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(activity);
                                // The fixed id 1 makes each new notification replace the previous
                                // one instead of stacking.
                                notificationManager.notify(1, notificationBuilder.build());} else {
                                // On failure the balance was not changed and no request is
                                // written, so the button is re-enabled for a retry.
                                v.setEnabled(true);
                                Toast.makeText(v.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                                }
                        }
                    }
            );

            request.put("type", "LORDS MOBILE");
            // Both labels read the same text built from the type and gems, ending in "(1500
            // Diamonds)".
            request.put("amount", "LORDS MOBILE" + " (" + gems + " Diamonds)");
            request.put("phone", "LORDS MOBILE" + " (" + gems + " Diamonds)");
            request.put("name", " ");
            request.put("ID LORDS MOBILE", playerId);
            AppUtils.putUidAndId(activity.user, request, "uid",
                    "id", requestId);
            // Every new request starts with status Pending; an image link is attached after it.
            request.put("status", "Pending");
            request.put("image", "https://c.top4top.io/p_2008wnu2w1.png");
        }

        else {
            // Not enough coins: nothing is written. The input dialog closes and the shared alert
            // becomes an error message.
            dialog.dismiss();
            progressDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
            progressDialog.setTitleText(activity.getString(R.string.Failed));
            progressDialog.setContentText(
                    activity.getString(R.string.You_do_not_have_enough_coins));
            progressDialog.setConfirmText("Dismiss");
            // Clears any confirm callback left on this shared alert.
            progressDialog.setConfirmClickListener(null);
            progressDialog.show();
        }
    }
}
