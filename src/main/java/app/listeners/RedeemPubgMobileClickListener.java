/*
 * Handles the confirm button of a shop form that trades 30000 from the ads balance for a
 * game-currency request. The balance is parsed from coinsText, which ShopBalanceCallback fills
 * from the profile's ads value. When the balance is high enough, the reduced count is written to
 * the user's record. Only after that write succeeds is a Pending request stored under
 * Withdraw/uid/key, a success dialog shown, and a notification posted that opens HistoryActivity.
 * An empty player ID field ends the click with a toast, and an insufficient balance shows an error
 * dialog.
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
import com.norronia.earnmoneyapp.ShopActivity;
import com.google.firebase.database.DatabaseReference;

import java.util.HashMap;

public class RedeemPubgMobileClickListener implements View.OnClickListener {
    public final ShopActivity activity;
    public final Dialog formDialog;
    public final SweetAlertDialog alertDialog;
    public final EditText playerIdField;

    public RedeemPubgMobileClickListener(ShopActivity activity, EditText playerIdField, Dialog formDialog, SweetAlertDialog alertDialog) {
        super();
        this.activity = activity;
        this.playerIdField = playerIdField;
        this.formDialog = formDialog;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        // Validated before any balance read or database access.
        if (AppUtils.isEmpty(playerIdField)) {
            AppUtils.showToast(activity, R.string.Please_include_your_player_ID, activity, Toast.LENGTH_SHORT);
            return;
        }

        // Requests live under one child per uid in the withdraw node, with one entry per request.
        final DatabaseReference withdrawRef = AppUtils.getReference("Withdraw")
                .child(activity.user.getUid());

        final HashMap<String, Object> coinsUpdate = new HashMap<>();
        // The balance is taken from the on-screen ads text, not from a fresh database read.
        int ads = AppUtils.readInt(activity.coinsText);
        HashMap<String, Object> request = new HashMap<>();
        // Example: a shown balance of 45000 passes and 15000 is written back; 29999 reaches the
        // error branch instead.
        if (ads >= 30000) {
            final String playerId = playerIdField.getText().toString();


            // push() yields a unique key without writing, so the request id is known up front for
            // the map and the child path.
            final String requestId = withdrawRef.push().getKey();
            coinsUpdate.put("ads", ads - 30000);
            // Disabling the button prevents a second deduction while the first update is in
            // flight; it comes back only on failure.
            v.setEnabled(false);
            // updateChildren touches only the ads field of the user record.
            activity.userReference.updateChildren(coinsUpdate).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if (task.isSuccessful()) {
                        // The request is stored only after the deduction succeeds; nothing waits
                        // on this write's result.
                        withdrawRef.child(requestId).setValue(request);
                        formDialog.dismiss();
                        alertDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                        alertDialog.setTitleText(activity.getString(R.string.Success));
                        alertDialog.setContentText(activity.getString(R.string.request_redeem));
                        SweetAlertDialog.OnSweetClickListener dismissCallback = new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog shownDialog) {
                                shownDialog.dismissWithAnimation();
                            }
                        };
                        alertDialog.setConfirmText("Dismiss");
                        alertDialog.setConfirmClickListener(dismissCallback);
                        alertDialog.show();

                        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        // On Android 8 and later this notification is posted to the channel whose
                        // id is "no".
                        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(activity, "no");
                        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
                        mBuilder.setContentText(" 3850 UC ");
                        AppUtils.setTitleAndSound(activity, R.string.Complete_Mission, mBuilder, soundUri);
                        // The pattern alternates pause and vibration in milliseconds: 100, 500,
                        // 100, 500.
                        mBuilder.setVibrate(new long[]{100, 500, 100, 500});
                        mBuilder.setAutoCancel(true);


                        Intent intent = new Intent(activity, HistoryActivity.class);
                        // CLEAR_TOP returns to an existing HistoryActivity instead of opening a
                        // second one on top.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // The fixed request code 0 and FLAG_UPDATE_CURRENT make repeated redeems
                        // update the same PendingIntent.
                        PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        mBuilder.setContentIntent(pendingIntent);
                        // Id 1 is shared with the other redeem listeners, so only the latest
                        // redeem notification remains.
                        NotificationManagerCompat.from(activity).notify(1, mBuilder.build());
                    } else {
                        // Since the deduction failed and no request was written, the button is
                        // re-enabled for a retry.
                        v.setEnabled(true);
                        Toast.makeText(v.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // The callback that writes this map runs later on the main thread, so these entries,
            // though added after registration, are present when it fires.
            request.put("type", "PUBG MOPILE");
            request.put("amount", "PUBG $50 (3850uc)");
            request.put("phone", "PUBG $50 (3850uc)");
            request.put("name", " ");
            request.put("ID PUBG MOBILE", playerId);
            // The user's uid and the pushed key are filled in under uid and id.
            AppUtils.putUidAndId(activity.user,request,"uid","id",requestId);
            request.put("status", "Pending");
            request.put("image", "https://j.top4top.io/p_2008gcd981.png");
        } else {
            // The form closes first. The null listener clears any confirm action left from an
            // earlier success.
            formDialog.dismiss();
            alertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
            alertDialog.setTitleText(activity.getString(R.string.Failed));
            alertDialog.setContentText(activity.getString(R.string.You_do_not_have_enough_coins));
            alertDialog.setConfirmText("Dismiss");
            alertDialog.setConfirmClickListener(null);
            alertDialog.show();
        }
    }
}
