/*
 * Submits a withdrawal request from the shop screen. An empty code field only shows a toast.
 * Otherwise the balance shown in the coins label is compared with 14500. If it is lower, the
 * shared result sheet shows an error and nothing is written. If it is enough, the button is
 * disabled and the user's "ads" value is set to the balance minus 14500. Once that update
 * succeeds, the request map is written under Withdraw and the user id, the input dialog closes,
 * the sheet switches to success, and a notification linking to the history screen is posted. If
 * the update fails, the button is re-enabled and an error toast is shown.
 */
package app.listeners;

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

import java.util.HashMap;

import app.util.AppUtils;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.google.firebase.database.DatabaseReference;

public class WithdrawClickListener implements View.OnClickListener {
    public final ShopActivity shop;
    public final EditText codeField;
    public final Dialog dialog;
    /**
     * This one sheet is reused for both the success result and the error result, so each branch
     * resets its type, texts and confirm listener.
     */
    public final SweetAlertDialog resultDialog;

    public WithdrawClickListener(ShopActivity shop, EditText codeField, Dialog dialog, SweetAlertDialog resultDialog) {
        this.shop = shop;
        this.codeField = codeField;
        this.dialog = dialog;
        this.resultDialog = resultDialog;
    }

    @Override
    public void onClick(View v) {
        // This check returns before any database reference or balance is read, so an empty field
        // costs nothing.
        if (AppUtils.isEmpty(codeField)) {
            Toast.makeText(shop,
                    "اضع *كود المحافظه ثم رقم الخدمه*",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        final DatabaseReference ref = AppUtils.collection("Withdraw").child(shop.user.getUid());
        HashMap<String, Object> userMap = new HashMap<>();
        // The balance comes from the text currently shown on screen, not from a fresh database
        // read.
        int coins = AppUtils.textToInt(shop.coinsText);
        HashMap<String, Object> map = new HashMap<>();
        // For example, a label showing 15000 passes and "ads" becomes 500, while 14499 goes to the
        // error branch.
        if (coins >= 14500) {
            final String info = codeField.getText().toString();
            final String name = " ";
            final String image = "https://g.top4top.io/p_1985v5y7w2.png";
            final String id = ref.push().getKey();
            userMap.put("ads", coins - 14500);
            // Disabling the button while the update is pending stops a second click from sending
            // another deduction. It is re-enabled only on failure.
            v.setEnabled(false);
            // The map is filled in after this call starts. The completion callback is delivered on
            // the main thread only after this onClick returns, so it always sees the complete map.
            shop.userReference.updateChildren(userMap).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if (task.isSuccessful()) {
                        // The request is written only after the balance update succeeds, and the
                        // write is not awaited before the success sheet appears.
                        ref.child(id).setValue(map);
                        {
                            dialog.dismiss();

                            // The sheet is switched to success type in place rather than replaced.
                            resultDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                            resultDialog.setTitleText(shop.getString(R.string.Success));
                            resultDialog.setContentText(shop.getString(R.string.request_redeem));
                            SweetAlertDialog.OnSweetClickListener onConfirm = new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog tag) {
                                    tag.dismissWithAnimation();
                                }
                            };
                            resultDialog.setConfirmText("Dismiss");
                            resultDialog.setConfirmClickListener(onConfirm);
                            resultDialog.show();
                        }

                        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                                shop,
                                "no");

                        builder.setSmallIcon(R.mipmap.ic_launcher);

                        builder.setContentText(" Vodafone 300 GB Super ");

                        AppUtils.setNotificationContent(shop, R.string.Complete_Mission, builder, sound);

                        // اهتزاز الهاتف عند انتهاء المهمه
                        long[] pattern = {100, 500, 100, 500};
                        // The pattern waits 100 ms, vibrates 500 ms, pauses 100 ms, then vibrates
                        // 500 ms.
                        builder.setVibrate(pattern);


                        builder.setAutoCancel(true);

                        // عند الضغط على الاشعار يمكنك ارسال المستخدم الى اي صفحه تريده
                        Intent resultIntent = new Intent(shop, HistoryActivity.class);
                        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across
                        // withdrawals, updating it instead of creating a new one each time.
                        PendingIntent resultPendingIntent = PendingIntent.getActivity(shop, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setContentIntent(resultPendingIntent);

                        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(shop);
                        Notification notificationData = builder.build();

                        // The fixed id 1 means each new successful withdrawal replaces the
                        // previous notification instead of adding another.
                        int k = 1;

                        notificationManager.notify(k, notificationData);
                    } else {
                        // Re-enabling lets the user retry. No request is written on this path.
                        v.setEnabled(true);
                        Toast.makeText(v.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            map.put("type", "Vodafone Internet");
            map.put("amount", "Vodafone 300 GB Super");
            map.put("phone", "Vodafone 300 GB Super");
            map.put("name", name);
            map.put("Vodafone internet phone number", info);
            AppUtils.putUserIds(shop.user, map, "uid", "id", id);
            map.put("status", "Pending");
            map.put("image", image);

        } else {
            // This branch writes nothing to the database and leaves the button enabled.
            dialog.dismiss();
            resultDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
            resultDialog.setTitleText(shop.getString(R.string.Failed));
            resultDialog.setContentText(shop.getString(R.string.You_do_not_have_enough_coins));
            resultDialog.setConfirmText("Dismiss");
            // Clearing the listener removes one that an earlier success may have set on this
            // shared sheet.
            resultDialog.setConfirmClickListener(null);
            resultDialog.show();
        }
    }
}
