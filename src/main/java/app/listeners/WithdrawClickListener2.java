/*
 * Confirms a shop redemption that costs 6000 ads. With a non-empty number field and enough
 * balance, it debits the user's node; after that write succeeds it stores a pending request under
 * Withdraw/<uid>/<push key>, shows a success alert and posts a notification that opens the history
 * screen. Too little balance closes the input dialog and turns the shared message dialog into an
 * error. The button is disabled during the write and enabled again only on failure.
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
import java.util.Map;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.AppUtils;
import com.google.firebase.database.DatabaseReference;

public class WithdrawClickListener2 implements View.OnClickListener{

    public final ShopActivity activity;
    public final EditText phoneField;
    public final Dialog dialog;
    public final SweetAlertDialog messageDialog;

    public WithdrawClickListener2(ShopActivity activity, EditText phoneField, Dialog dialog, SweetAlertDialog messageDialog){
        this.activity=activity;
        this.phoneField=phoneField;
        this.dialog=dialog;
        this.messageDialog=messageDialog;
    }


    @Override
    public void onClick(View view) {
        // An empty field only shows a toast and keeps the dialog open for input.
        if (AppUtils.isTextEmpty(phoneField)){
            Toast.makeText(activity, "اضع *كود المحافظه ثم رقم الخدمه*", Toast.LENGTH_SHORT).show();
        }else {
               // Requests are grouped per user uid, with one child per request.
               DatabaseReference withdrawReference= AppUtils.getReference("Withdraw").child(activity.user.getUid());

            Map<String,Object> coinsUpdate=new HashMap<>();

            // The balance comes from the on-screen text, not from the database, so it is only as
            // current as that label; e.g. a label of 6500 leaves 500 after redeeming.
            int ads = AppUtils.getTextAsInt(activity.coinsText);

            Map<String, Object> request = new HashMap<String, Object>();
            // redeeming this offer costs 6000 ads
            if(ads >= 6000){

                final String paymentNumber=phoneField.getText().toString();

                // push() makes the key locally, so the id exists before anything is written and
                // can serve as both the path and a field of the request.
                final String requestId= withdrawReference.push().getKey();

                coinsUpdate.put("ads", ads -6000);

                // Disabling the button stops a second tap from starting another debit while the
                // first write is pending.
                view.setEnabled(false);
                activity.userReference.updateChildren(coinsUpdate).addOnCompleteListener(new OnCompleteListener<Void>() {

                    @Override
                    public void onComplete(Task<Void> task) {
                        // The request is stored only after the debit succeeds, so a failed debit
                        // leaves no pending request behind.
                        if (task.isSuccessful()){
                            // The result of this write is not awaited; the success UI below runs
                            // right away.
                            withdrawReference.child(requestId).setValue(request);

                            dialog.dismiss();
                            messageDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                            messageDialog.setTitleText(activity.getString(R.string.Success));
                            messageDialog.setContentText(activity.getString(R.string.request_redeem));
                            // The confirm button only closes the alert, with its animation.
                            SweetAlertDialog.OnSweetClickListener dismissCallback = new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    dialog.dismissWithAnimation();
                                }
                            };
                            messageDialog.setConfirmText("Dismiss");
                            messageDialog.setConfirmClickListener(dismissCallback);
                            messageDialog.show();

                            Uri notificationSound=RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                            // On Android 8 and later the notification is shown only if a channel
                            // with this id exists.
                            NotificationCompat.Builder notificationBuilder=new NotificationCompat.Builder(activity, "no");
                            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
                            notificationBuilder.setContentText(" Etisalat 140 GB Super ");
                            AppUtils.setNotificationTitleAndSound(activity, R.string.Complete_Mission, notificationBuilder, notificationSound);
                            // The pattern alternates off and on: wait 100 ms, vibrate 500, wait
                            // 100, vibrate 500.
                            notificationBuilder.setVibrate(new long[]{100,500,100,500});
                            notificationBuilder.setAutoCancel(true);

                            Intent intent=new Intent(activity,HistoryActivity.class);
                            // CLEAR_TOP brings an existing history screen forward and drops the
                            // screens above it, instead of stacking a new copy.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            // Request code 0 with FLAG_UPDATE_CURRENT reuses any earlier
                            // PendingIntent for this intent and refreshes its extras.
                            notificationBuilder.setContentIntent(PendingIntent.getActivity(activity,0,intent,PendingIntent.FLAG_UPDATE_CURRENT));
                            NotificationManagerCompat notificationManager=NotificationManagerCompat.from(activity);
                            // The fixed id 1 makes a later notification with the same id replace
                            // this one instead of adding another.
                            notificationManager.notify(1,notificationBuilder.build());

                        } else {
                            // Enabled again so the user can retry; the toast text comes from the
                            // failed task's exception.
                            view.setEnabled(true);
                            Toast.makeText(view.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });


                // The request map is filled after the completion listener is attached, and it is
                // read only inside that callback.
                request.put("type", "Etisalat Internet");
                request.put("amount", "Etisalat 140 GB Super");
                request.put("phone", "Etisalat 140 GB Super");
                request.put("name", " ");
                request.put("Etisalat internet phone number", paymentNumber);
                // AppUtils adds the user's identifiers and the push key to the request, under the
                // keys "uid" and "id" that are passed in.
                AppUtils.putUserIds(activity.user, request, "uid", "id",requestId);
                request.put("status", "Pending");
                request.put("image", "https://f.top4top.io/p_1985mdg0p1.jpg");

            }else{
                // The same message dialog is reused; clearing its confirm listener removes any
                // dismiss callback left by an earlier success.
                dialog.dismiss();
                messageDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                messageDialog.setTitleText(activity.getString(R.string.Failed));
                messageDialog.setContentText(activity.getString(R.string.You_do_not_have_enough_coins));
                messageDialog.setConfirmText("Dismiss");
                messageDialog.setConfirmClickListener(null);
                messageDialog.show();
            }

        }
    }
}
