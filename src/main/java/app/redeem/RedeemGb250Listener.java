/*
 * Confirm-button handler for a 10200-coin data-bundle offer on WirelessOffersFragment. An empty
 * code field only shows a hint. A balance below 10200 in the owner's coins label turns the shared
 * progress dialog into an error alert. Otherwise the reduced balance is written to the user's
 * record first, and a successful write then triggers the pending Withdraw entry, a success alert
 * and a notification leading to HistoryActivity. The entries of the request map are filled right
 * after the update is started.
 */
package app.redeem;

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
import com.google.firebase.database.DatabaseReference;

import java.util.HashMap;

import app.util.AppUtils;

public class RedeemGb250Listener implements View.OnClickListener {
    public final WirelessOffersFragment owner;
    /**
     * The text field with the entered service number; it must be non-empty, and its text is stored
     * in the request.
     */
    public final EditText codeField;
    public final Dialog dialog;
    /**
     * This progress dialog is handed over by the dialog's opener and is turned into the error or
     * success alert here rather than replaced.
     */
    public final SweetAlertDialog progressDialog;

    public RedeemGb250Listener(WirelessOffersFragment owner, EditText codeField, Dialog dialog, SweetAlertDialog progressDialog) {
        this.owner = owner;
        this.codeField = codeField;
        this.dialog = dialog;
        this.progressDialog=progressDialog;
    }

    @Override
    public void onClick(View v) {
        // An empty field, as judged by AppUtils.isEmpty, only produces a hint toast and leaves
        // both dialogs open.
        if (AppUtils.isEmpty(codeField)) {
            Toast.makeText(owner.getContext(), "اضع *كود المحافظه ثم رقم الخدمه*", Toast.LENGTH_SHORT).show();
        } else {
            final DatabaseReference withdrawRef = AppUtils.databaseChild("Withdraw")
                    .child(owner.currentUser.getUid());
            final HashMap<String, Object> updateMap = new HashMap<>();
            int coins = AppUtils.getInt(owner.coinsText);
            final HashMap<String, Object> withdrawMap = new HashMap<>();
            // For example, a label of 10199 is rejected, while 12000 passes and leaves 1800 after
            // the deduction.
            if (coins < 10200) {
                dialog.dismiss();
                progressDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                progressDialog.setTitleText(owner.getString(R.string.Failed));
                progressDialog.setContentText(owner.getString(R.string.You_do_not_have_enough_coins));
                progressDialog.setConfirmText("Dismiss");
                // Removes any confirm listener that an earlier use of this same dialog may have
                // set.
                progressDialog.setConfirmClickListener(null);
                progressDialog.show();
            } else {
                String phoneNumber = codeField.getText().toString();
                // The key is pushed ahead of time because both the request map and the child
                // written after the update need it.
                String requestId = withdrawRef.push().getKey();
                // updateChildren replaces only the coins field and keeps the rest of the user's
                // record.
                updateMap.put("coins", coins - 10200);
                // The clicked view is disabled so a second tap cannot start another deduction
                // before this one finishes; only the failure branch turns it back on.
                v.setEnabled(false);
                owner.userRef
                        .updateChildren(updateMap)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(Task<Void> task) {
                                if (task.isSuccessful()) {
                                  // The request is stored only once the deduction has succeeded,
                                  // and this write's outcome is not awaited.
                                  withdrawRef.child(requestId).setValue(withdrawMap);
                                  dialog.dismiss();
                                  progressDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                                  progressDialog.setTitleText(owner.getString(R.string.Success));
                                  progressDialog.setContentText(owner.getString(R.string.request_redeem));
                                  SweetAlertDialog.OnSweetClickListener dismissListener = new SweetAlertDialog.OnSweetClickListener() {
                                      @Override
                                      public void onClick(SweetAlertDialog alertDialog) {
                                          alertDialog.dismissWithAnimation();
                                      }
                                  };
                                  progressDialog.setConfirmText("Dismiss");
                                  progressDialog.setConfirmClickListener(dismissListener);
                                    progressDialog.show();
                                    Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                                    // The builder is given channel "no" as written. Notification
                                    // id 1 is shared with the other offers, so each new one
                                    // replaces the last.
                                    NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(owner.getContext(), "no");
                                    mBuilder.setSmallIcon(R.mipmap.ic_launcher);
                                    mBuilder.setContentText(" We 250 GB Super ");
                                    mBuilder.setContentTitle( owner.getString(R.string.Complete_Mission));
                                    mBuilder.setSound(alarmSound);
                                    mBuilder.setVibrate(new long[]{100, 500, 100, 500});
                                    mBuilder.setAutoCancel(true);
                                    Intent intent = new Intent(owner.getContext(), HistoryActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    // With request code 0 and FLAG_UPDATE_CURRENT, every such
                                    // notification points at one shared PendingIntent that is
                                    // updated in place.
                                    PendingIntent pendingIntent = PendingIntent.getActivity(owner.getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                    mBuilder.setContentIntent(pendingIntent);
                                    NotificationManagerCompat mNotificationManager = NotificationManagerCompat.from(owner.getContext());
                                    mNotificationManager.notify(1, mBuilder.build() );

                                } else {
                                  // A failed update means no request is stored. The view is
                                  // re-enabled and the input dialog stays open for a retry.
                                  v.setEnabled(true);
                                  Toast.makeText(v.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                // These entries are put after the update call has started. Its completion callback
                // runs later on the main thread, so it writes the full map.
                withdrawMap.put("type", "We Internet");
                withdrawMap.put("amount", "We 250 GB Super");
                withdrawMap.put("phone","We 250 GB Super");
                withdrawMap.put("name"," ");
                withdrawMap .put("we internet phone number",phoneNumber);
                // The field names "uid" and "id" go in with the pushed key, the same names
                // MobileWithdrawFragment writes directly.
                AppUtils.putUserIds(owner.currentUser, withdrawMap, "uid", "id", requestId);
                withdrawMap.put("status", "Pending");
                withdrawMap.put("image","https://h.top4top.io/p_1985humbu3.jpg");


            }

        }
    }
}
