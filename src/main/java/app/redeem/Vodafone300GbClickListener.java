/*
 * Handles the redeem click for the 300 GB option on VodafoneFragment, priced at 14500 coins. It
 * requires a non-empty service number and reads the balance shown in the fragment's coinsText. It
 * writes the reduced balance through the fragment's userRef, which points at Users/<uid>, so the
 * key "coins" updates that user's balance. Only after that write succeeds does it store a pending
 * withdrawal record under Withdraw/<uid>, show the shared success dialog and post a notification.
 * A short balance turns the same dialog into an error instead.
 */
package app.redeem;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.NotificationCompat;
import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norronia.earnmoneyapp.HistoryActivity;
import com.norronia.earnmoneyapp.R;
import com.google.firebase.database.DatabaseReference;

import java.util.HashMap;

import app.base.util.helpers.AppUtils;

public class Vodafone300GbClickListener implements View.OnClickListener {
    public final VodafoneFragment fragment;
    public final EditText phoneInput;
    public final Dialog loadingDialog;
    public final SweetAlertDialog resultDialog;

    public Vodafone300GbClickListener(VodafoneFragment fragment, EditText phoneInput, Dialog loadingDialog, SweetAlertDialog resultDialog) {
        this.fragment = fragment;
        this.phoneInput = phoneInput;
        this.loadingDialog = loadingDialog;
        this.resultDialog = resultDialog;
    }

    @Override
    public void onClick(View v) {
        // An empty field stops here with a fixed toast; nothing is read or written.
        if (AppUtils.isEmpty(phoneInput)) {
            Toast.makeText(fragment.getContext(), "اضع *كود المحافظه ثم رقم الخدمه*", Toast.LENGTH_SHORT).show();
        } else {

            final DatabaseReference withdrawRef = AppUtils.reference("Withdraw").child(fragment.user.getUid());
            final HashMap<String, Object> coinsUpdate = new HashMap<>();
            final int coins = AppUtils.getInt(fragment.coinsText);

            HashMap<String, Object> withdrawData = new HashMap<>();
            // With 15000 shown, the update writes 500; with 14499, the error dialog opens and the
            // database is untouched.
            if (coins >= 14500) {
                final String phone = phoneInput.getText().toString();
                // push().getKey() creates the id locally, so it serves as both the child key under
                // Withdraw/<uid> and the stored id before anything is sent.
                String withdrawId = withdrawRef.push().getKey();
                coinsUpdate.put("coins", coins - 14500);
                // Stays disabled after a successful request and is re-enabled only on failure, so
                // a second tap cannot deduct twice for one request.
                v.setEnabled(false);
                fragment.userRef.updateChildren(coinsUpdate).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()){
                            // The record map is completed by the puts below, which run during
                            // onClick. This callback arrives later on the main thread, so the
                            // stored record already holds those fields.
                            withdrawRef.child(withdrawId).setValue(withdrawData);
                            loadingDialog.dismiss();
                            resultDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                            resultDialog.setTitleText(fragment.getString(R.string.Success));
                            resultDialog.setContentText(fragment.getString(R.string.request_redeem));
                            SweetAlertDialog.OnSweetClickListener dismissCallback = new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    dialog.dismissWithAnimation();
                                }
                            };
                            resultDialog.setConfirmText("Dismiss");
                            resultDialog.setConfirmClickListener(dismissCallback);
                            resultDialog.show();

                            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                            // Uses channel "no", which VodafoneFragment creates on Android 8.0 and
                            // later.
                            NotificationCompat.Builder builder = new NotificationCompat.Builder(fragment.getContext(), "no");
                            builder.setSmallIcon(R.mipmap.ic_launcher);
                            builder.setContentText(" Vodafone 300 GB Super ");
                            builder.setContentTitle(fragment.getString(R.string.Complete_Mission)); // Content
                            builder.setSound(alarmSound);
                            builder.setVibrate(new long[]{100, 500, 100, 500});
                            builder.setAutoCancel(true);

                            Intent intent = new Intent(fragment.getContext(), HistoryActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            // HistoryActivity opens on tap. CLEAR_TOP removes the activities above
                            // an existing HistoryActivity instead of stacking a new copy.
                            PendingIntent pendingIntent = PendingIntent.getActivity(fragment.getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            builder.setContentIntent(pendingIntent);

                            final Context ctx = fragment.getContext();
                            // Uses the fixed id 1, as the PUBG listener also does, so a newer
                            // notification replaces an older one.
                            NotificationManagerCompat.from(ctx).notify(1, builder.build());
                        } else {
                            v.setEnabled(true);
                            Toast.makeText(v.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                withdrawData.put("type", "Vodafone Internet");
                withdrawData.put("amount", "Vodafone 300 GB Super");
                withdrawData.put("phone", "Vodafone 300 GB Super");
                withdrawData.put("name", " ");
                // The entered number is stored under its own descriptive key, while "phone" and
                // "amount" hold the product label.
                withdrawData.put("Vodafone internet phone number", phone);
                AppUtils.putUserEntries(fragment.user, withdrawData, "uid", "id", withdrawId);
                withdrawData.put("status", "Pending");
                withdrawData.put("image", "https://g.top4top.io/p_1985v5y7w2.png");
            }
            else {
                loadingDialog.dismiss();
                resultDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                resultDialog.setTitleText(fragment.getString(R.string.Failed));
                resultDialog.setContentText(fragment.getString(R.string.You_do_not_have_enough_coins));
                resultDialog.setConfirmText("Dismiss");
                // Clears any dismiss callback left on the shared dialog by an earlier success.
                resultDialog.setConfirmClickListener(null);
                resultDialog.show();
            }
        }
    }
}
