/*
 * Handles the confirm button of the 3850-unit game-credit form. It rejects a blank player id, then
 * checks the displayed balance against the price. Only after the lowered balance is saved in the
 * user's node does it record a pending request under Withdraw/<uid>, show a success alert and post
 * a notification. Too few coins gives an error alert, and a failed update re-enables the button
 * with an error toast.
 */
package app.redeem;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.norronia.earnmoneyapp.HistoryActivity;
import com.norronia.earnmoneyapp.R;

import java.util.HashMap;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class Pubg3850RedeemListener implements View.OnClickListener
{
    public final PubgFragment fragment;
    /**
     * The id field and both dialogs come from the code that builds the form; this listener closes
     * or reconfigures them but never creates them.
     */
    public final EditText playerIdInput;
    public final Dialog dialog;
    public final SweetAlertDialog loadingDialog;

    public Pubg3850RedeemListener (PubgFragment fragment, EditText playerIdInput, Dialog dialog, SweetAlertDialog loadingDialog)
    {
        this.fragment = fragment;
        this.playerIdInput = playerIdInput;
        this.dialog = dialog;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onClick (View v)
    {
        // Without a player id nothing is written; a toast asks for one and both dialogs stay open.
        if (playerIdInput.getText().toString().isEmpty())
        {
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.Please_include_your_player_ID), Toast.LENGTH_SHORT).show();
            return;
        }

        final DatabaseReference withdrawRef = FirebaseDatabase.getInstance().getReference().child("Withdraw").child(fragment.user.getUid());
        final HashMap<String, Object> coinsMap = new HashMap<>();
        // The displayed text is the balance used; parseInt throws if it isn't a plain integer.
        final int coins = Integer.parseInt(this.fragment.coinsText.getText().toString());
        final Map<String, Object> withdrawMap = new HashMap<>();
        // The price is 30000 coins: 45000 passes and leaves 15000, while 29999 shows the error
        // alert.
        if (coins >= 30000)
        {
            final String playerId = this.playerIdInput.getText().toString();
            // push().getKey() creates the unique request key locally, before any write, so it can
            // also be saved as the record's id.
            final String requestId = withdrawRef.push().getKey();
            final int newCoins = coins - 30000;
            coinsMap.put("coins", newCoins);
            // Disabling the button stops repeated taps from deducting twice while the update runs.
            v.setEnabled(false);
            // The request record depends on this update succeeding, so a failed deduction leaves
            // no pending request behind.
            this.fragment.usersRef.updateChildren(coinsMap).addOnCompleteListener(new OnCompleteListener<Void>()
            {
                @Override
                public void onComplete (Task<Void> task)
                {
                    if (task.isSuccessful())
                    {
                        // withdrawMap is completed further down in onClick; this callback is
                        // delivered on the main thread only after onClick returns, so the map is
                        // full here.
                        withdrawRef.child(requestId).setValue(withdrawMap);
                        Pubg3850RedeemListener.this.dialog.dismiss();
                        // The loading dialog is reused as the success alert by changing its type.
                        Pubg3850RedeemListener.this.loadingDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                        Pubg3850RedeemListener.this.loadingDialog.setTitleText(Pubg3850RedeemListener.this.fragment.getString(R.string.Success));
                        Pubg3850RedeemListener.this.loadingDialog.setContentText(Pubg3850RedeemListener.this.fragment.getString(R.string.request_redeem));
                        Pubg3850RedeemListener.this.loadingDialog.setConfirmText("Dismiss").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener()
                        {
                            @Override
                            public void onClick (SweetAlertDialog dialog)
                            {
                                dialog.dismissWithAnimation();
                            }
                        });
                        Pubg3850RedeemListener.this.loadingDialog.show();
                        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        // Channel "no" is the one registered by the fragments on API 26 and later.
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(fragment.getContext(), "no");
                        builder.setSmallIcon(R.mipmap.ic_launcher);
                        builder.setContentTitle(" 3850 UC ");
                        builder.setContentText(Pubg3850RedeemListener.this.fragment.getString(R.string.Complete_Mission));
                        builder.setSound(soundUri);
                        long[] vibration = {100, 500, 100, 500};
                        builder.setVibrate(vibration);
                        builder.setAutoCancel(true);
                        Intent intent = new Intent(fragment.getContext(), HistoryActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // Tapping the notification opens HistoryActivity through a single reused
                        // PendingIntent, with request code 0.
                        PendingIntent pendingIntent = PendingIntent.getActivity(fragment.getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setContentIntent(pendingIntent);
                        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(fragment.getContext());
                        // The fixed id 1 means a newer redeem notification replaces any earlier
                        // one.
                        notificationManager.notify(1, builder.build());
                    }
                    else
                    {
                        // Re-enabling the button allows a retry after the error toast.
                        v.setEnabled(true);
                        Toast.makeText(v.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }
            });
            withdrawMap.put("type", "PUBG MOPILE");
            withdrawMap.put("amount", "PUBG $50 (3850uc)");
            withdrawMap.put("phone", "PUBG $50 (3850uc)");
            withdrawMap.put("name", " ");
            // The player id is saved under its own key, with status set to Pending for the
            // request.
            withdrawMap.put("ID PUBG MOBILE", playerId);
            withdrawMap.put("uid", this.fragment.user.getUid());
            withdrawMap.put("id", requestId);
            withdrawMap.put("status", "Pending");
            withdrawMap.put("image", "https://j.top4top.io/p_2008gcd981.png");
        }
        else
        {
            // Insufficient coins close the form and show an error alert; the null listener drops
            // any confirm action left from a previous success.
            this.dialog.dismiss();
            this.loadingDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
            this.loadingDialog.setTitleText(this.fragment.getString(R.string.Failed));
            this.loadingDialog.setContentText(this.fragment.getString(R.string.You_do_not_have_enough_coins));
            this.loadingDialog.setConfirmText("Dismiss").setConfirmClickListener(null);
            this.loadingDialog.show();
        }
    }

}
