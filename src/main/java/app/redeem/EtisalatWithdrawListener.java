/*
 * Handles the confirm tap on the 140 GB bundle withdrawal form. It checks that a service number
 * was typed. It then compares the balance parsed from the fragment's coin text with a fixed price
 * of 6,000. With enough coins, it writes the reduced balance to the user record and, only once
 * that succeeds, stores a pending request under Withdraw/<uid>/<pushId>. The alert passed to the
 * constructor is reused to report success or failure, and success also posts a local notification
 * that opens HistoryActivity.
 */
package app.redeem;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.database.DatabaseReference;
import com.norronia.earnmoneyapp.HistoryActivity;
import com.norronia.earnmoneyapp.R;

import java.util.HashMap;

import app.util.AppUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;

public class EtisalatWithdrawListener implements View.OnClickListener {
    public final PaymentFragment fragment;
    public final EditText numberInput;
    public final Dialog dialog;
    public final SweetAlertDialog alertDialog;

    public EtisalatWithdrawListener(PaymentFragment fragment, EditText numberInput,
                                    Dialog dialog, SweetAlertDialog alertDialog) {
        this.fragment = fragment;
        this.numberInput = numberInput;
        this.dialog = dialog;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        // An empty number stops here with a toast; the form stays open and nothing is written.
        if (AppUtils.isTextEmpty(numberInput)) {
            Toast.makeText(fragment.getContext(),
                    "اضع *كود المحافظه ثم رقم الخدمه*",
                    Toast.LENGTH_SHORT).show();
        } else {
            DatabaseReference withdrawRef = AppUtils.databaseChild("Withdraw")
                    .child(fragment.currentUser.getUid());

            final HashMap<String, Object> coinsUpdate = new HashMap<>();
            // The balance comes from the text the view currently shows, not from a fresh database
            // read.
            final int coins = AppUtils.textToInt(fragment.coinsText);
            HashMap<String, Object> info = new HashMap<>();
            if (coins >= 6_000) {
                String phoneNumber = numberInput.getText().toString();
                // push().getKey() generates a unique child key locally without writing anything;
                // it names the request record written on success.
                String requestId = withdrawRef.push().getKey();
                final int price = 6_000;
                // Writes an absolute balance rather than an increment, e.g. a shown balance of
                // 8,500 is stored as 2,500.
                coinsUpdate.put("coins", coins - price);
                // Disabling the button stops a second tap from sending another deduction while
                // this one is pending; only the failure branch re-enables it.
                v.setEnabled(false);
                // The request record is written only after the deduction succeeds, so a failed
                // update leaves no pending request behind.
                fragment.userRef.updateChildren(coinsUpdate).addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        // info is filled by the puts after this listener is registered; without an
                        // executor the callback is delivered on the main thread after onClick
                        // returns, so the map is complete here.
                        withdrawRef.child(requestId).setValue(info);
                        dialog.dismiss();
                        // The same alert object is turned into a success message instead of
                        // building a new one.
                        alertDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                        alertDialog.setTitleText(fragment.getString(R.string.Success));
                        alertDialog.setContentText(fragment.getString(R.string.request_redeem));
                        alertDialog.setConfirmText("Dismiss");
                        alertDialog.setConfirmClickListener(dialog -> dialog.dismissWithAnimation());
                        alertDialog.show();
                        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        // Channel id "no" must match the channel registered on Android O and
                        // later, or the notification is not shown there; the vibration pattern is
                        // 100 ms off, 500 ms on, twice.
                        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(fragment
                                .getContext(), "no")
                                .setSmallIcon(R.mipmap.ic_launcher)
                                .setContentText(" " + "Etisalat 140 GB Super "  )
                                .setContentTitle(fragment.getString(R.string.Complete_Mission))
                                .setSound(soundUri)

                                .setVibrate(new long[]{100, 500, 100, 500})
                                .setAutoCancel(true);
                        Intent intent = new Intent(fragment.getContext(), HistoryActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for
                        // every such notification, updating it in place.
                        PendingIntent contentIntent = PendingIntent.getActivity(fragment.getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        mBuilder.setContentIntent(contentIntent);
                        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(fragment.getContext());
                        // The fixed id 1 makes each new notification replace the previous one
                        // instead of stacking.
                        notificationManager.notify(1, mBuilder.build());
                    } else {
                        // The form and alert stay as they are, so the user can tap confirm again.
                        v.setEnabled(true);
                        Toast.makeText(v.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
                // These entries form the request body; the typed number is stored under its own
                // key, while "amount" and "phone" both carry the bundle label.
                info.put("type", "Etisalat Internet");
                info.put("amount", "Etisalat 140 GB Super");
                info.put("phone", "Etisalat 140 GB Super");
                info.put("name", " ");
                info.put("Etisalat internet phone number", phoneNumber);
                AppUtils.putUidAndId(fragment.currentUser, info, "uid", "id", requestId);
                info.put("status", "Pending");
                info.put("image","https://f.top4top.io/p_1985mdg0p1.jpg");
            } else {
                // Not enough coins: the form closes and the same alert becomes an error message.
                dialog.dismiss();
                alertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                alertDialog.setTitleText(fragment.getString(R.string.Failed));
                alertDialog.setContentText(fragment.getString(R.string.You_do_not_have_enough_coins));
                alertDialog.setConfirmText("Dismiss");
                // Clearing the confirm listener drops any handler left on this alert by an earlier
                // success.
                alertDialog.setConfirmClickListener(null);
                alertDialog.show();
            }
        }
    }
}
