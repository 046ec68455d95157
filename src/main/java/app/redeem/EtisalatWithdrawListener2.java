/*
 * Handles the confirm tap of an Etisalat internet redeem dialog. After checking that a number was
 * typed, it parses the balance shown by the host fragment. If that balance covers the 10200-coin
 * price, it writes the reduced balance to the user's record. Only when that write succeeds does it
 * store a pending request under Withdraw/<uid>/<key>, turn the shared progress alert into a
 * success alert and post a notification that opens HistoryActivity. Too small a balance turns the
 * same alert into an error instead. The input dialog and the alert come from whoever opened the
 * dialog and are reused here rather than created.
 */
package app.redeem;

import android.app.Dialog;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseReference;
import com.norronia.earnmoneyapp.HistoryActivity;
import com.norronia.earnmoneyapp.R;

import java.util.HashMap;

import app.util.AppUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;

public class EtisalatWithdrawListener2 implements View.OnClickListener {
    /**
     * Supplies the context, strings, signed-in user, the coin text view and the user record
     * reference used below.
     */
    public final EtisalatFragment host;
    /**
     * Field where the user types the number that the package is redeemed for.
     */
    public final EditText numberInput;
    public final Dialog dialog;
    /**
     * Progress alert already on screen behind the input dialog; it becomes the success or error
     * alert.
     */
    public final SweetAlertDialog alertDialog;

    public EtisalatWithdrawListener2(EtisalatFragment host, EditText numberInput, Dialog dialog, SweetAlertDialog alertDialog) {
        this.host = host;
        this.numberInput = numberInput;
        this.dialog = dialog;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        // An empty field only shows a hint toast, so nothing is read or written and both dialogs
        // stay open.
        if (AppUtils.isEmpty(numberInput))
            Toast.makeText(host.getContext(), "اضع *كود المحافظه ثم رقم الخدمه*", Toast.LENGTH_SHORT).show();

        else {
            // Requests are grouped per user under Withdraw/<uid>, and each request gets its own
            // generated key below that.
            DatabaseReference withdrawRef = AppUtils.getReference("Withdraw").child(host.currentUser.getUid());
            HashMap<String, Object> coinsUpdate = new HashMap<>();
            // The amount and phone fields both hold the package name, while the number the user
            // typed is stored under its own key further down.
            String amountText = "Etisalat 200 GB Super";
            String phoneText = "Etisalat 200 GB Super";
            String typeText = "Etisalat Internet";
            // The balance is parsed from the host's displayed coin text rather than fetched from
            // the database at this point.
            int coins = AppUtils.readInt(host.coinsTextView);
            HashMap<String, Object> request = new HashMap<>();
            // The price is 10200 coins, and a balance exactly equal to it is accepted and leaves
            // zero.
            if (coins >= 10200) {
                String phoneNumber = numberInput.getText().toString();
                // push().getKey() creates a unique key on the device without writing anything. The
                // same key can then serve both as the request's path and as a value stored inside
                // it.
                String id = withdrawRef.push().getKey();
                // The new balance is written as an absolute value: for example, a shown balance of
                // 12000 writes 1800.
                coinsUpdate.put("coins", coins - 10200);
                // Disabling the confirm button stops a second tap from charging twice while the
                // write is pending. It is re-enabled only on failure.
                view.setEnabled(false);
                // updateChildren changes only the coins child of the user record and leaves the
                // other fields as they are.
                host.userReference.updateChildren(coinsUpdate).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            // The request is written only after the deduction succeeds, so a
                            // failed deduction leaves no request behind. The outcome of this
                            // second write is not checked.
                            withdrawRef.child(id).setValue(request);
                            dialog.dismiss();
                            // The progress alert the opener showed is switched to a success alert
                            // in place rather than replaced by a new dialog.
                            alertDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                            alertDialog.setTitleText(host.getString(R.string.Success));
                            alertDialog.setContentText(host.getString(R.string.request_redeem));
                            alertDialog.setConfirmText("Dismiss");
                            // The button text is also set directly when the button already exists,
                            // so the label changes even on a shown alert.
                            Button confirmButton = alertDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                            if (confirmButton != null) {
                                confirmButton.setText("Dismiss");
                            }
                            // Confirming only closes the alert with its animation.
                            alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                }
                            });
                            alertDialog.show();

                            // The notification uses channel id "no". On Android 8 and later it
                            // appears only if a channel with that id exists.
                            Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                            NotificationCompat.Builder builder = new NotificationCompat.Builder(host.getContext(), "no");
                            builder.setSmallIcon(R.mipmap.ic_launcher);
                            builder = builder.setContentTitle(" Etisalat 200 GB Super ");
                            builder = builder.setContentText(host.getString(R.string.Complete_Mission));
                            builder = builder.setSound(sound);
                            builder.setVibrate(new long[]{100, 500, 100, 500});
                            builder = builder.setAutoCancel(true);

                            // FLAG_ACTIVITY_CLEAR_TOP brings an existing HistoryActivity forward
                            // by clearing the activities above it, instead of stacking a new one.
                            Intent resultIntent = new Intent(host.getContext(), HistoryActivity.class);
                            resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            // Request code 0 together with FLAG_UPDATE_CURRENT reuses the same
                            // PendingIntent across redeems and refreshes its extras.
                            PendingIntent resultPendingIntent = PendingIntent.getActivity(
                                    host.getContext(), 0, resultIntent,
                                    PendingIntent.FLAG_UPDATE_CURRENT);
                            builder.setContentIntent(resultPendingIntent);
                            // Because the id is fixed at 1, each new redeem notification replaces
                            // the previous one instead of adding another.
                            int mNotificationId = 1;
                            Notification notification = builder.build();
                            Context context = host.getContext();
                            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
                            notificationManager.notify(mNotificationId, notification);
                        } else {
                            // Nothing was written on failure, so the button is re-enabled for a
                            // retry and the input dialog stays open.
                            view.setEnabled(true);
                            Toast.makeText(view.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }
                });

                // These puts run before the completion callback fires. That callback is delivered
                // on the main thread after this click handler returns, so the map is complete when
                // it is written.
                request.put("type", typeText);
                request.put("amount", amountText);
                request.put("phone", phoneText);
                request.put("name", " ");
                request.put("Etisalat internet phone number", phoneNumber);
                // AppUtils.putUserIds receives the user, the key names "uid" and "id", and the
                // generated key, so the request records who asked and under which key it sits.
                AppUtils.putUserIds(host.currentUser, request, "uid", "id", id);
                // Every new request starts with the status Pending.
                request.put("status", "Pending");
                request.put("image", "https://f.top4top.io/p_1985mdg0p1.jpg");
            } else {
                // For an insufficient balance, the input dialog closes and the same alert becomes
                // an error alert, with no database call made.
                dialog.dismiss();
                alertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                alertDialog.setTitleText(host.getString(R.string.Failed));
                alertDialog.setContentText(host.getString(R.string.You_do_not_have_enough_coins));
                alertDialog.setConfirmText("Dismiss");
                Button confirmButton = alertDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                if (confirmButton != null) {
                    confirmButton.setText("Dismiss");
                }
                // The error alert gets no custom confirm action, so its confirm button does not
                // use the success alert's dismiss handler.
                alertDialog.setConfirmClickListener(null);
                alertDialog.show();
            }
        }
    }
}
