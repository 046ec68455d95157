package app.listeners;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norronia.earnmoneyapp.HistoryActivity;
import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.ShopActivity;

import java.util.HashMap;
import java.util.Map;

import notification.NotificationBuilder;
import notification.NotificationPoster;
import dialog.MaterialDialog;
import app.util.AppUtils;
import com.google.firebase.database.DatabaseReference;

public class WithdrawClickListener2 implements View.OnClickListener{

    public final ShopActivity activity;
    public final EditText amountField;
    public final Dialog dialog;
    public final MaterialDialog messageDialog;

    public WithdrawClickListener2(ShopActivity activity, EditText amountField, Dialog dialog, MaterialDialog messageDialog){
        this.activity=activity;
        this.amountField=amountField;
        this.dialog=dialog;
        this.messageDialog=messageDialog;
    }


    @Override
    public void onClick(View view) {
        if (AppUtils.isTextEmpty(amountField)){
            Toast.makeText(activity, "اضع *كود المحافظه ثم رقم الخدمه*", Toast.LENGTH_SHORT).show();
        }else {
               DatabaseReference withdrawReference= AppUtils.getReference("Withdraw").child(activity.user.getUid());

            Map<String,Object> data=new HashMap<>();

            int ads = AppUtils.getTextAsInt(activity.coinsText);

            Map<String, Object> details = new HashMap<String, Object>();
            // redeeming this offer costs 6000 ads
            if(ads >= 6000){

                final String paymentNumber=amountField.getText().toString();

                final String uid= withdrawReference.push().getKey();

                data.put("ads", (int) (ads -6000));

                view.setEnabled(false);
                activity.userReference.updateChildren(data).addOnCompleteListener(new OnCompleteListener<Void>() {

                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()){
                            withdrawReference.child(uid).setValue(details);

                            dialog.dismiss();
                            messageDialog.changeAlertType(2, false);
                            messageDialog.setTitleText(activity.getString(R.string.Success));
                            messageDialog.setContentText(activity.getString(R.string.request_redeem));
                            MaterialDialog.MaterialDialogCallback dismissCallback = new MaterialDialog.MaterialDialogCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog) {
                                    dialog.dismissWithAnimation(false);
                                }
                            };
                            messageDialog.confirmText = "Dismiss";
                            Button confirmButton = messageDialog.confirmButton;
                            if (confirmButton != null) {
                                confirmButton.setText("Dismiss");
                            }
                            messageDialog.confirmListener = dismissCallback;
                            messageDialog.show();

                            String message=activity.getString(R.string.You_completed_the_offer_and_received);
                            Uri notificationSound=RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                            NotificationBuilder notificationBuilder=new NotificationBuilder(activity, "no");
                            notificationBuilder.notification.icon= R.mipmap.ic_launcher;
                            notificationBuilder.setContentText(" Etisalat 140 GB Super ");
                            AppUtils.setNotificationTitleAndSound(activity, R.string.Complete_Mission, notificationBuilder, notificationSound);
                            notificationBuilder.notification.vibrate=new long[]{100,500,100,500};
                            notificationBuilder.setAutoCancel(true);

                            Intent intent=new Intent(activity,HistoryActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            notificationBuilder.contentIntent=PendingIntent.getActivity(activity,0,intent,PendingIntent.FLAG_UPDATE_CURRENT);
                            NotificationPoster notificationPoster=new NotificationPoster(activity);
                            notificationPoster.post(1,notificationBuilder.build());

                        } else {
                            view.setEnabled(true);
                            Toast.makeText(view.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });


                details.put("type", "Etisalat Internet");
                details.put("amount", "Etisalat 140 GB Super");
                details.put("phone", "Etisalat 140 GB Super");
                details.put("name", " ");
                details.put("Etisalat internet phone number", paymentNumber);
                AppUtils.putUserIds(activity.user, details, "uid", "id",uid);
                details.put("status", "Pending");
                details.put("image", "https://f.top4top.io/p_1985mdg0p1.jpg");

            }else{
                dialog.dismiss();
                messageDialog.changeAlertType(1, false);
                messageDialog.setTitleText(activity.getString(R.string.Failed));
                messageDialog.setContentText(activity.getString(R.string.You_do_not_have_enough_coins));
                messageDialog.confirmText = "Dismiss";
                Button confirmButton = messageDialog.confirmButton;
                if (confirmButton != null) {
                    confirmButton.setText("Dismiss");
                }
                messageDialog.confirmListener = null;
                messageDialog.show();
            }

        }
    }
}
