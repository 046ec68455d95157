/*
 * Handles the confirm tap of a redeem dialog on RedeemActivity that asks for a player ID, at a
 * fixed price of 9000 coins. With an ID typed and enough displayed balance, it writes the lowered
 * "coins" value through the activity's userRef. Only after that write succeeds does it store a
 * pending request under the user's "Withdraw" node, show the shared message dialog as a success
 * and post a notification that opens HistoryActivity. A failed write re-enables the button with an
 * error toast, and a short balance shows an error dialog.
 */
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

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.utils.AppUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.firebase.database.DatabaseReference;
import com.norronia.earnmoneyapp.HistoryActivity;
import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.RedeemActivity;

import java.util.HashMap;

public class PubgLitePcRedeemListener implements View.OnClickListener {
    public final RedeemActivity activity; // Reference to the RedeemActivity
    public final EditText playerIdInput; // Player ID input field
    public final Dialog dialog; // Redeem dialog
    public final SweetAlertDialog messageDialog; // Progress dialog

    public PubgLitePcRedeemListener(RedeemActivity activity, EditText playerIdInput, Dialog dialog, SweetAlertDialog messageDialog) {
        this.activity = activity;
        this.playerIdInput = playerIdInput;
        this.dialog = dialog;
        this.messageDialog = messageDialog;
    }

    @Override
    public void onClick(View view) {
        // Check if the player ID input is empty
        if (AppUtils.isEmpty(playerIdInput)) {
            // Empty input ends the tap here; no balance check or database call follows.
            AppUtils.showToast(activity, R.string.Please_include_your_player_ID, activity,Toast.LENGTH_SHORT);
        } else {
            // Get the user's withdraw collection and coins from the RedeemActivity
            DatabaseReference withdrawReference = AppUtils.collection("Withdraw").child(activity.currentUser.getUid());
            HashMap<String, Object> updateCoins = new HashMap<>();
            // The check uses the balance the activity displays, parsed from its coin text, not a
            // fresh database value.
            int userCoins = AppUtils.parseCoins(activity.coinsText);
            HashMap<String, Object> request = new HashMap<>();

            // Check if the user has enough coins to redeem
            if (userCoins >= 9000) {
                // Get the player ID and request ID
                String playerId = playerIdInput.getText().toString();
                // push() builds the unique key locally; it names the request node and is also
                // passed into the request data.
                String requestId = withdrawReference.push().getKey();
                // Example: a shown balance of 9500 stores 500 under "coins"; exactly 9000 stores
                // 0, and 8999 takes the else branch.
                updateCoins.put("coins", userCoins - 9000);

                // Disabling the tapped view stops a second deduction while the first write is
                // pending; success leaves it off because the dialog is dismissed.
                view.setEnabled(false);
                // Update the user's coins in the RedeemActivity's userRef
                activity.userRef.updateChildren(updateCoins).addOnCompleteListener(updateTask -> {
                    if (updateTask.isSuccessful()) {
                        // Update the JSON data in the withdrawReference
                        withdrawReference.child(requestId).setValue(request);
                        // Dismiss the redeem dialog
                        dialog.dismiss();

                        // Update the progress dialog with a success message
                        messageDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                        messageDialog.setTitleText(activity.getString(R.string.Success));
                        messageDialog.setContentText(activity.getString(R.string.request_redeem));
                        messageDialog.setConfirmText("Dismiss");
                        Button confirmButton = messageDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                        if (confirmButton != null) {
                            confirmButton.setText("Dismiss");
                        }
                        // The success confirm action just closes the dialog with its animation.
                        messageDialog.setConfirmClickListener(sweetAlertDialog -> sweetAlertDialog.dismissWithAnimation());
                        messageDialog.show();

                        // Show a notification with a success message
                        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(activity, "no");
                        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
                        notificationBuilder.setContentText(" 1020 UC ");
                        // The builder, mission title resource and default sound go to the AppUtils
                        // helper; vibration, auto-cancel and the tap intent are set on the same
                        // builder afterwards.
                        AppUtils.showMissionNotification(activity, R.string.Complete_Mission, notificationBuilder, notificationSound);
                        long[] v = new long[]{100, 500, 100, 500};
                        notificationBuilder.setVibrate(v);
                        notificationBuilder.setAutoCancel(true);

                        Intent intent = new Intent(activity, HistoryActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent for
                        // every success.
                        PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        notificationBuilder.setContentIntent(pendingIntent);

                        // Get a NotificationManagerCompat and use it to show the notification
                        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(activity);
                        // Id 1 is fixed, so a newer success notification replaces the older one.
                        notificationManager.notify(1, notificationBuilder.build());
                    } else {
                        // The button comes back for a retry, and nothing is written under
                        // "Withdraw" on this path.
                        view.setEnabled(true);
                        Toast.makeText(view.getContext(), "Error: " + updateTask.getException().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

                // Set the JSON data for the redeem request
                request.put("type", "PUBG LITE PC");
                // Filled after the completion listener is added, yet before it runs, since the
                // callback is delivered on the main thread after onClick returns.
                request.put("amount", "PUBG LITE (1020uc)");
                request.put("phone", "PUBG LITE (1020uc)");
                request.put("name", " ");
                request.put("ID PUBG LITE PC", playerId);
                AppUtils.putUserData(activity.currentUser, request, "uid", "id", requestId);
                request.put("status", "Pending");
                request.put("image", "https://b.top4top.io/p_20080k2zs1.jpg");

            } else {
                // Dismiss the redeem dialog and update the progress dialog with a failure message
                dialog.dismiss();
                messageDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                messageDialog.setTitleText(activity.getString(R.string.Failed));
                messageDialog.setContentText(activity.getString(R.string.You_do_not_have_enough_coins));
                messageDialog.setConfirmText("Dismiss");
                Button confirmButton = messageDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                if (confirmButton != null) {
                    confirmButton.setText("Dismiss");
                }
                // The shared dialog may still carry the dismiss action from an earlier success; it
                // is cleared here.
                messageDialog.setConfirmClickListener(null);
                messageDialog.show();
            }
        }
    }
}
