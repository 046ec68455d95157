/*
 * Handles the confirm tap of a redeem dialog in ShopActivity. It requires a player ID. If the coin
 * balance covers the 9000 cost, it deducts the cost from the user's record and, once that
 * succeeds, writes a pending request, shows a success alert and posts a notification. The button
 * stays disabled while the update is in flight. With too few coins it only shows an error alert.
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

public class PubgLiteRedeemListener implements View.OnClickListener {

    public final ShopActivity shopActivity;
    public final EditText playerIdInput;
    public final Dialog dialog;
    /**
     * The same SweetAlertDialog serves both outcomes, so its type, texts and confirm listener are
     * set again before each show.
     */
    public final SweetAlertDialog resultDialog;

    public PubgLiteRedeemListener(ShopActivity shopActivity, EditText playerIdInput, Dialog dialog, SweetAlertDialog resultDialog) {
        this.shopActivity = shopActivity;
        this.playerIdInput = playerIdInput;
        this.dialog = dialog;
        this.resultDialog = resultDialog;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isEditTextEmpty(playerIdInput)) {
            AppUtils.showToast(shopActivity, R.string.Please_include_your_player_ID, shopActivity, Toast.LENGTH_SHORT);
            return;
        }

        // Each redemption gets a fresh push key under this per-user node, so requests never
        // overwrite each other.
        DatabaseReference withdrawReference = AppUtils.collectionOf("Withdraw").child(shopActivity.user.getUid());
        HashMap<String, Object> coinsUpdate = new HashMap<>();

        int userCoins = AppUtils.getCoins(shopActivity.coinsText);
        HashMap<String, Object> request = new HashMap<>();

        // Example: 12000 coins passes and writes 3000 to the ads field; 8999 coins goes to the
        // error branch without touching the database.
        if (userCoins >= 9000) {
            String playerId = playerIdInput.getText().toString();
            String requestId = withdrawReference.push().getKey();
            coinsUpdate.put("ads", userCoins - 9000);
            // Disabled so a second tap cannot deduct twice while the update runs; it is re-enabled
            // only if the update fails.
            v.setEnabled(false);
            // The request map is filled after this listener is registered. The completion callback
            // runs later on the main thread, so every field is in place when the callback writes
            // the request.
            shopActivity.userReference.updateChildren(coinsUpdate).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if (task.isSuccessful()) {
                        // The request is written only after the deduction succeeds, so a failed
                        // update leaves no request behind.
                        withdrawReference.child(requestId).setValue(request);
                        dialog.dismiss();
                        // 2 = success alert style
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
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(shopActivity, "no");
                        builder.setSmallIcon(R.mipmap.ic_launcher);
                        builder.setContentText(" 1020 UC ");
                        AppUtils.setNotificationSound(shopActivity, R.string.Complete_Mission, builder, sound);
                        builder.setVibrate(new long[]{100, 500, 100, 500});
                        builder.setAutoCancel(true);
                        Intent intent = new Intent(shopActivity, HistoryActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // Tapping the notification opens HistoryActivity; request code 0 with
                        // FLAG_UPDATE_CURRENT reuses one PendingIntent across redemptions.
                        PendingIntent pendingIntent = PendingIntent.getActivity(shopActivity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setContentIntent(pendingIntent);

                        // Fixed id 1, so a new redemption notification replaces any earlier one
                        // still shown.
                        NotificationManagerCompat.from(shopActivity).notify(1, builder.build());

                    } else {
                        v.setEnabled(true);
                        // Shows the failure message and leaves the input dialog open so the user
                        // can try again.
                        Toast.makeText(v.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            request.put("type", "PUBG LITE PC");
            request.put("amount", "PUBG LITE (1020uc)");
            request.put("phone", "PUBG LITE (1020uc)");
            request.put("name", " ");
            request.put("ID PUBG LITE PC", playerId);
            AppUtils.putUserAndId(shopActivity.user, request, "uid", "id", requestId);
            request.put("status", "Pending");
            request.put("image", "https://b.top4top.io/p_20080k2zs1.jpg");
        } else {
            // With too few coins, the input dialog is closed and the error alert appears without
            // any database call.
            dialog.dismiss();
            // 1 = error alert style
            resultDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
            resultDialog.setTitleText(shopActivity.getString(R.string.Failed));
            resultDialog.setContentText(shopActivity.getString(R.string.You_do_not_have_enough_coins));
            resultDialog.setConfirmText("Dismiss");
            resultDialog.setConfirmClickListener(null);
            resultDialog.show();
        }
    }
}
