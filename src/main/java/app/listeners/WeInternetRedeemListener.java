/*
 * Handles the confirm tap of a redeem dialog on RedeemActivity that asks for a phone number, at a
 * fixed price of 10200 coins. With a number typed and enough displayed balance, it writes the
 * lowered "coins" value through the activity's userRef. Only after that write succeeds does it
 * store a pending request under the user's "Withdraw" node, show the shared message dialog as a
 * success and post a notification that opens HistoryActivity. A failed write re-enables the button
 * with an error toast, and a short balance shows an error dialog.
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

public class WeInternetRedeemListener implements View.OnClickListener {
    public final RedeemActivity activity; // Reference to the RedeemActivity
    public final EditText phoneInput; // Phone number input field
    public final Dialog dialog; // Redeem dialog
    public final SweetAlertDialog materialDialog; // Progress dialog

    public WeInternetRedeemListener(RedeemActivity activity, EditText phoneInput, Dialog dialog, SweetAlertDialog materialDialog) {
        this.activity = activity;
        this.phoneInput = phoneInput;
        this.dialog = dialog;
        this.materialDialog = materialDialog;
    }

    @Override
    public void onClick(View view) {
        // Check if the phone number input is empty
        if (AppUtils.isEmpty(phoneInput)) {
            // This toast uses a literal text instead of a string resource; nothing else runs on an
            // empty number.
            Toast.makeText(activity,"اضع *كود المحافظه ثم رقم الخدمه*",Toast.LENGTH_SHORT).show();
        } else {
            // Get the user's withdraw collection and coins from the RedeemActivity
            DatabaseReference withdrawReference = AppUtils.collection("Withdraw").child(activity.currentUser.getUid());
            HashMap<String, Object> updateCoins = new HashMap<>();
            // The balance is parsed from the coin text the activity displays, not read from the
            // database.
            int userCoins = AppUtils.parseCoins(activity.coinsText);
            HashMap<String, Object> jsonData = new HashMap<>();

            // Check if the user has enough coins to redeem
            if (userCoins >= 10200) {
                // Get the phone number and request ID
                String phoneNumber = phoneInput.getText().toString();
                // push() makes the unique key locally; it names the request node and is also
                // passed into the request data.
                String requestID = withdrawReference.push().getKey();
                // Example: a shown balance of 10500 stores 300 under "coins"; exactly 10200 stores
                // 0, and 10199 takes the else branch.
                updateCoins.put("coins", userCoins - 10200);

                // Disabling the tapped view blocks repeat taps while the write is pending; only a
                // failed write turns it back on.
                view.setEnabled(false);
                // Update the user's coins in the RedeemActivity's userRef
                activity.userRef.updateChildren(updateCoins).addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        // Update the JSON data in the withdrawReference
                        withdrawReference.child(requestID).setValue(jsonData);
                        // Dismiss the redeem dialog
                        dialog.dismiss();

                        // Update the progress dialog with a success message
                        materialDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                        materialDialog.setTitleText(activity.getString(R.string.Success));
                        materialDialog.setContentText(activity.getString(R.string.request_redeem));
                        materialDialog.setConfirmText("Dismiss");
                        Button confirmButton = materialDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                        if (confirmButton != null) {
                            confirmButton.setText("Dismiss");
                        }
                        // The success confirm action only closes the dialog with its animation;
                        // the shortfall branch clears it.
                        materialDialog.setConfirmClickListener(sweetAlertDialog -> sweetAlertDialog.dismissWithAnimation());
                        materialDialog.show();

                        // Show a notification with a success message
                        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(activity, "no");
                        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
                        notificationBuilder.setContentText(" We 250 GB Super ");
                        AppUtils.showMissionNotification(activity, R.string.Complete_Mission, notificationBuilder, notificationSound);
                        long[] vibratePattern = new long[]{100, 500, 100, 500};
                        notificationBuilder.setVibrate(vibratePattern);
                        notificationBuilder.setAutoCancel(true);

                        Intent intent = new Intent(activity, HistoryActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // Request code 0 with FLAG_UPDATE_CURRENT makes every success reuse and
                        // refresh one pending intent.
                        PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        notificationBuilder.setContentIntent(pendingIntent);

                        // Get a NotificationManagerCompat and use it to show the notification
                        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(activity);
                        // The fixed id 1 makes a later success notification replace the earlier
                        // one.
                        notificationManager.notify(1, notificationBuilder.build());
                    } else {
                        // Re-enabling allows a retry from the same dialog; nothing was written
                        // under "Withdraw" on this path.
                        view.setEnabled(true);
                        Toast.makeText(view.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

                // Set the JSON data for the redeem request
                jsonData.put("type", "We Internet");
                // The map is filled after the completion listener is added, but the callback is
                // delivered on the main thread after onClick returns, so setValue sends the
                // complete map.
                jsonData.put("amount", "We 250 GB Super");
                jsonData.put("phone", "We 250 GB Super");
                jsonData.put("name", " ");
                // The typed number goes under its own key, while "amount" and "phone" both hold
                // the fixed reward label.
                jsonData.put("we internet phone number", phoneNumber);
                AppUtils.putUserData(activity.currentUser, jsonData, "uid", "id", requestID);
                jsonData.put("status", "Pending");
                jsonData.put("image", "https://h.top4top.io/p_1985humbu3.jpg");

            } else {
                // Dismiss the redeem dialog and update the progress dialog with a failure message
                dialog.dismiss();
                materialDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                materialDialog.setTitleText(activity.getString(R.string.Failed));
                materialDialog.setContentText(activity.getString(R.string.You_do_not_have_enough_coins));
                materialDialog.setConfirmText("Dismiss");
                Button confirmButton = materialDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                if (confirmButton != null) {
                    confirmButton.setText("Dismiss");
                }
                // Removes the dismiss action an earlier success may have left on the shared
                // dialog.
                materialDialog.setConfirmClickListener(null);
                materialDialog.show();
            }
        }
    }
}
