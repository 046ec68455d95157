/*
 * Handles the confirm tap of a data-bundle redeem dialog in ShopActivity. It requires a phone
 * number. If the coin balance covers the 10200 cost, it deducts the cost from the user's record
 * and, once that succeeds, writes a pending request, shows a success alert and posts a
 * notification. The button stays disabled while the update is in flight. With too few coins it
 * only shows an error alert.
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

import app.util.AppUtils;

public class WeRedeemListener implements View.OnClickListener {

    public final ShopActivity shopActivity;
    public final EditText phoneInput;
    public final Dialog dialog;
    /**
     * The same SweetAlertDialog serves both outcomes, so its type, texts and confirm listener are
     * set again before each show.
     */
    public final SweetAlertDialog resultDialog;

    public WeRedeemListener(ShopActivity shopActivity, EditText phoneInput, Dialog dialog, SweetAlertDialog resultDialog) {
        this.shopActivity = shopActivity;
        this.phoneInput = phoneInput;
        this.dialog = dialog;
        this.resultDialog = resultDialog;
    }

    @Override
    public void onClick(View v) {
        // An empty phone field stops here with a fixed toast, and nothing is deducted.
        if (AppUtils.isEditTextEmpty(phoneInput)) {
            Toast.makeText(shopActivity, "اضع *كود المحافظه ثم رقم الخدمه*", Toast.LENGTH_SHORT).show();
            return;
        }

        DatabaseReference withdrawRef = AppUtils.collectionOf("Withdraw").child(shopActivity.user.getUid());
        HashMap<String, Object> map = new HashMap<>();

        int coins = AppUtils.getCoins(shopActivity.coinsText);
        HashMap<String, Object> mapReq = new HashMap<>();

        // Example: 12000 coins leaves 1800 in the ads field; 10199 coins goes to the error branch
        // with no database call.
        if (coins >= 10200) {
            String phoneNumber = phoneInput.getText().toString();
            String requestId = withdrawRef.push().getKey();
            map.put("ads", coins - 10200);
            // Disabled so a second tap cannot deduct twice while the update runs; it is re-enabled
            // only if the update fails.
            v.setEnabled(false);
            // mapReq is filled after this listener is registered. The completion callback runs
            // later on the main thread, so every field is in place when the callback writes the
            // request.
            shopActivity.userReference.updateChildren(map).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if (task.isSuccessful()) {
                        // The request is written only after the deduction succeeds, so a failed
                        // update leaves no request behind.
                        withdrawRef.child(requestId).setValue(mapReq);
                        dialog.dismiss();
                        resultDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                        resultDialog.setTitleText(shopActivity.getString(R.string.Success));
                        resultDialog.setContentText(shopActivity.getString(R.string.request_redeem));
                        SweetAlertDialog.OnSweetClickListener dismissListener = new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog clickedDialog) {
                                clickedDialog.dismissWithAnimation();
                            }
                        };
                        resultDialog.setConfirmText("Dismiss");
                        resultDialog.setConfirmClickListener(dismissListener);
                        resultDialog.show();

                        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(shopActivity, "no");
                        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
                        mBuilder.setContentText(" We 250 GB Super ");
                        AppUtils.setNotificationSound(shopActivity, R.string.Complete_Mission, mBuilder, sound);
                        mBuilder.setVibrate(new long[]{100, 500, 100, 500});
                        mBuilder.setAutoCancel(true);
                        Intent intent = new Intent(shopActivity, HistoryActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // Tapping the notification opens HistoryActivity; request code 0 with
                        // FLAG_UPDATE_CURRENT reuses one PendingIntent across redemptions.
                        PendingIntent pendingIntent = PendingIntent.getActivity(shopActivity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        mBuilder.setContentIntent(pendingIntent);

                        // Same fixed id 1 as the other shop redemption, so each new notification
                        // replaces the one shown before.
                        NotificationManagerCompat.from(shopActivity).notify(1, mBuilder.build());

                    } else {
                        v.setEnabled(true);
                        // Shows the failure message and leaves the input dialog open so the user
                        // can try again.
                        Toast.makeText(v.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            mapReq.put("type", "We Internet");
            mapReq.put("amount", "We 250 GB Super");
            mapReq.put("phone", "We 250 GB Super");
            mapReq.put("name", " ");
            mapReq.put("we internet phone number", phoneNumber);
            AppUtils.putUserAndId(shopActivity.user, mapReq, "uid", "id", requestId);
            mapReq.put("status", "Pending");
            mapReq.put("image", "https://h.top4top.io/p_1985humbu3.jpg");
        } else {
            // With too few coins, the input dialog is closed and the error alert appears without
            // any database call.
            dialog.dismiss();
            resultDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
            resultDialog.setTitleText(shopActivity.getString(R.string.Failed));
            resultDialog.setContentText(shopActivity.getString(R.string.You_do_not_have_enough_coins));
            resultDialog.setConfirmText("Dismiss");
            resultDialog.setConfirmClickListener(null);
            resultDialog.show();
        }
    }
}
