/*
 * Handles confirm on a shop withdrawal form. A non-empty player ID is required, and the coin
 * balance is read from ShopActivity's coinsText. With at least 3000 coins, the reduced balance is
 * written to userReference. Only after that write succeeds is the request map stored under the
 * user's Withdraw node, the success dialog shown and a notification posted. With fewer coins, the
 * form closes and the shared progress dialog reports the failure.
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

import app.util.AppUtils;

public class WithdrawConfirmListener implements View.OnClickListener {
    public final ShopActivity activity;
    public final Dialog dialog;
    public final SweetAlertDialog progressDialog;
    public final EditText textInput;

    public WithdrawConfirmListener(ShopActivity shopActivity, EditText editText, Dialog dialog, SweetAlertDialog progressDialog) {
        this.activity = shopActivity;
        this.textInput = editText;
        this.dialog = dialog;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onClick(View view) {
        // An empty ID stops here with a toast, leaving the form open.
        if (AppUtils.isInputEmpty(this.textInput)) {
            AppUtils.showToast(activity, R.string.Please_include_your_player_ID, activity, Toast.LENGTH_SHORT);
            return;
        }
        DatabaseReference withdrawRef = AppUtils.databaseReference("Withdraw").child(this.activity.user.getUid());
        HashMap<String, Object> coinsUpdate = new HashMap<>();
        // The balance comes from the displayed text, so it is only as current as the screen.
        int coins = AppUtils.readInt(this.activity.coinsText);
        HashMap request = new HashMap<>();
        // For example, 4200 coins writes ads = 1200, while 2999 goes to the error branch.
        if (coins >= 3000) {
            String playerId = this.textInput.getText().toString();
            // push() creates the unique key locally, so the record's path and its id entry are
            // known before anything is written.
            String key = withdrawRef.push().getKey();
            coinsUpdate.put("ads", coins - 3000);
            // The button stays disabled while the balance write is pending, so repeated taps
            // cannot start a second deduction; it is re-enabled only on failure.
            view.setEnabled(false);
            this.activity.userReference.updateChildren(coinsUpdate).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if (task.isSuccessful()) {
                        // The request is stored only after the deduction succeeds, so a failed
                        // deduction never leaves a pending request.
                        withdrawRef.child(key).setValue(request);
                        dialog.dismiss();
                        progressDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                        progressDialog.setTitleText(activity.getString(R.string.Success));
                        progressDialog.setContentText(activity.getString(R.string.request_redeem));
                        SweetAlertDialog.OnSweetClickListener dismissCallback = new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog shownDialog) {
                                shownDialog.dismissWithAnimation();
                            }
                        };
                        progressDialog.setConfirmText("Dismiss");
                        progressDialog.setConfirmClickListener(dismissCallback);
                        progressDialog.show();
                        Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(activity, "no");
                        builder.setSmallIcon(R.mipmap.ic_launcher);
                        builder.setContentText(" 325 UC ");
                        AppUtils.setTitleAndSound(activity, R.string.Complete_Mission, builder, defaultUri);
                        // Wait 100 ms, vibrate 500 ms, wait 100 ms, vibrate 500 ms.
                        builder.setVibrate(new long[]{100L, 500L, 100L, 500L});
                        builder.setAutoCancel(true);
                        Intent intent = new Intent(activity, HistoryActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // Tapping the notification opens HistoryActivity; if one is already in the
                        // task, CLEAR_TOP removes the activities above it instead of stacking a
                        // new one.
                        builder.setContentIntent(PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
                        NotificationManagerCompat.from(activity).notify(1, builder.build());
                    } else {
                        view.setEnabled(true);
                        Toast.makeText(view.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // These entries are added after the callback is registered, but that callback runs on
            // the main thread only after this click returns, so the stored map holds them all.
            request.put("type", "PUBG MOPILE");
            request.put("amount", "PUBG $5 (325uc)");
            request.put("phone", "PUBG $5 (325uc)");
            request.put("name", " ");
            request.put("ID PUBG MOBILE", playerId);
            AppUtils.putUidAndId(this.activity.user, request, "uid", "id", key);
            request.put("status", "Pending");
            request.put("image", "https://j.top4top.io/p_2008gcd981.png");
        } else {
            // Not enough coins: nothing is written, the form closes and the progress dialog is
            // shown as an error.
            this.dialog.dismiss();
            this.progressDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
            this.progressDialog.setTitleText(this.activity.getString(R.string.Failed));
            this.progressDialog.setContentText(this.activity.getString(R.string.You_do_not_have_enough_coins));
            this.progressDialog.setConfirmText("Dismiss");
            this.progressDialog.setConfirmClickListener(null);
            this.progressDialog.show();
        }
    }
}
