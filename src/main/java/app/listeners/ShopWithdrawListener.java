/*
 * Handles a shop withdrawal priced at 240000, checked against the balance shown in the activity's
 * coins text. After a player id is entered and the balance suffices, it lowers the user's "ads"
 * field. Only when that update succeeds does it store a pending request under "Withdraw"/<uid>,
 * show a success alert and post a notification that leads to HistoryActivity. A balance that is
 * too low shows an error alert in the same reused progress dialog.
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
import com.norronia.earnmoneyapp.ShopActivity;
import com.google.firebase.database.DatabaseReference;

import java.util.HashMap;

import app.support.AppUtils;

public class ShopWithdrawListener implements View.OnClickListener {
    public final ShopActivity activity;
    public final EditText input;
    public final Dialog dialog;
    public final SweetAlertDialog loadingDialog;

    public ShopWithdrawListener(ShopActivity activity, EditText input, Dialog dialog, SweetAlertDialog loadingDialog) {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onClick(View v) {

        // Without an id the click ends here with a toast, and no database call is made.
        if (AppUtils.isEmpty(input)) {
            AppUtils.showShopToast(activity, R.string.Please_include_your_player_ID, activity, Toast.LENGTH_SHORT);

            return;

        }
        DatabaseReference withdrawRef = AppUtils.reference("Withdraw").child(activity.user.getUid());
        HashMap<String, Object> adsUpdate = new HashMap<>();

        // The balance is parsed from the on-screen text, not fetched from the database at click
        // time.
        int coins = AppUtils.readInt(activity.coinsText);
        HashMap data = new HashMap<>();
        // For example, 250000 passes and "ads" becomes 10000, while 239999 takes the error branch.
        if (coins >= 240000) {

            String playerId = input.getText().toString();
            // The push key is created before the update so it can name the request node and also
            // be stored inside the request.
            String id = withdrawRef.push().getKey();
            // The shown balance is compared, but the difference is written to "ads", so that text
            // view must hold the "ads" value for the arithmetic to match.
            adsUpdate.put("ads", coins - 240000);
            // The button stays disabled while the update runs, which blocks duplicate requests.
            // Only a failed update enables it again.
            v.setEnabled(false);
            // Deduct first and record second: a failed update never produces a withdraw entry.
            activity.userReference.updateChildren(adsUpdate).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if (task.isSuccessful()) {
                        // The request map is written when this callback runs, after the entries
                        // below have been filled in during the same click.
                        withdrawRef.child(id).setValue(data);
                        dialog.dismiss();
                        // The progress dialog created with the form now serves as the success
                        // alert.
                        loadingDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                        loadingDialog.setTitleText(activity.getString(R.string.Success));
                        loadingDialog.setContentText(activity.getString(R.string.request_redeem));
                        SweetAlertDialog.OnSweetClickListener dismissListener = new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetDialog) {
                                sweetDialog.dismissWithAnimation();
                            }
                        };
                        loadingDialog.setConfirmText("Dismiss");
                        loadingDialog.setConfirmClickListener(dismissListener);
                        loadingDialog.show();

                        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        // Channel id "no" is used, so where channels are required the notification
                        // depends on a channel with that id.
                        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(activity, "no");
                        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
                        mBuilder.setContentText(" 32400 UC ");
                        AppUtils.setShopContent(activity, R.string.Complete_Mission, mBuilder, sound);
                        mBuilder.setVibrate(new long[]{100, 500, 100, 500});
                        mBuilder.setAutoCancel(true);
                        Intent notificationIntent = new Intent(activity, HistoryActivity.class);
                        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // With request code 0 and FLAG_UPDATE_CURRENT, every notification shares
                        // and updates one pending intent.
                        PendingIntent i = PendingIntent.getActivity(activity, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        mBuilder.setContentIntent(i);

                        // Sets an ID for the notification.
                        int notifyID = 1;
                        // Because the ID remains unchanged, the existing notification is
                        // updated.
                        NotificationManagerCompat mNotificationCompat = NotificationManagerCompat.from(activity);
                        // The fixed id 1 also matches the redeem flow's notification, so either
                        // flow replaces the other's notification.
                        mNotificationCompat.notify(notifyID, mBuilder.build());
                    } else {
                        // A failed update re-enables the button and toasts the exception message,
                        // leaving the form open for another try.
                        v.setEnabled(true);
                        Toast.makeText(v.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // These entries are added after the update starts but before its callback can run,
            // because both happen in this click.
            data.put("type", "PUBG MOPILE");
            data.put("amount", "PUBG $400 (32400uc)");
            data.put("phone", "PUBG $400 (32400uc)");
            data.put("name", " ");
            data.put("ID PUBG MOBILE", playerId);
            AppUtils.putUidAndId(activity.user, data, "uid", "id", id);
            data.put("status", "Pending");
            data.put("image", "https://j.top4top.io/p_2008gcd981.png");


        } else {
            // The form closes and the progress dialog becomes an error alert. The null confirm
            // listener leaves the dialog's default confirm handling in place.
            dialog.dismiss();
            loadingDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
            loadingDialog.setTitleText(activity.getString(R.string.Failed));
            loadingDialog.setContentText(activity.getString(R.string.You_do_not_have_enough_coins));
            loadingDialog.setConfirmText("Dismiss");
            loadingDialog.setConfirmClickListener(null);
            loadingDialog.show();


        }
    }
}
