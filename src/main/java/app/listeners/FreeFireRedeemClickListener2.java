/*
 * Handles the confirm tap of a redeem form that takes a player ID and costs a fixed 12000 coins.
 * The balance is parsed from the activity's coins text. If the balance is high enough, the
 * remainder is written through activity.userRef, and only when that write completes successfully
 * is the request map stored under a pushed key. After that store, the caller's shared alert
 * switches to success and a notification opening HistoryActivity is posted. If the balance is too
 * low, the form dialog closes and the same alert shows an error instead.
 */
package app.listeners;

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
import com.norronia.earnmoneyapp.RedeemActivity;
import com.google.firebase.database.DatabaseReference;

import java.util.HashMap;

import app.util.AppUtils;

public class FreeFireRedeemClickListener2 implements View.OnClickListener {

        public final RedeemActivity activity;
        public final EditText input;
        public final Dialog dialog;
        /**
         * One alert instance serves both outcomes; every click overwrites its type, texts and
         * confirm callback.
         */
        public final SweetAlertDialog alertDialog;

        public FreeFireRedeemClickListener2 (RedeemActivity activity, EditText input, Dialog dialog, SweetAlertDialog alertDialog) {
            this.activity = activity;
            this.input = input;
            this.dialog = dialog;
            this.alertDialog = alertDialog;
        }

            @Override
            public void onClick(View v) {

            // Missing player ID: a toast is shown and nothing else runs.
            if (AppUtils.isEmpty(input)) {
                AppUtils.showToast(activity, R.string.Please_include_your_player_ID, activity, Toast.LENGTH_SHORT);
                return;
            }

            final DatabaseReference withdrawReference = AppUtils.collection("Withdraw").child(activity.currentUser.getUid());
            final HashMap<String, Object> coinsUpdate = new HashMap<>();
            // The balance is taken from activity.coinsText by parseCoins, not read from the
            // database.
            int userCoins = AppUtils.parseCoins(activity.coinsText);
            final HashMap<String, Object> request = new HashMap<>();
            int requiredCoins = 12000;

        // For example, 13000 coins passes and 1000 is written under coins; 12000 passes and writes
        // 0; 11500 shows the error alert.
        if (userCoins >= requiredCoins) {

            final String playerId = input.getText().toString();
            // push() generates the request's unique key without writing anything yet.
            final String requestId = withdrawReference.push().getKey();

            int remainingCoins = userCoins - requiredCoins;
            coinsUpdate.put("coins", remainingCoins);
            // Disabled until the write finishes, so double taps cannot trigger two deductions;
            // only the failure branch enables it again.
            v.setEnabled(false);
            activity.userRef.updateChildren(coinsUpdate).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {

                    if (task.isSuccessful()) {
            // Storing the request here ties its existence to a successful balance update.
            withdrawReference.child(requestId).setValue(request);

            dialog.dismiss();

            alertDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
            alertDialog.setTitleText(activity.getString(R.string.Success));
            alertDialog.setContentText(activity.getString(R.string.request_redeem));
            SweetAlertDialog.OnSweetClickListener dismissCallback = new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog clickedDialog) {
                    clickedDialog.dismissWithAnimation();
                }
            };
            // button text, button view and its click callback
            alertDialog.setConfirmText("Dismiss");
            alertDialog.setConfirmClickListener(dismissCallback);
            alertDialog.show();

            Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            // Channel "no" is used as given; notify id 1 below replaces any earlier notification
            // with id 1.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(activity, "no");
            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setContentText(" 2240 Diamonds ");


            // Vibration and auto-cancel are set after this call but before build(), so they take
            // effect in the notification posted by notify.
            AppUtils.showNotification(activity, R.string.Complete_Mission, builder, sound);
            builder.setVibrate(new long[]{100, 500, 100, 500});
            builder.setAutoCancel(true);


            Intent resultIntent = new Intent(activity, HistoryActivity.class);
            resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            PendingIntent resultPendingIntent = PendingIntent.getActivity(activity, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(resultPendingIntent);
            NotificationManagerCompat notificationManager= NotificationManagerCompat.from(activity) ;
        notificationManager.notify(1, builder.build());


        } else {
            v.setEnabled(true);
            // Shows the failed task's exception message; the form stays open and the button is
            // usable again.
            Toast.makeText(v.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
        }

        }
        });

            // The map is filled here, after registering the callback, which works because the
            // completion is delivered on the main thread only after onClick returns.
            request.put("type", "FREE FIRE");
            request.put("amount", "FREE $ 20.00 (2240 Diamonds)");
            request.put("phone", "FREE $ 20.00 (2240 Diamonds)");
            request.put("name"," ");
        request.put("ID FREE FIRE", playerId);
        // saveRequest receives the user, the "uid" and "id" key names and the pushed key; status
        // and image are put after it.
        AppUtils.saveRequest(activity.currentUser, request, "uid", "id", requestId);
        request.put("status", "Pending");
        request.put("image", "https://f.top4top.io/p_2008h9z201.png");

        }

        else {

        dialog.dismiss();

        alertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
        alertDialog.setTitleText(activity.getString(R.string.Failed));
        alertDialog.setContentText(activity.getString(R.string.You_do_not_have_enough_coins));
        alertDialog.setConfirmText("Dismiss");

        // Removes any dismiss callback left over on the shared alert from a previous successful
        // redeem.
        alertDialog.setConfirmClickListener(null);
        alertDialog.show();

        }

        }

        }
