/*
 * Handles confirm on PubgFragment's player-ID form. With an ID and at least 6000 coins, it lowers
 * the balance by 6000. Only after that update succeeds does it write a pending Withdraw record,
 * turn the progress dialog into a success alert, and post a notification that opens
 * HistoryActivity. With too few coins, the same progress dialog becomes an error alert instead.
 */
package app.redeem;

import app.util.AppUtils;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.NotificationCompat;
import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norronia.earnmoneyapp.HistoryActivity;
import com.norronia.earnmoneyapp.R;
import com.google.firebase.database.DatabaseReference;

import java.util.HashMap;

public class WithdrawClickListener implements View.OnClickListener {

    /**
     * The form and progress dialogs come from the caller; this listener dismisses the form and
     * turns the progress dialog into the result alert.
     */
    public final PubgFragment withdrawFragment;
    public final EditText idInput;
    public final Dialog dialog;
    public final SweetAlertDialog progressDialog;

    public WithdrawClickListener(PubgFragment withdrawFragment, EditText idInput, Dialog dialog, SweetAlertDialog progressDialog) {
        this.withdrawFragment = withdrawFragment;
        this.idInput = idInput;
        this.dialog = dialog;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onClick(View v) {
        // An empty player ID stops here with a toast, and both dialogs stay open so the user can
        // correct it.
        if (AppUtils.isEmpty(idInput)) {
            Toast.makeText(withdrawFragment.getContext(), withdrawFragment.getString(R.string.Please_include_your_player_ID), Toast.LENGTH_SHORT).show();
        } else {
            DatabaseReference userWithdraw = AppUtils.getReference("Withdraw").child(withdrawFragment.user.getUid());
            HashMap<String, Object> updateCoins = new HashMap<>();
            // The balance comes from the coins label text, not a fresh database read; for example,
            // a label of 6500 is written back as 500.
            int coins = AppUtils.readInt(withdrawFragment.coinsText);
            HashMap<String, Object> history = new HashMap<>();
            if (coins >= 6000) {
                String playerId = idInput.getText().toString();
                // push() only creates a key locally; nothing is stored under it until the coins
                // update succeeds.
                String id = userWithdraw.push().getKey();
                // Update coins
                updateCoins.put("coins", coins - 6000);
                // Disabled to stop a second submit while the update is pending; only the failure
                // branch enables it again.
                v.setEnabled(false);
                withdrawFragment.usersRef.updateChildren(updateCoins).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            // Add this data to withdraw
                            userWithdraw.child(id).setValue(history);
                            dialog.dismiss();
                            progressDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                            progressDialog.setTitleText(withdrawFragment.getString(R.string.Success));
                            progressDialog.setContentText(withdrawFragment.getString(R.string.request_redeem));
                            // Confirm closes the success alert with its dismiss animation.
                            SweetAlertDialog.OnSweetClickListener dismissCallback = new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(@NonNull SweetAlertDialog alertDialog) {
                                    alertDialog.dismissWithAnimation();
                                }
                            };
                            progressDialog.setConfirmText("Dismiss");
                            progressDialog.setConfirmClickListener(dismissCallback);
                            progressDialog.show();
                            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                            NotificationCompat.Builder notificationBuilder =
                                    new NotificationCompat.Builder(withdrawFragment.getContext(), "no");
                            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
                            notificationBuilder.setContentText(" 660 UC ");
                            notificationBuilder.setContentTitle(withdrawFragment.getString(R.string.Complete_Mission));
                            notificationBuilder.setSound(defaultSoundUri);
                            notificationBuilder.setVibrate(new long[]{100, 500, 100, 500});
                            notificationBuilder.setAutoCancel(true);
                            Intent intent = new Intent(withdrawFragment.getContext(), HistoryActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            // Request code 0 with FLAG_UPDATE_CURRENT makes every such
                            // notification share one PendingIntent, refreshed with this intent.
                            PendingIntent pendingIntent = PendingIntent.getActivity(withdrawFragment.getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            notificationBuilder.setContentIntent(pendingIntent);
                            Context context = withdrawFragment.getContext();
                            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
                            // Fixed id 1, so each new withdrawal replaces the earlier notification
                            // instead of adding another.
                            notificationManager.notify(1, notificationBuilder.build());
                        } else {
                            // On failure no Withdraw record is written, and the button is enabled
                            // again for a retry.
                            v.setEnabled(true);
                            Toast.makeText(v.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                    history.put("type", "PUBG MOPILE");
                    history.put("amount", "PUBG $10 (660uc)");
                    history.put("phone", "PUBG $10 (660uc)");
                    history.put("name", " ");
                    history.put("ID PUBG MOBILE", playerId);
                    // The same push key id is passed here, so the record's stored id matches the
                    // child it is written under.
                    AppUtils.putUidAndId(withdrawFragment.user, history, "uid", "id", id);
                history.put("status", "Pending");
                history.put("image", "https://j.top4top.io/p_2008gcd981.png");

            }else {
                // Below 6000 coins, the form closes and the shared progress dialog is turned into
                // an error alert.
                dialog.dismiss();
                progressDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                progressDialog.setTitleText(withdrawFragment.getString(R.string.Failed));
                progressDialog.setContentText(withdrawFragment.getString(R.string.You_do_not_have_enough_coins));
                progressDialog.setConfirmText("Dismiss");
                // null clears any confirm listener left on this reused dialog.
                progressDialog.setConfirmClickListener(null);
                progressDialog.show();
            }
        }
    }
}
