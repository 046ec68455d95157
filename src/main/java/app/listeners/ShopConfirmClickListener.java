/*
 * Confirm handler for a shop form. It checks the input and, if the displayed balance is at least
 * 6000, writes the balance minus 6000 to the user's "ads" field. Only when that update succeeds
 * does it store a pending request under "Withdraw", the user id and a pushed key, close the form,
 * show the success dialog and post a notification that opens the history screen. The request map
 * is filled in right after the update starts and is read later in its completion callback. Too few
 * coins closes the form and turns the result dialog into an error, while empty input only shows a
 * fixed toast.
 */
package app.listeners;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.NotificationCompat;
import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.app.Notification;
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
import com.norronia.earnmoneyapp.ShopActivity;
import com.google.firebase.database.DatabaseReference;
import app.util.AppUtils;

import java.util.HashMap;

public class ShopConfirmClickListener implements View.OnClickListener {

    public final ShopActivity activity;
    public final EditText input;
    public final Dialog dialog;
    public final SweetAlertDialog resultDialog;

    public ShopConfirmClickListener(ShopActivity activity, EditText input, Dialog dialog, SweetAlertDialog resultDialog) {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
        this.resultDialog = resultDialog;
    }

    @Override
    public void onClick(View v) {
        // Empty input stops here with a toast and leaves the form open.
        if (AppUtils.isEmpty(input)) {
            Toast.makeText(activity, "اضع *كود المحافظه ثم رقم الخدمه*",
                    Toast.LENGTH_SHORT).show();
        } else {
            DatabaseReference reference =
                    AppUtils.getReference("Withdraw").child(activity.user.getUid());
            HashMap<String, Object> request = new HashMap<>();
            // The balance comes from the on-screen coins text, not from the database, so it is
            // only as current as that view.
            int coins = AppUtils.readInt(activity.coinsText);
            HashMap<String, Object> coinsUpdate = new HashMap<>();
            // The threshold is inclusive: 6000 coins passes and writes 0, while 5999 fails.
            if (coins >= 6000) {
                String phoneNumber = input.getText().toString();
                // push().getKey() only generates a unique child key locally; nothing is written
                // under it until setValue in the callback.
                String requestId = reference.push().getKey();
                coinsUpdate.put("ads", (coins - 6000));
                // Disabling the button keeps repeated clicks from starting a second update while
                // this one is pending; it is re-enabled only on failure.
                v.setEnabled(false);
                activity.userReference.updateChildren(coinsUpdate).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            // The request is written only after the balance update succeeds, so a
                            // failed update never leaves a pending request behind.
                            reference.child(requestId).setValue(request);
                            dialog.dismiss();
                            resultDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                            resultDialog.setTitleText(activity.getString(R.string.Success));
                            resultDialog.setContentText(activity.getString(R.string.request_redeem));
                            SweetAlertDialog.OnSweetClickListener onConfirm = new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog shownDialog) {
                                    shownDialog.dismissWithAnimation();
                                }
                            };
                            // confirm button text and click listener
                            resultDialog.setConfirmText("Dismiss");
                            resultDialog.setConfirmClickListener(onConfirm);
                            resultDialog.show();
                            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                            NotificationCompat.Builder notificationBuilder =
                                    new NotificationCompat.Builder(activity, "no");
                            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
                            notificationBuilder.setContentText(" Vodafone 140 GB Super ");
                            AppUtils.setShopNotification(activity, R.string.Complete_Mission, notificationBuilder, alarmSound);
                            notificationBuilder.setVibrate(new long[]{100, 500, 100, 500});
                            notificationBuilder.setAutoCancel(true);
                            // Tapping the notification opens the history screen; CLEAR_TOP brings
                            // an existing instance in the task forward instead of stacking a new
                            // one.
                            Intent resultIntent = new Intent(activity, HistoryActivity.class);
                            resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            PendingIntent resultPendingIntent =
                                    PendingIntent.getActivity(activity, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                            notificationBuilder.setContentIntent(resultPendingIntent);
                            NotificationManagerCompat notificationManager =
                                    NotificationManagerCompat.from(activity);
                            Notification notification = notificationBuilder.build();
                            // Because the id is fixed at 1, this replaces any notification the app
                            // has already posted with id 1 instead of adding another.
                            notificationManager.notify(1, notification);
                        } else {
                            v.setEnabled(true);
                            // On failure the button is re-enabled so the user can retry, and the
                            // toast shows the task's exception message.
                            Toast.makeText(v.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                // These fields are added after the update has started but before its callback can
                // run, because the completion listener is delivered on the main thread after this
                // click handler returns.
                request.put("type", "Vodafone Internet");
                request.put("amount", "Vodafone 140 GB Super");
                request.put("phone", "Vodafone 140 GB Super");
                request.put("name", " ");
                request.put("Vodafone internet phone number", phoneNumber);
                AppUtils.putIds(activity.user, request, "uid", "id", requestId);
                request.put("status", "Pending");
                request.put("image", "https://g.top4top.io/p_1985v5y7w2.png");
            } else {
                // With too few coins the form closes first, so only the error dialog is left on
                // screen.
                dialog.dismiss();
                resultDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                resultDialog.setTitleText(activity.getString(R.string.Failed));
                resultDialog.setContentText(activity.getString(R.string.You_do_not_have_enough_coins));
                resultDialog.setConfirmText("Dismiss");
                resultDialog.setConfirmClickListener(null);
                resultDialog.show();
            }
        }
    }
}
