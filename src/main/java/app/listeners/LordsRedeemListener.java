/*
 * Handles the confirm tap of a redeem dialog that trades 4000 coins for a request keyed by a
 * player ID. An empty ID shows a toast and stops. Otherwise the balance is read from the
 * activity's coins text. With enough coins, the lowered balance is written to the user's node
 * first. Only when that write succeeds is the request stored under Withdraw/<uid>, the loading
 * dialog switched to success and a notification posted. Too few coins closes the input dialog and
 * turns the loading dialog into an error.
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
import com.norronia.earnmoneyapp.RedeemActivity;

import java.util.HashMap;
import java.util.Map;

import app.util.AppUtils;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.google.firebase.database.DatabaseReference;

public class LordsRedeemListener implements View.OnClickListener {
    /**
     * The caller that built the dialog supplies all four references; the one loadingDialog
     * instance carries either the success or the error message.
     */
    public  LordsRedeemListener(RedeemActivity activity, EditText playerIdInput, Dialog dialog, SweetAlertDialog loadingDialog) {
        this.activity = activity;
        this.playerIdInput = playerIdInput;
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
        // Requests are grouped under the user's own uid, so different accounts never share a
        // parent node.
        final DatabaseReference withdrawReference = AppUtils.getReference("Withdraw").child(activity.currentUser.getUid());
        HashMap<String, Object> coinsUpdate = new HashMap<>();
        // The balance comes from the shown coins text: a display of 5000 passes the check and
        // writes 1000 below.
        int coins = AppUtils.getInt(activity.coinsText);
        if (coins >= 4000) {

            String playerId = playerIdInput.getText().toString();
            Map<String, Object> request = new HashMap<>();
            // push() makes a unique key locally without writing, so the id can be placed inside
            // the request before it is stored.
            final String requestId = withdrawReference.push().getKey();


            coinsUpdate.put("coins", coins - 4000);

            // Disabling the button stops a second tap from starting a second deduction while this
            // update is pending; only the failure branch enables it again.
            v.setEnabled(false);
            activity.userRef.updateChildren(coinsUpdate).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if (task.isSuccessful()) {
                        // The request is stored only after the deduction succeeded, so a failed
                        // deduction leaves no pending request; the result of this write is not
                        // observed.
                        withdrawReference.child(requestId)
                                .setValue(request);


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
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(activity, "no");
                        builder.setSmallIcon(R.mipmap.ic_launcher);
                        builder.setContentText(" 599 Diamonds ");
                        AppUtils.setNotificationContent(activity, R.string.Complete_Mission, builder, sound);
                        // The timings alternate wait and buzz in milliseconds: wait 100, buzz 500,
                        // wait 100, buzz 500.
                        builder.setVibrate(new long[]{100L,500L,100L,500L});
                        builder.setAutoCancel(true);
                        Intent intent = new Intent(activity, HistoryActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across
                        // redeems and refreshes its intent each time.
                        PendingIntent contentIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                        builder.setContentIntent(contentIntent);

                        // Every redeem listener posts with id 1, so a newer notification replaces
                        // the earlier one instead of stacking.
                        final int NOTIFY_ID = 1;
                        NotificationManagerCompat.from(activity).notify(NOTIFY_ID, builder.build());


                    } else {
                        // The deduction failed, so the button is enabled again for a retry and the
                        // task's error message is shown.
                        v.setEnabled(true);
                        Toast.makeText(v.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }
            });


            // The callback holds this same map object, so the fields added here are part of what
            // it stores.
            request.put("type", "LORDS MOBILE");
            request.put("amount", "LORDS MOBILE (599 Diamonds)");
            request.put("phone", "LORDS MOBILE (599 Diamonds)");
            request.put("name"," ");
            request.put("ID LORDS MOBILE", playerId);
            // AppUtils.putUserIds gets the user, the map, the field names uid and id, and the push
            // key made above.
            AppUtils.putUserIds(activity.currentUser, request, "uid", "id", requestId);
            request.put("status","Pending");
            request.put("image", "https://c.top4top.io/p_2008wnu2w1.png");
        } else {
            // Below 4000 coins nothing is deducted or stored; the input dialog closes and the
            // error alert has no confirm handler.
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
