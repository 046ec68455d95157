/*
 * Processes the confirm tap on a game-currency redeem form. An empty player ID is rejected with a
 * toast. If the on-screen balance is below the fixed price, a failure alert is shown. Otherwise
 * the new balance is written to the user's "ads" field, and after that write succeeds a pending
 * request is filed under Withdraw/uid. The shared result alert is then switched to success and a
 * notification pointing to the history screen is posted. The form and alert belong to the caller
 * and are passed in.
 */
package app.listeners;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.NotificationCompat;
import cn.pedant.SweetAlert.SweetAlertDialog;
import static app.util.AppUtils.putUidAndId;
import static app.util.AppUtils.setTitleAndSound;
import static app.util.AppUtils.showToast;
import static app.util.AppUtils.getReference;
import static app.util.AppUtils.isEmpty;
import static app.util.AppUtils.readInt;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norronia.earnmoneyapp.HistoryActivity;
import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.ShopActivity;

import java.util.HashMap;

public class FreeFireRedeemListener2 implements View.OnClickListener
{
    public final ShopActivity activity;
    public final EditText input;
    public final Dialog dialog;
    /**
     * A single alert handles both outcomes, so each branch sets its type, texts and confirm
     * listener afresh.
     */
    public final SweetAlertDialog resultDialog;
    
    public FreeFireRedeemListener2(ShopActivity activity, EditText input, Dialog dialog, SweetAlertDialog resultDialog)
    {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
        this.resultDialog = resultDialog;
    }
    
    @Override
    public void onClick(View v)
    {
        // Without an ID nothing is charged or written, and both dialogs stay as they are.
        if (isEmpty(input))
        {
            showToast(activity, R.string.Please_include_your_player_ID, activity, Toast.LENGTH_SHORT);
            return;
        }

        final var uid = activity.user.getUid();
        final var withdrawReference = getReference("Withdraw").child(uid);
        final var coinsUpdate = new HashMap<String, Object>();
        // The balance is taken from the text of the activity's coins view, not from a new database
        // read.
        final var coins = readInt(activity.coinsText);
        final var request = new HashMap<String, Object>();

        // Price in coins. Example: 20,000 passes and is stored back as 8,000, while 11,500 shows
        // the error alert.
        final int AMOUNT = 12_000;
        final var type = "FREE FIRE";
        final var redeemValue = "FREE $ 20.00 (2240 Diamonds)";
        final var name = " ";
        final var playerId = input.getText().toString();
    
        if (coins >= AMOUNT)
        {
            // push() creates the key on the client, so the request can carry its own ID before it
            // is saved.
            final var requestId = withdrawReference.push().getKey();
    
            coinsUpdate.put("ads", coins - AMOUNT);
            
            // Turned off so repeated taps cannot start a second deduction while one is pending. It
            // is turned back on only if the update fails.
            v.setEnabled(false);
            // Deduct the coins, then file the request, confirm and notify once the update succeeds
            activity.userReference
            .updateChildren(coinsUpdate)
            .addOnCompleteListener(new OnCompleteListener<Void>()
            {
                @Override
                public void onComplete(Task<Void> task)
                {
                    // Filing the request only after a successful deduction means a failed update
                    // never leaves a pending request.
                    if (task.isSuccessful())
                    {
                        withdrawReference.child(requestId)
                        .setValue(request);
                        dialog.dismiss();
                        
                        resultDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                        resultDialog.setTitleText(activity.getString(R.string.Success));
                        resultDialog.setContentText(activity.getString(R.string.request_redeem));
                        resultDialog.setConfirmText("Dismiss");
                        resultDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener()
                        {
                            @Override
                            public void onClick(SweetAlertDialog clickedDialog)
                            {
                                clickedDialog.dismissWithAnimation();
                            }
                        });
                        
                        resultDialog.show();
    
                        final var sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    
                        final var builder = new NotificationCompat.Builder(activity, "no");
                        builder.setSmallIcon(R.mipmap.ic_launcher);
                        builder.setContentText(" 2240 Diamonds ");
                        setTitleAndSound(activity, R.string.Complete_Mission, builder, sound);
                        builder.setVibrate(new long[]{100, 500, 100, 500});
                        builder.setAutoCancel(true);
    
                        final var intent = new Intent(activity, HistoryActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    
                        // The pending intent opens the history screen. With request code 0 and
                        // FLAG_UPDATE_CURRENT, the same slot is reused, and CLEAR_TOP returns to
                        // an existing copy of that screen.
                        final var contentIntent = PendingIntent.getActivity(activity, 0 ,intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setContentIntent(contentIntent);
                        // Using the fixed ID 1 makes every new redeem notification replace the one
                        // before.
                        NotificationManagerCompat.from(activity).notify(1, builder.build());
                    }
                    else
                    {
                        v.setEnabled(true);
                        Toast.makeText(v.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
    
            // Filled after the completion listener is attached but before it runs, since task
            // callbacks arrive on the main thread after this onClick returns.
            request.put("type", type);
            request.put("amount", redeemValue);
            request.put("phone", redeemValue);
            request.put("name", name);
            request.put("ID FREE FIRE", playerId);
            putUidAndId(activity.user, request, "uid", "id", requestId);
            request.put("status", "Pending");
            request.put("image", "https://f.top4top.io/p_2008h9z201.png");
        }
        else
        {
            // Insufficient coins: the form closes and the alert turns into an error with the
            // default confirm behaviour.
            dialog.dismiss();
        
            resultDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
            resultDialog.setTitleText(activity.getString(R.string.Failed));
            resultDialog.setContentText(activity.getString(R.string.You_do_not_have_enough_coins));
            resultDialog.setConfirmText("Dismiss");
            resultDialog.setConfirmClickListener(null);
            resultDialog.show();
        }

    }
}
