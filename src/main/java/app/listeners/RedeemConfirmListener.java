/*
 * Handles the confirm tap of a redeem dialog that asks for a player ID. It reads the user's coin
 * count from the activity's coins text and checks it against a fixed cost. If the count reaches
 * the cost, it writes the reduced "coins" value to the user node. Once that write succeeds, it
 * stores a request map under a fresh key in the user's "Withdraw" branch, turns the wait dialog
 * into a success message and posts a notification. Below the cost, it closes the input dialog and
 * shows the wait dialog as a failure.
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
import android.widget.Button;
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
 * Confirms a PUBG Mobile redeem request:
 * takes the cost from the user coins and saves the request in the "Withdraw" node
 */
public class RedeemConfirmListener implements View.OnClickListener {

    /**
     * Redeem Activity object
     */
    public final RedeemActivity activity;

    /**
     * Player ID input
     */
    public final EditText playerIdInput;

    /**
     * The dialog that pops up for user input
     */
    public final Dialog dialog;

    /**
     * Dialog that shows the result of the request
     */
    public final SweetAlertDialog waitDialog;

    /**
     * Class Constructor
     *
     * @param activity This RedeemActivity
     * @param playerIdInput The Player ID Input
     * @param dialog The Redeem Dialog
     * @param waitDialog The Result Dialog
     */
    public RedeemConfirmListener(final RedeemActivity activity, final EditText playerIdInput, final Dialog dialog, final SweetAlertDialog waitDialog) {
        this.activity = activity;
        this.playerIdInput = playerIdInput;
        this.dialog = dialog;
        this.waitDialog = waitDialog;
    }

    /**
     * Ensure that the player id is filled.
     * If the user has enough coins, subtract the cost, show the success dialog and a notification
     * once the coins are updated, and save the request in the "Withdraw" node.
     * Else show the failure dialog.
     *
     * @param v The View Clicked
     */
    @Override
    public void onClick(final View v) {

        // Check if the user does not enter a player id
        if (AppUtils.isEmpty(playerIdInput)) {

            // Ask for the player ID
            AppUtils.showToast(activity, R.string.Please_include_your_player_ID, activity, Toast.LENGTH_SHORT);

            // Stop this operation and do nothing else
            return;
        }

        // Reference the user's requests in the "Withdraw" node
        final DatabaseReference withdrawRef = AppUtils
                .getReference("Withdraw")
                .child(activity.currentUser.getUid());

        // Create an empty map, used for updating later the cost
        final HashMap<String, Object> coinsUpdate = new HashMap<>();

        // Get the user coins
        final int coins = AppUtils.readInt(activity.coinsText);

        // Create an empty map for the request data
        final HashMap request = new HashMap<>();

        // Check if this user have enough coins to request checkout
        if (coins >= 240000) {

            // Get and save player id in a String variable
            final String playerId = playerIdInput.getText().toString();

            // Generate a key for the new request
            final String key = withdrawRef.push().getKey();

            // Subtract the cost of the request from the user coins
            coinsUpdate.put("coins", coins - 240000);

            // The cost is 240000. With exactly 240000 coins the check passes and 0 is written;
            // with 239999 the failure branch runs. The button stays disabled while the write is
            // pending so a second tap cannot start another deduction, and it is turned back on
            // only when the write fails.
            v.setEnabled(false);
            // Update the user coins
            activity.userRef.updateChildren(coinsUpdate)
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        // Runs when the coin write ends. The request is saved only on success, so
                        // a failed write never stores a request. For example, 250000 coins becomes
                        // 10000 and one request is added under the generated key.
                        @Override
                        public void onComplete(final Task<Void> task) {

                            // Check if the task was successfully completed
                            if (task.isSuccessful()) {
                                // Save the request
                                withdrawRef.child(key).setValue(request);

                                // Dismiss the redeem dialog
                                dialog.dismiss();

                                // Switch to the success state
                                waitDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);

                                // Change the title of dialog
                                waitDialog.setTitleText(activity.getString(R.string.Success));

                                // Change the content of dialog
                                waitDialog.setContentText(activity.getString(R.string.request_redeem));

                                // The confirm button dismisses the dialog
                                final SweetAlertDialog.OnSweetClickListener dismissListener = new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(final SweetAlertDialog dialog) {
                                        // The parameter shadows the outer input dialog, so this
                                        // closes the wait dialog whose button was clicked, with
                                        // its animation.
                                        dialog.dismissWithAnimation();
                                    }
                                };
                                // setConfirmText sets the label. The code also guards against a
                                // null button and sets the text on the button directly once it
                                // exists.
                                waitDialog.setConfirmText("Dismiss");
                                final Button confirmButton = waitDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                                if (confirmButton != null) {
                                    confirmButton.setText("Dismiss");
                                }
                                // Replaces any earlier confirm handler on this reused wait dialog
                                // with one that only closes it.
                                waitDialog.setConfirmClickListener(dismissListener);

                                // Show This Dialog
                                waitDialog.show();


                                // Notification sound
                                final Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                                // Create The Notification Builder
                                final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(activity, "no");

                                // Assign the small icon of the Notification
                                notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);

                                // Assign the content of the Notification
                                notificationBuilder.setContentText(" 32400 UC ");

                                // Apply the mission title and the sound
                                AppUtils.setTitleAndSound(activity,
                                        R.string.Complete_Mission,
                                        notificationBuilder,
                                        soundUri);

                                // Set the vibration pattern
                                notificationBuilder.setVibrate(new long[]{100, 500, 100, 500});

                                // Set auto cancel for the notification
                                notificationBuilder.setAutoCancel(true);

                                // Open the history when the notification is clicked
                                final Intent intent = new Intent(activity, HistoryActivity.class);
                                // If a history screen is already in the task, CLEAR_TOP finishes
                                // the screens above it instead of stacking another copy.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                // Request code 0 with FLAG_UPDATE_CURRENT makes later
                                // notifications share one pending intent, whose data is replaced
                                // by the newest intent.
                                notificationBuilder.setContentIntent(PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));

                                // Notify The User
                                final NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(activity);
                                // The notification id is fixed at 1, so each successful request
                                // replaces the earlier notification with that id instead of adding
                                // another.
                                notificationManagerCompat.notify(1, notificationBuilder.build());
                            } else {
                                // Re-enabling the button lets the user retry after a failed write.
                                // The toast shows the task's exception message.
                                v.setEnabled(true);
                                Toast.makeText(v.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

            // Request data
            request.put("type", "PUBG MOPILE");
            // These entries go into the map after the write has started. The save in the callback
            // reads this same map object, so every entry must be in place before that callback
            // runs.
            request.put("amount", "PUBG $400 (32400uc)");
            // The same package label is stored under both amount and phone.
            request.put("phone", "PUBG $400 (32400uc)");
            request.put("name", " ");
            // The typed player ID gets its own key next to the shared fields.
            request.put("ID PUBG MOBILE", playerId);

            // Put the user id and the request key
            AppUtils.putUidAndId(activity.currentUser,
                    request,
                    "uid",
                    "id",
                    key);

            // Every new request starts as Pending. putUidAndId has already added the user id under
            // uid and the generated key under id.
            request.put("status", "Pending");
            request.put("image", "https://j.top4top.io/p_2008gcd981.png");

        } else {

            // Dismiss the redeem dialog
            dialog.dismiss();

            // Switch to the failure state
            waitDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);

            // Change title of dialog
            waitDialog.setTitleText(activity.getString(R.string.Failed));

            // Change content of dialog
            waitDialog.setContentText(activity.getString(R.string.You_do_not_have_enough_coins));

            // The confirm button only says "Dismiss"
            waitDialog.setConfirmText("Dismiss");
            // This is the same null guard as on the success path: the label is set on the button
            // only when getButton returns one.
            final Button confirmButton = waitDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
            if (confirmButton != null) {
                confirmButton.setText("Dismiss");
            }
            // Clearing the confirm handler drops any handler set earlier on this reused dialog,
            // such as the dismiss handler from a previous success.
            waitDialog.setConfirmClickListener(null);

            // Show This Dialog
            waitDialog.show();
        }
    }
}
