/*
 * Handles the confirm button of a redeem dialog for a PUBG LITE PC reward. It requires a player ID
 * and reads the displayed coin count. If the count covers the 4000 cost, it writes the reduced
 * "coins" value to the user's node and, only when that succeeds, stores a pending request under
 * Withdraw/<uid>/<pushed key>. On success it also turns the wait dialog into a success alert and
 * posts a notification linking to HistoryActivity. A failed write re-enables the button and shows
 * the error, and a short balance just shows an error alert.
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

import app.utils.AppUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norronia.earnmoneyapp.HistoryActivity;
import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.RedeemActivity;
import com.google.firebase.database.DatabaseReference;

import java.util.HashMap;
import java.util.Map;

public class PubgRedeemClickListener implements View.OnClickListener {
    /**
     * Supplies currentUser, userRef and coinsText, which onClick reads.
     */
    public final RedeemActivity activity;
    public final EditText playerIdInput;
    public final Dialog dialog;
    public final SweetAlertDialog waitDialog;
    public PubgRedeemClickListener(RedeemActivity activity, EditText playerIdInput, Dialog dialog, SweetAlertDialog waitDialog) {
        this.activity = activity;
        this.playerIdInput = playerIdInput;
        this.dialog = dialog;
        this.waitDialog = waitDialog;
    }

    @Override
    public void onClick(View v) {
        // The empty check returns before any key is pushed or balance written.
        if (AppUtils.isEmpty(playerIdInput)) {
            AppUtils.showRedeemToast(activity,R.string.Please_include_your_player_ID,activity,Toast.LENGTH_SHORT);
            return;
        }

        DatabaseReference withdrawReference = AppUtils.reference("Withdraw")
                .child(activity.currentUser.getUid());

        Map<String, Object> coinsUpdate = new HashMap<>();
        // The coin count comes from the visible text, so the check and the deducted value follow
        // what the screen shows, not a fresh database read.
        int coins = AppUtils.readInt(activity.coinsText);
        Map<String, Object> request = new HashMap<>();

        // For example, 4500 shown passes and "coins" becomes 500, while 3999 takes the error
        // branch.
        if (coins >= 4000) {

            final String playerId = playerIdInput.getText().toString();
            // The key is generated locally by push(), so the request can be built under a known id
            // before anything is stored.
            final String requestId = withdrawReference.push().getKey();
            coinsUpdate.put("coins", coins - 4000);

            // The button stays disabled while the deduction is in flight, preventing a double
            // deduction from repeated taps.
            v.setEnabled(false);
            activity.userRef.updateChildren(coinsUpdate).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if (task.isSuccessful()) {
                        // Writing the request only inside the success branch means a request never
                        // exists without the matching deduction; this write's own result is
                        // ignored.
                        withdrawReference.child(requestId).setValue(request);
                        dialog.dismiss();
                        waitDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                        waitDialog.setTitleText(activity.getString(R.string.Success));
                        waitDialog.setContentText(activity.getString(R.string.request_redeem));
                        SweetAlertDialog.OnSweetClickListener dismissCallback = new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog clickedDialog) {
                                clickedDialog.dismissWithAnimation();
                            }
                        };
                        waitDialog.setConfirmText("Dismiss");
                        waitDialog.setConfirmClickListener(dismissCallback);
                        waitDialog.show();

                        String channelId = "no";

                        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                        NotificationCompat.Builder builder = new NotificationCompat.Builder(activity, channelId);
                        builder.setSmallIcon(R.mipmap.ic_launcher);
                        builder.setContentText(" 380 UC ");
                        // The shared helper receives the builder and sound so the title and sound
                        // settings are applied before the notification is built.
                        AppUtils.setRedeemNotificationContent(activity, R.string.Complete_Mission, builder, sound);
                        builder.setVibrate(new long[]{100, 500, 100, 500});
                        builder.setAutoCancel(true);
                        Intent historyIntent = new Intent(activity, HistoryActivity.class);
                        historyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                        PendingIntent resultPendingIntent = PendingIntent.getActivity(activity, 0, historyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setContentIntent(resultPendingIntent);

                        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(activity);
                        // Reusing notification id 1 replaces any earlier redeem notification still
                        // on screen.
                        notificationManager.notify(1, builder.build());

                    } else {
                        // Nothing was deducted on this path, so turning the button back on allows
                        // a retry.
                        v.setEnabled(true);
                        Toast.makeText(v.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // The map is filled after the update starts, but the completion callback runs later on
            // the main thread, after this handler returns, so it sees all these fields.
            request.put("type", "PUBG LITE PC");
            request.put("amount", "PUBG LITE $5 (380uc)");
            request.put("phone", "PUBG LITE $5 (380uc)");
            request.put("name", " ");
            request.put("ID PUBG LITE PC", playerId);

            AppUtils.putIds(activity.currentUser,
                    request,
                    "uid",
                    "id",
                    requestId);

            // Each new request starts with the status "Pending".
            request.put("status", "Pending");
            request.put("image", "https://b.top4top.io/p_20080k2zs1.jpg");
        }
        else {
            dialog.dismiss();
            waitDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
            waitDialog.setTitleText(activity.getString(R.string.Failed));
            waitDialog.setContentText(activity.getString(R.string.You_do_not_have_enough_coins));
            waitDialog.setConfirmText("Dismiss");
            // Passing null drops any dismiss callback left from an earlier success, falling back
            // to the library's default confirm action.
            waitDialog.setConfirmClickListener(null);
            waitDialog.show();
        }
    }
}
