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

public class EtisalatRedeemClickListener2 implements View.OnClickListener {

    public final RedeemActivity activity;
    public final EditText input;
    public final Dialog dialog;
    public final SweetAlertDialog alertDialog;

    public EtisalatRedeemClickListener2(RedeemActivity activity, EditText input, Dialog dialog, SweetAlertDialog alertDialog) {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View v) {

        if (AppUtils.isEmpty(input)) {
            Toast.makeText(activity, "اضع *كود المحافظه ثم رقم الخدمه*", Toast.LENGTH_SHORT).show();
            return;
        }

        final DatabaseReference collection = AppUtils.collection("Withdraw").child(activity.currentUser.getUid());
        final HashMap<String, Object> mapCoins = new HashMap<>();
        int userCoins = AppUtils.parseCoins(activity.coinsText);
        final HashMap<String, Object> mapRequest = new HashMap<>();

        int requiredCoins = 10200;
        if (userCoins >= requiredCoins) {

            final String etisalatPhoneRedeem = input.getText().toString();
            final String timeStamp = collection.push().getKey();

            int decrementCoins = userCoins - requiredCoins;
            mapCoins.put("coins", decrementCoins);
            v.setEnabled(false);
            activity.userRef.updateChildren(mapCoins).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {

                    if (task.isSuccessful()) {
                        collection.child(timeStamp).setValue(mapRequest);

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

                        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(activity, "no");
                        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
                        mBuilder.setContentText(" Etisalat 200 GB Super ");

                        AppUtils.showNotification(activity, R.string.Complete_Mission, mBuilder, notification);
                        mBuilder.setVibrate(new long[]{100, 500, 100, 500});
                        mBuilder.setAutoCancel(true);

                        Intent resultIntent = new Intent(activity, HistoryActivity.class);
                        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                        PendingIntent resultPendingIntent = PendingIntent.getActivity(activity, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        mBuilder.setContentIntent(resultPendingIntent);
                        NotificationManagerCompat notify= NotificationManagerCompat.from(activity) ;
                        notify.notify(1, mBuilder.build());

                    } else {
                        v.setEnabled(true);
                        Toast.makeText(v.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            mapRequest.put("type", "Etisalat Internet");
            mapRequest.put("amount", "Etisalat 200 GB Super");
            mapRequest.put("phone", "Etisalat 200 GB Super");
            mapRequest.put("name"," ");
            mapRequest.put("Etisalat internet phone number",etisalatPhoneRedeem);
            AppUtils.saveRequest(activity.currentUser, mapRequest, "uid", "id", timeStamp);
            mapRequest.put("status", "Pending");
            mapRequest.put("image", "https://f.top4top.io/p_1985mdg0p1.jpg");

        }

        else {

            dialog.dismiss();

            alertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
            alertDialog.setTitleText(activity.getString(R.string.Failed));
            alertDialog.setContentText(activity.getString(R.string.You_do_not_have_enough_coins));
            alertDialog.setConfirmText("Dismiss");

            alertDialog.setConfirmClickListener(null);
            alertDialog.show();

        }

    }

}
