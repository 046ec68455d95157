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

import app.util.AppUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norronia.earnmoneyapp.HistoryActivity;
import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.RedeemActivity;
import com.google.firebase.database.DatabaseReference;

import java.util.HashMap;

public class CallOfDutyRedeemListener3 implements View.OnClickListener {
    public final RedeemActivity activity;
    public final EditText input;
    public final Dialog dialog;
    public final SweetAlertDialog waitDialog;

    public CallOfDutyRedeemListener3(RedeemActivity activity, EditText input, Dialog dialog, SweetAlertDialog waitDialog) {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
        this.waitDialog = waitDialog;
    }

    @Override
    public void onClick(View view) {
        if (AppUtils.isInputEmpty(input)) {
            AppUtils.showRedeemToast(activity, R.string.Please_include_your_player_ID, activity, Toast.LENGTH_SHORT);
        } else {

            DatabaseReference withdrawRef = AppUtils.databaseRef("Withdraw").child(activity.currentUser.getUid());
            HashMap<String, Object> StatesAdsAllCoins = new HashMap<>();
            int total = AppUtils.readInt(activity.coinsText);
            HashMap<String, Object> redeemDetails = new HashMap<>();
            if (total >= 3000) {
                String input = this.input.getText().toString();
                String id = withdrawRef.push().getKey();
                StatesAdsAllCoins.put("coins", total - 3000);
                view.setEnabled(false);
                activity.userRef.updateChildren(StatesAdsAllCoins).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            withdrawRef.child(id).setValue(redeemDetails);
                            dialog.dismiss();
                            waitDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                            waitDialog.setTitleText(activity.getString(R.string.Success));
                            waitDialog.setContentText(activity.getString(R.string.request_redeem));
                            waitDialog.setConfirmText("Dismiss");
                            waitDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog alertDialog) {
                                    alertDialog.dismissWithAnimation();
                                }
                            });
                            waitDialog.show();



                            Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(activity, "no");
                            mBuilder.setSmallIcon(R.mipmap.ic_launcher);
                            mBuilder.setContentText(" 500 CP ");
                            AppUtils.setTitleAndSound(activity, R.string.Complete_Mission, mBuilder, sound);
                            mBuilder.setVibrate(new long[]{100, 500, 100, 500});

                            mBuilder.setAutoCancel(true);
                            Intent resultIntent = new Intent(activity, HistoryActivity.class);
                            resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            mBuilder.setContentIntent(PendingIntent.getActivity(
                                    activity,
                                    0,
                                    resultIntent,
                                    PendingIntent.FLAG_UPDATE_CURRENT
                            ));
                            NotificationManagerCompat mNotificationManager = NotificationManagerCompat.from(activity);
                            mNotificationManager.notify(1, mBuilder.build());

                        } else {
                            view.setEnabled(true);
                            Toast.makeText(view.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                redeemDetails.put("type", "CALL OF DUTY");
                redeemDetails.put("amount", "CALL OF DUTY (500 CP)");
                redeemDetails.put("phone", "CALL OF DUTY (500 CP)");
                redeemDetails.put("name", " ");
                redeemDetails.put("ID CALL OF DUTY", input);
                AppUtils.putUserIds(activity.currentUser, redeemDetails, "uid", "id", id);

                redeemDetails.put("status", "Pending");
                redeemDetails.put("image", "https://b.top4top.io/p_2008p06ra1.png");

            } else {
                dialog.dismiss();
                waitDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                waitDialog.setTitleText(activity.getString(R.string.Failed));
                waitDialog.setContentText(activity.getString(R.string.You_do_not_have_enough_coins));
                waitDialog.setConfirmText("Dismiss");
                waitDialog.setConfirmClickListener(null);
                waitDialog.show();

            }


        }

    }
}
