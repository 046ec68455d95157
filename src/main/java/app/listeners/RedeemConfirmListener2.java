/*
 * Handles the confirm tap on the player-ID redeem form. It checks that the ID field is filled and
 * compares the balance shown in coinsText with a fixed price of 3000. It then either deducts the
 * price and files a pending withdrawal request, or shows a failure alert. The deduction is written
 * first through userRef. Only after it succeeds is the request saved under "Withdraw"/uid, the
 * form dismissed, a success alert shown and a local notification posted.
 */
package app.listeners;

import app.util.AppUtils;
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

public class RedeemConfirmListener2 implements View.OnClickListener {

    public final RedeemActivity activity;
    public final EditText idField;
    public final Dialog dialog;
    /**
     * Alert reused for both outcomes. Its type, texts and confirm action are reset on each path
     * before it is shown.
     */
    public final SweetAlertDialog resultDialog;

    public RedeemConfirmListener2(RedeemActivity activity, EditText idField, Dialog dialog, SweetAlertDialog resultDialog) {
        this.activity = activity;
        this.idField = idField;
        this.dialog = dialog;
        this.resultDialog = resultDialog;
    }

    @Override
    public void onClick(View v) {


        // An empty ID stops here with a toast. No dialog changes and nothing is written.
        if (AppUtils.isEmpty(idField)) {

            AppUtils.showToast(activity, R.string.Please_include_your_player_ID, activity, Toast.LENGTH_SHORT);

        } else {

            DatabaseReference withdrawRef = AppUtils.getReference("Withdraw").child(activity.currentUser.getUid());
            HashMap<String, Object> coins = new HashMap<>();
            // The balance comes from the text on screen, not from a fresh database read, so it is
            // only as current as the last update of coinsText.
            int pointsCount = AppUtils.readInt(activity.coinsText);
            HashMap<String, Object> historyMap = new HashMap<>();

            // Example: a shown balance of 3500 passes and 500 is written back. A balance of 2999
            // goes to the failure branch.
            if (pointsCount >= 3000) {

                String playerId = idField.getText().toString();
                // The request key is generated on the client before the write, so the same key
                // names the Withdraw node and is stored in the request itself.
                String requestId = withdrawRef.push().getKey();
                coins.put("coins", pointsCount - 3000);


                // The button is disabled while the deduction is in flight, so repeated taps cannot
                // start a second one. It is re-enabled only on failure.
                v.setEnabled(false);
                activity.userRef.updateChildren(coins).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {

                        if (task.isSuccessful()){
                            // historyMap is filled below, after this listener is registered. The
                            // completion callback runs later on the main thread, so the map holds
                            // all fields by the time it is saved.
                            withdrawRef.child(requestId).setValue(historyMap);
                            dialog.dismiss();
                            resultDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                            resultDialog.setTitleText(activity.getString(R.string.Success));
                            resultDialog.setContentText(activity.getString(R.string.request_redeem));
                            resultDialog.setConfirmText("Dismiss");
                            resultDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog shownDialog) {
                                    shownDialog.dismissWithAnimation();
                                }
                            });
                            resultDialog.show();

                            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(activity, "no");
                            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
                            notificationBuilder.setContentText(" 325 UC ");
                            AppUtils.setTitleAndSound(activity, R.string.Complete_Mission, notificationBuilder, soundUri);
                            notificationBuilder.setVibrate(new long[]{100, 500, 100, 500});
                            notificationBuilder.setAutoCancel(true);
                            Intent notificationIntent = new Intent(activity, HistoryActivity.class);
                            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent
                            // for every such notification instead of creating a new one each time.
                            PendingIntent intent = PendingIntent.getActivity(activity, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                            notificationBuilder.setContentIntent(intent);

                            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(activity);
                            // Fixed notification ID 1, so a newer request replaces an earlier
                            // notification that is still showing instead of stacking beside it.
                            notificationManager.notify(1, notificationBuilder.build());
                        } else {
                            // After a failed deduction nothing is saved under Withdraw, and the
                            // form stays open for a retry.
                            v.setEnabled(true);
                            Toast.makeText(v.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                historyMap.put("type", "PUBG MOPILE");
                historyMap.put("amount", "PUBG $5 (325uc)");
                historyMap.put("phone", "PUBG $5 (325uc)");
                historyMap.put("name", " ");
                // The player ID typed into the form, stored as part of the request.
                historyMap.put("ID PUBG MOBILE", playerId);
                AppUtils.putUidAndId(activity.currentUser, historyMap, "uid", "id", requestId);
                // Every new request starts with the status "Pending".
                historyMap.put("status", "Pending");
                historyMap.put("image", "https://j.top4top.io/p_2008gcd981.png");
            } else {
                // Insufficient balance: the form closes and nothing is written to the database.
                dialog.dismiss();
                resultDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                resultDialog.setTitleText(activity.getString(R.string.Failed));
                resultDialog.setContentText(activity.getString(R.string.You_do_not_have_enough_coins));
                resultDialog.setConfirmText("Dismiss");
                // Clears the dismiss action left by an earlier successful request on this shared
                // alert.
                resultDialog.setConfirmClickListener(null);
                resultDialog.show();
            }
        }
    }
}
