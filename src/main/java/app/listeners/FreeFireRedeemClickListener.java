/*
 * Redeems 6000 coins for a fixed reward request when the redeem button is clicked. It checks that
 * a player ID was typed and reads the balance shown in the activity. If that balance covers the
 * cost, it first writes the reduced balance to the user record. Only after that update succeeds
 * does it store a pending request under the user's Withdraw node, turn the loading dialog into a
 * success alert and post a notification that opens the history screen. An empty ID or a short
 * balance shows a toast or an error alert instead, and nothing is written to the database.
 */
package app.listeners;

import app.util.AppUtils;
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
import com.norronia.earnmoneyapp.RedeemActivity;
import com.google.firebase.database.DatabaseReference;

import java.util.HashMap;

/**
 * The caller supplies the activity, the input field and both dialogs; the constructor only stores
 * them for later clicks.
 */
public class FreeFireRedeemClickListener implements View.OnClickListener {
    public final RedeemActivity activity;
    public final EditText inputField;
    public final Dialog dialog;
    public final SweetAlertDialog loadingDialog;

    public FreeFireRedeemClickListener(
            RedeemActivity activity,
            EditText inputField,
            Dialog dialog,
            SweetAlertDialog loadingDialog) {
        this.activity = activity;
        this.inputField = inputField;
        this.dialog = dialog;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onClick(View view) {
        // An empty player ID stops the click here, before any database reference is built or the
        // balance is read.
        if (AppUtils.isEmpty(inputField)) {
            AppUtils.showToast(activity, R.string.Please_include_your_player_ID, activity, Toast.LENGTH_SHORT);
            return;
        }
        // Requests are grouped per user, keyed by UID under "Withdraw".
        DatabaseReference withdrawRef = AppUtils.getReference("Withdraw").child(activity.currentUser.getUid());
        HashMap coinsUpdate = new HashMap();
        // The balance comes from the coins text the activity displays, not from a fresh database
        // read, so it is only as current as that view.
        int balance = AppUtils.readInt(activity.coinsText);
        HashMap requestData = new HashMap();// Create the request data map
        // The cost is 6000 coins: a balance of 7500 writes 1500, exactly 6000 writes 0, and 5999
        // takes the error branch.
        if (balance >= 6000) {// Check if there is enough balance to redeem
            final String playerId = inputField.getText().toString();
            // push().getKey() creates a unique child key on the client, so the same key can be
            // stored inside the request and used as its path.
            String requestId = withdrawRef.push().getKey();
            coinsUpdate.put("coins", balance - 6000);
            // Disabling the button blocks a second redeem while the update is pending; it is
            // re-enabled only on failure, so after a success it stays off.
            view.setEnabled(false);
            // Update user balance
            activity.userRef.updateChildren(coinsUpdate).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if (task.isSuccessful()) {
                        // requestData is the same map that is filled below during this click, so
                        // its fields are already in place when this callback writes it.
                        withdrawRef.child(requestId).setValue(requestData);
                        dialog.dismiss();
                        loadingDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                        loadingDialog.setTitleText(activity.getString(R.string.Success));
                        loadingDialog.setContentText(activity.getString(R.string.request_redeem));// Show a success message
                        SweetAlertDialog.OnSweetClickListener dismissCallback = new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog alert) {
                                alert.dismissWithAnimation();
                            }
                        };
                        loadingDialog.setConfirmText("Dismiss");
                        loadingDialog.setConfirmClickListener(dismissCallback);
                        loadingDialog.show();
                        // Show a notification
                        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(activity, "no");
                        builder.setSmallIcon(R.mipmap.ic_launcher);
                        builder.setContentText(" 1188 Diamonds ");
                        AppUtils.setTitleAndSound(activity, R.string.Complete_Mission, builder, sound);
                        builder.setVibrate(new long[]{100, 500, 100, 500});
                        builder.setAutoCancel(true);
                        // Handle notification clicks here;
                        Intent intent = new Intent(activity, HistoryActivity.class);
                        // CLEAR_TOP brings an existing history screen to the front and closes the
                        // activities above it, rather than stacking a new copy.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        builder.setContentIntent(PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
                        // The fixed notification ID 1 means a later redeem replaces the earlier
                        // notification instead of adding another.
                        NotificationManagerCompat.from(activity).notify(1, builder.build());
                    } else {
                        // On failure no request is written, the button is enabled again for a
                        // retry, and the exception message is shown.
                        view.setEnabled(true);
                        Toast.makeText(view.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Set up the request data map
            requestData.put("type", "FREE FIRE");
            requestData.put("amount", "FREE $ 10.00 (1188 Diamonds)");
            requestData.put("phone", "FREE $ 10.00 (1188 Diamonds)");
            requestData.put("name", " ");
            requestData.put("ID FREE FIRE", playerId);
            AppUtils.putUidAndId(activity.currentUser, requestData, "uid", "id", requestId);
            // Every new request starts with the status "Pending".
            requestData.put("status", "Pending");
            requestData.put("image", "https://f.top4top.io/p_2008h9z201.png");
        } else {// Show an error message
            // When the balance is too low, the input dialog closes and the same loading dialog is
            // reused as an error alert.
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
