/*
 * Handles the confirm tap of a redeem dialog that asks for a player ID. It reads the count shown
 * in the activity's coins text and, if it reaches the fixed cost, writes the reduced count to the
 * user node under "ads". Only after that write succeeds does it store a request map under a fresh
 * key in the user's "Withdraw" branch, switch the wait dialog to success and post a notification.
 * Below the cost, it closes the input dialog and shows the wait dialog as a failure.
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
import com.norronia.earnmoneyapp.ShopActivity;
import com.google.firebase.database.DatabaseReference;

import java.util.HashMap;

/**
 * Confirms a Mobile Legends redeem request:
 * takes the cost from the user's "ads" value and saves the request in the "Withdraw" node
 */
public class ShopMobileLegendsConfirmListener implements View.OnClickListener {

    /**
     * Shop Activity object
     */
    public final ShopActivity activity;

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
     * Constructor of the class
     *
     * @param activity
     * @param playerIdInput
     * @param dialog
     * @param waitDialog
     */
    public ShopMobileLegendsConfirmListener(final ShopActivity activity,
                                            final EditText playerIdInput,
                                            final Dialog dialog,
                                            final SweetAlertDialog waitDialog) {
        this.activity = activity;
        this.playerIdInput = playerIdInput;
        this.dialog = dialog;
        this.waitDialog = waitDialog;
    }

    /**
     * On click listener implementation
     *
     * @param view
     */
    @Override
    public void onClick(final View view) {

        // Check if the player id is empty
        if (AppUtils.isEmpty(playerIdInput)) {

            // Ask for the player ID
            AppUtils.showToast(activity, R.string.Please_include_your_player_ID, activity, Toast.LENGTH_SHORT);

            // Stop let the user enter the data
            return;
        }

        // Reference the user's requests in the "Withdraw" node
        final DatabaseReference withdrawRef = AppUtils
                .getReference("Withdraw")
                .child(activity.user.getUid());

        // Create an empty map, used for updating later the cost
        final HashMap<String, Object> coinsUpdate = new HashMap<>();

        // Get the user coins
        final int coins = AppUtils.readInt(activity.coinsText);

        // Create an empty map for the request data
        final HashMap request = new HashMap<>();

        // The cost is 6000. With exactly 6000 the check passes and 0 is written under ads; with
        // 5999 the failure branch runs.
        if (coins >= 6000) {

            // Update info
            final String playerId = playerIdInput.getText().toString();
            // push() creates a unique key on the device without writing anything. The key becomes
            // both the child name of the request and its id field.
            final String key = withdrawRef.push().getKey();

            // Update the value by subtracting the price of the offer
            coinsUpdate.put("ads", coins - 6000);
            // The button stays disabled while the write is pending so a second tap cannot start
            // another deduction. It is re-enabled only when the write fails.
            view.setEnabled(false);
            // The count read from the coins text is written back under "ads" on the user node. For
            // example, 9000 becomes 3000.
            activity.userReference.updateChildren(coinsUpdate).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(final Task<Void> task) {
                    // The request is saved only after a successful write, so a failed write never
                    // leaves a stored request.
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
                                // This parameter shadows the outer input dialog, so the call
                                // closes the wait dialog that was clicked, with its animation.
                                dialog.dismissWithAnimation();
                            }
                        };
                        // The label is set through the dialog and also directly on the button, but
                        // only when getButton returns a non-null button.
                        waitDialog.setConfirmText("Dismiss");
                        final Button confirmButton = waitDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                        if (confirmButton != null) {
                            confirmButton.setText("Dismiss");
                        }
                        // Replaces any earlier confirm handler on this reused wait dialog with one
                        // that only closes it.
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
                        notificationBuilder.setContentText(" 571 Diamonds ");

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
                        // If a history screen is already in the task, CLEAR_TOP finishes the
                        // screens above it instead of stacking another copy.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // Request code 0 with FLAG_UPDATE_CURRENT shares one pending intent across
                        // notifications, with its data replaced by the newest intent.
                        notificationBuilder.setContentIntent(PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));

                        // Notify The User
                        final NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(activity);
                        // The id is fixed at 1, so this notification replaces an earlier one with
                        // the same id.
                        notificationManagerCompat.notify(1, notificationBuilder.build());
                    } else {
                        // Re-enabling lets the user retry after a failed write. The toast shows
                        // the task's exception message.
                        view.setEnabled(true);
                        Toast.makeText(view.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Put the data to the map
            request.put("type", "MOBILE LEGENDS");
            // These entries are added after the write has started. The callback saves this same
            // map object, so the entries must be in place before it runs.
            request.put("amount", "MOBILE LEGENDS $10 (571 Diamonds)");
            // The same package label is stored under both amount and phone.
            request.put("phone", "MOBILE LEGENDS $10 (571 Diamonds)");
            request.put("name", " ");
            // The typed player ID is kept under its own key beside the shared fields.
            request.put("ID MOBILE LEGENDS", playerId);

            // Put the user id and the request key
            AppUtils.putUidAndId(activity.user,
                    request,
                    "uid",
                    "id",
                    key);

            // New requests start as Pending. putUidAndId has already added the user id under uid
            // and the generated key under id.
            request.put("status", "Pending");
            request.put("image", "https://g.top4top.io/p_2008ayvhp1.jpg");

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
            // This is the same null guard as the success path: the button text is set only when
            // getButton returns a button.
            final Button confirmButton = waitDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
            if (confirmButton != null) {
                confirmButton.setText("Dismiss");
            }
            // Clearing the confirm handler drops any handler set earlier on this reused dialog.
            waitDialog.setConfirmClickListener(null);

            // Show This Dialog
            waitDialog.show();
        }
    }
}
