/*
 * Handles the confirm button of the Mobile Legends redeem form in RedeemActivity. A click requires
 * a non-empty player ID and reads the balance from activity.coinsText. At 6000 or more, it writes
 * the reduced balance to the "coins" field through activity.userRef. Once that write succeeds, it
 * stores the request under Withdraw/<uid>, closes the form, shows a success alert and posts a
 * notification that opens HistoryActivity. Below 6000, nothing is written: the form closes and the
 * shared alert reports an error.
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

import app.util.AppUtils;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.google.firebase.database.DatabaseReference;

public class MobileLegendsRedeemListener2 implements View.OnClickListener {

    public final RedeemActivity activity;
    public final EditText playerIdField;
    public final Dialog dialog;
    /**
     * The progress alert comes from the click listener that opened the form. It is reused here as
     * the success or error message.
     */
    public final SweetAlertDialog loadingDialog;

    public MobileLegendsRedeemListener2(RedeemActivity activity, EditText playerIdField, Dialog dialog, SweetAlertDialog loadingDialog) {
        this.activity = activity;
        this.playerIdField = playerIdField;
        this.dialog = dialog;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onClick(View v) {
        // Returns before touching the database when the ID field is empty, leaving the form open.
        if(AppUtils.isTextEmpty(playerIdField)) {
            AppUtils.showRedeemToast(activity, R.string.Please_include_your_player_ID, activity, Toast.LENGTH_SHORT);
            return;
        }

        // Initialize the database
        // ========================================
        DatabaseReference withdrawReference = AppUtils.getDatabaseChild("Withdraw").child(activity.currentUser.getUid());

        HashMap<String, Object> coinsUpdate        = new HashMap<>();
        // The balance is taken from the activity's coins text. For example, 7500 passes the 6000
        // check below and 1500 is written back.
        int                     userCoins  = AppUtils.parseIntText(activity.coinsText);
        HashMap<String, Object> request  = new HashMap<>();


        // Checking if have enough coins
        // ========================================
        if(userCoins >= 6000) {
            String requestedAmount = "MOBILE LEGENDS $10 (571 Diamonds)";
            String playerId     = playerIdField.getText().toString();
            // A locally generated push key identifies the request node and is passed to
            // putUidAndId under "id".
            String requestId              = withdrawReference.push().getKey();

            // Remove coins from user's account
            // ========================================
            coinsUpdate.put("coins", (userCoins - 6000));
            // The button stays disabled while the deduction is pending, so repeated taps cannot
            // start a second one. Only a failed update re-enables it.
            v.setEnabled(false);
            activity.userRef.updateChildren(coinsUpdate).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if(task.isSuccessful()) {
                        // The withdraw request is stored only after the deduction succeeded.
                        withdrawReference.child(requestId).setValue(request);
                        // Close dialog
                        // ========================================
                        dialog.dismiss();

                        // Show success dialog
                        // ========================================
                        loadingDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                        loadingDialog.setTitleText(activity.getString(R.string.Success));
                        loadingDialog.setContentText(activity.getString(R.string.request_redeem));
                        // The confirm button of the success alert closes it with its animation.
                        SweetAlertDialog.OnSweetClickListener dismissCallback = new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog clickedDialog) {
                                clickedDialog.dismissWithAnimation();
                            }
                        };
                        loadingDialog.setConfirmText("Dismiss");
                        loadingDialog.setConfirmClickListener(dismissCallback);
                        loadingDialog.show();

                        // Send notification
                        // ========================================
                        Uri    notificationSound                = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        NotificationCompat.Builder      builder             = new NotificationCompat.Builder(activity, "no");

                        builder.setSmallIcon(R.mipmap.ic_launcher);
                        builder.setContentText(" 571 Diamonds ");
                        AppUtils.applyRedeemTitleAndSound(activity, R.string.Complete_Mission, builder, notificationSound);
                        // Waits 100 ms, vibrates 500 ms, pauses 100 ms and vibrates 500 ms again.
                        builder.setVibrate(new long[]{100, 500, 100, 500});
                        builder.setAutoCancel(true);

                        Intent notificationIntent = new Intent(activity, HistoryActivity.class);
                        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // Request code 0 and FLAG_UPDATE_CURRENT make every redeem share one
                        // PendingIntent. A tap opens HistoryActivity with CLEAR_TOP.
                        PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                        builder.setContentIntent(pendingIntent);
                        // Id 1 is shared with the other redeem listeners, so this notification
                        // replaces any earlier one with that id.
                        NotificationManagerCompat.from(activity).notify(1, builder.build());
                    } else {
                        // A failed update re-enables the button for a retry, and the form stays
                        // open.
                        v.setEnabled(true);
                        Toast.makeText(v.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Create request info and send it to Firebase
            // ========================================
            request.put("type", "MOBILE LEGENDS");
            request.put("amount", requestedAmount);
            request.put("phone", requestedAmount);
            request.put("name", " ");
            request.put("ID MOBILE LEGENDS", playerId);
            AppUtils.putUidAndId(activity.currentUser, request, "uid", "id", requestId);
            request.put("status", "Pending");
            request.put("image", "https://g.top4top.io/p_2008ayvhp1.jpg");
        } else {
            // Show error dialog
            // ========================================
            dialog.dismiss();
            loadingDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
            loadingDialog.setTitleText(activity.getString(R.string.Failed));
            loadingDialog.setContentText(activity.getString(R.string.You_do_not_have_enough_coins));
            loadingDialog.setConfirmText("Dismiss");
            // Clears any confirm callback so the error alert keeps only its Dismiss text.
            loadingDialog.setConfirmClickListener(null);
            loadingDialog.show();
        }
    }
}
