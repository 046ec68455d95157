/*
 * Handles the confirm tap of a redeem dialog that trades 16500 coins for a request carrying a
 * phone number. A blank field shows a fixed toast and stops. Otherwise the balance shown in the
 * activity's coins text is checked. With enough coins, the new balance is written to the user's
 * node first. Only a successful write stores the request under Withdraw/<uid>, shows the success
 * alert and posts a notification. With too few coins, the input dialog closes and an error alert
 * shows.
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
import java.util.Map;

import app.util.AppUtils;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.google.firebase.database.DatabaseReference;

public class WeInternetRedeemListener2 implements View.OnClickListener {
    public WeInternetRedeemListener2(RedeemActivity activity, EditText phoneInput, Dialog dialog, SweetAlertDialog loadingDialog) {
        this.activity = activity;
        this.phoneInput = phoneInput;
        this.dialog = dialog;
        this.loadingDialog = loadingDialog;
    }

   public final RedeemActivity activity;
    public final EditText phoneInput;
    public final Dialog dialog;
    public final SweetAlertDialog loadingDialog;
    @Override
    public void onClick(View v) {
        // Unlike the other redeem listeners, this check shows a literal toast text instead of a
        // string resource.
        if (AppUtils.isEmpty(phoneInput))  {
            Toast.makeText(activity, "اضع *كود المحافظه ثم رقم الخدمه*", Toast.LENGTH_SHORT).show();
            return;
        }
        // Each account's requests are kept under its own uid child.
        final DatabaseReference reference = AppUtils.getReference("Withdraw").child(activity.currentUser.getUid());
        HashMap<String, Object> coinsUpdate = new HashMap<>();
        // The value is parsed from the coins TextView: 20000 shown passes the check and 3500 is
        // written below.
        int coins = AppUtils.getInt(activity.coinsText);
        if (coins >= 16500) {

            String phoneNumber = phoneInput.getText().toString();
            Map<String, Object> data = new HashMap<>();
            // push() creates the key locally, so the id is known before the request is stored and
            // can be written inside it.
            final String id = reference.push().getKey();


            coinsUpdate.put("coins", coins - 16500);

           // The button is disabled until the deduction resolves, so repeated taps cannot deduct
           // twice; only the failure branch enables it again.
           v.setEnabled(false);
           activity.userRef.updateChildren(coinsUpdate).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if (task.isSuccessful()) {
                        // The request is stored only after the coins were taken; the outcome of
                        // this write is not checked.
                        reference.child(id)
                                .setValue(data);


                        dialog.dismiss();
                        loadingDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                        loadingDialog.setTitleText(activity.getString(R.string.Success));
                        loadingDialog.setContentText(activity.getString(R.string.request_redeem));
                        SweetAlertDialog.OnSweetClickListener callback = new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog shownDialog) {
                                shownDialog.dismissWithAnimation();
                            }
                        };
                        loadingDialog.setConfirmText("Dismiss");
                        loadingDialog.setConfirmClickListener(callback);
                        loadingDialog.show();


                        // The notification plays the default notification sound on channel "no",
                        // opens HistoryActivity with CLEAR_TOP, and is removed when tapped.
                        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(activity, "no");
                        builder.setSmallIcon(R.mipmap.ic_launcher);
                        builder.setContentText(" We 400 GB Super ");
                        AppUtils.setNotificationContent(activity, R.string.Complete_Mission, builder, sound);
                        // Timings in milliseconds: wait 100, vibrate 500, wait 100, vibrate 500.
                        builder.setVibrate(new long[]{100L,500L,100L,500L});
                        builder.setAutoCancel(true);
                        Intent intent = new Intent(activity, HistoryActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                        PendingIntent contentIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                        builder.setContentIntent(contentIntent);

                        // The fixed id 1 matches the other redeem listeners, so only the latest
                        // redeem notification stays visible.
                        final int NOTIFY_ID = 1;
                        NotificationManagerCompat.from(activity).notify(NOTIFY_ID, builder.build());


                    } else {
                        // When the deduction fails, no request exists; the button is enabled again
                        // and the error text from the task is shown.
                        v.setEnabled(true);
                        Toast.makeText(v.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }
            });


            // The completion callback stores this same map, so these entries are part of the saved
            // request.
            data.put("type", "We Internet");
            data.put("amount", "We 400 GB Super");
            data.put("phone", "We 400 GB Super");
            data.put("name"," ");
            data.put("we internet phone number", phoneNumber);
            // AppUtils.putUserIds receives the current user, the map, the key names uid and id,
            // and the generated push key.
            AppUtils.putUserIds(activity.currentUser, data, "uid", "id", id);
            data.put("status","Pending");
            data.put("image", "https://h.top4top.io/p_1985humbu3.jpg");
        }  else{
            // Under 16500 coins nothing reaches the database; the loading dialog shows a failure
            // with no confirm listener.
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
