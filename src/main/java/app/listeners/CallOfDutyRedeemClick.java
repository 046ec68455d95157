/*
 * Handles the confirm button of a redeem form for an item that costs a fixed 6000 coins. It checks
 * the player ID field and compares the coins shown on ShopActivity with the price. On success it
 * first lowers the user's "ads" value in the database, and only after that write succeeds does it
 * store a Pending request under "Withdraw"/uid. The result is shown in the shared SweetAlertDialog
 * and the form dialog is dismissed; a success also posts a notification that leads to
 * HistoryActivity.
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
import com.norronia.earnmoneyapp.ShopActivity;

import java.util.HashMap;

import app.support.AppUtils;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.google.firebase.database.DatabaseReference;

public class CallOfDutyRedeemClick implements View.OnClickListener {

    private final ShopActivity activity;
    private final EditText input;
    private final Dialog dialog;
    private final SweetAlertDialog progress;

    public CallOfDutyRedeemClick(ShopActivity activity, EditText input, Dialog dialog, SweetAlertDialog progress) {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
        this.progress = progress;
    }

    @Override
    public void onClick(View v) {
        // An empty player ID stops here with a toast; no coins are checked and neither dialog
        // changes.
        if (AppUtils.isEmpty(input)) {
            AppUtils.showToast(activity, R.string.Please_include_your_player_ID, activity, Toast.LENGTH_SHORT);
            return;
        }
        DatabaseReference withdrawReference = AppUtils.databaseChild("Withdraw").child(activity.user.getUid());
        HashMap<String, Object> updateAds = new HashMap<>();
        // The balance comes from activity.coinsText through AppUtils.readInt; it is not fetched
        // from the database here.
        int coins = AppUtils.readInt(activity.coinsText);
        HashMap<String, Object> request = new HashMap<>();
        int price = 6000;
        // Exactly 6000 coins is enough; 7500 leaves 1500 stored as "ads", while 5999 takes the
        // error branch below.
        if(coins >= price) {
            String playerId = input.getText().toString();
            // The key is generated before the update so the same id can be both the request's
            // database path and a value inside the request.
            String id = withdrawReference.push().getKey();
            updateAds.put("ads", coins - 6000);

            // Disabling the button while the deduction is in flight stops repeated taps from
            // starting a second deduction.
            v.setEnabled(false);
            // The request is written only after the deduction succeeds, so a failed deduction
            // never leaves a pending request behind.
            activity.userReference.updateChildren(updateAds).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if (task.isSuccessful()) {
                        withdrawReference.child(id).setValue(request);
                        dialog.dismiss();
                        progress.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                        progress.setTitleText(activity.getString(R.string.Success));
                        progress.setContentText(activity.getString(R.string.request_redeem));

                        SweetAlertDialog.OnSweetClickListener dismissAction = new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog materialDialog) {
                                materialDialog.dismissWithAnimation();
                            }
                        };
                        progress.setConfirmText("Dismiss");
                        progress.setConfirmClickListener(dismissAction);

                        progress.show();

                        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(activity, "no");
                        builder.setSmallIcon(R.mipmap.ic_launcher);
                        builder.setContentText(" 1100 CP ");
                        AppUtils.setTitleAndSound(activity, R.string.Complete_Mission, builder, sound);
                        builder.setVibrate(new long[]{100, 500, 100, 500});
                        builder.setAutoCancel(true);

                        Intent intent = new Intent(activity, HistoryActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        builder.setContentIntent(PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
                        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(activity);
                        notificationManager.notify(1, builder.build());
                    } else {
                        // Re-enabling only on failure lets the user retry; after a success the
                        // form dialog has already been dismissed.
                        v.setEnabled(true);
                        Toast.makeText(v.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // These puts are done before the completion callback reads the map, because Task
            // listeners registered this way run on the main thread after this onClick returns.
            request.put("type", "CALL OF DUTY");
            request.put("amount", "CALL OF DUTY (1100 CP)");
            request.put("phone", "CALL OF DUTY (1100 CP)");
            request.put("name", " ");
            request.put("ID CALL OF DUTY", playerId);
            AppUtils.putIds(activity.user, request, "uid", "id", id);
            request.put("status", "Pending");
            request.put("image", "https://b.top4top.io/p_2008p06ra1.png");
        }else {
            // Not enough coins: the form closes and the progress dialog is reused as an error
            // alert with no confirm action attached.
            dialog.dismiss();

            progress.changeAlertType(SweetAlertDialog.ERROR_TYPE);
            progress.setTitleText(activity.getString(R.string.Failed));
            progress.setContentText(activity.getString(R.string.You_do_not_have_enough_coins));

            progress.setConfirmText("Dismiss");
            progress.setConfirmClickListener(null);

            progress.show();
        }
    }

}
