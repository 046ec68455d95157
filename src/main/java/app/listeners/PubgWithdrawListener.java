/*
 * Confirm handler for a shop withdrawal form that asks for a player id. Its flow matches
 * PayPalWithdrawListener but with a 6000-coin cost. It checks that the field is filled and reads
 * the balance from ShopActivity's coin text. If the balance is at least 6000, it writes the
 * remainder to the user's ads field, and only after that succeeds does it store a pending request
 * under Withdraw, then the uid, then a pushed key. It then switches the shared loading dialog to
 * success and posts a notification. Below 6000, the same dialog shows an error and nothing is
 * written.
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

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.google.firebase.database.DatabaseReference;
import app.util.AppUtils;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

public class PubgWithdrawListener implements View.OnClickListener {

    public final ShopActivity shopActivity;
    public final EditText idInput;
    public final Dialog dialog;
    /**
     * This is the same SweetAlert instance the cancel handler closes. Its type is changed in place
     * here.
     */
    public final SweetAlertDialog alertDialog;

    public PubgWithdrawListener(ShopActivity shopActivity, EditText idInput, Dialog dialog, SweetAlertDialog alertDialog) {
        this.shopActivity = shopActivity;
        this.idInput = idInput;
        this.dialog = dialog;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        // An empty id shows a toast and returns with the form still open.
        if (AppUtils.isTextEmpty(idInput)) {
            AppUtils.showToast(shopActivity, R.string.Please_include_your_player_ID, shopActivity, Toast.LENGTH_SHORT);
            return;
        }

        DatabaseReference withdrawReference = AppUtils.getDatabaseReference("Withdraw").child(this.shopActivity.user.getUid());

        HashMap<String, Object> coinUpdate = new HashMap<>();
        // The balance is parsed from the displayed text, not read from the database. For example,
        // 6500 on screen writes 500.
        int balance = AppUtils.parseIntFromText(shopActivity.coinsText);

        HashMap<String, Object> request = new HashMap<>();
        // Exactly 6000 is accepted and leaves 0. Anything lower takes the error path.
        if (balance >= 6000) {
            String playerId = idInput.getText().toString();
            // The pushed key is made before the write, so it serves as both the child key and the
            // stored id.
            String requestId = withdrawReference.push().getKey();
            coinUpdate.put("ads", balance - 6000);
            // Disabled while the balance update is in flight. It is re-enabled only on failure.
            view.setEnabled(false);
            // Coins are taken first. The request record is written only once the deduction has
            // succeeded.
            shopActivity.userReference.updateChildren(coinUpdate).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if (task.isSuccessful()) {
                        // The record write is fire-and-forget. The success message does not wait
                        // for it.
                        withdrawReference.child(requestId).setValue(request);
                        dialog.dismiss();
                        alertDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                        alertDialog.setTitleText(shopActivity.getString(R.string.Success));
                        alertDialog.setContentText(shopActivity.getString(R.string.request_redeem));
                        // This confirm closes the alert only. The form dialog is dismissed just
                        // above.
                        SweetAlertDialog.OnSweetClickListener callback = new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                dialog.dismissWithAnimation();
                            }
                        };
                        alertDialog.setConfirmText("Dismiss");
                        alertDialog.setConfirmClickListener(callback);
                        alertDialog.show();

                        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                        NotificationCompat.Builder builder = new NotificationCompat.Builder(shopActivity, "no");
                        builder.setSmallIcon(R.mipmap.ic_launcher);
                        builder.setContentText(" 660 UC ");

                        AppUtils.applyNotificationTitleAndSound(shopActivity, R.string.Complete_Mission, builder, defaultSoundUri);

                        // Milliseconds: 100 delay, 500 vibrate, 100 pause, 500 vibrate.
                        long[] pattern = {100, 500, 100, 500};
                        builder.setVibrate(pattern);
                        builder.setAutoCancel(true);
                        Intent intent = new Intent(shopActivity, HistoryActivity.class);
                        // The notification reopens HistoryActivity. CLEAR_TOP drops any activities
                        // stacked above an existing instance.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // Request code 0 and FLAG_UPDATE_CURRENT match the PayPal listener's
                        // pending intent, so one entry is reused and refreshed.
                        PendingIntent pendingIntent = PendingIntent.getActivity(shopActivity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setContentIntent(pendingIntent);
                        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(shopActivity);
                        // Notification id 1 is shared with PayPalWithdrawListener, so whichever
                        // posts later replaces the other.
                        notificationManager.notify(1, builder.build());
                    } else {
                        // On failure the form remains, the button works again, and no request is
                        // stored.
                        view.setEnabled(true);
                        Toast.makeText(view.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // The map is filled before onClick returns. The completion callback runs afterwards on
            // the main thread and so writes the full record.
            request.put("type", "PUBG MOPILE");
            request.put("amount", "PUBG $10 (660uc)");
            request.put("phone", "PUBG $10 (660uc)");
            request.put("name", " ");
            request.put("ID PUBG MOBILE", playerId);
            // The user's id and requestId go under the uid and id keys via AppUtils.
            AppUtils.putUserIds(shopActivity.user, request, "uid", "id", requestId);
            request.put("status", "Pending");
            request.put("image", "https://j.top4top.io/p_2008gcd981.png");


        } else {
            // Insufficient balance: the form closes and the shared dialog switches to an error.
            dialog.dismiss();
            alertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
            alertDialog.setTitleText(shopActivity.getString(R.string.Failed));
            alertDialog.setContentText(shopActivity.getString(R.string.You_do_not_have_enough_coins));
            SweetAlertDialog failedDialog = alertDialog;
            failedDialog.setConfirmText("Dismiss");
            // Removes a confirm callback that an earlier success may have left on the shared
            // dialog.
            failedDialog.setConfirmClickListener(null);
            alertDialog.show();
        }
    }

}
