package app.listeners;

import static r1.b.b.a.a.Q;
import static r1.b.b.a.a.V;
import static r1.b.b.a.a.W;
import static r1.b.b.a.a.f;
import static r1.b.b.a.a.i0;
import static r1.b.b.a.a.k;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.view.View;
import android.widget.Button;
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
    public final q1.a.a.e resultDialog;
    
    public FreeFireRedeemListener2(ShopActivity activity, EditText input, Dialog dialog, q1.a.a.e resultDialog)
    {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
        this.resultDialog = resultDialog;
    }
    
    @Override
    public void onClick(View v)
    {
        if (i0(input))
        {
            W(activity, R.string.Please_include_your_player_ID, activity, Toast.LENGTH_SHORT);
            return;
        }

        final var uid = activity.user.getUid();
        final var withdrawReference = f("Withdraw").child(uid);
        final var adsMap = new HashMap<String, Object>();
        final var coins = k(activity.coinsText);
        final var itemMap = new HashMap<String, Object>();

        final int AMOUNT = 12_000;
        final var type = "FREE FIRE";
        final var redeemValue = "FREE $ 20.00 (2240 Diamonds)";
        final var adsNeeded = " ";
        final var id = input.getText().toString();
    
        if (coins >= AMOUNT)
        {
            final var docId = withdrawReference.push().getKey();
    
            adsMap.put("ads", coins - AMOUNT);
            
            v.setEnabled(false);
            // Deduct the coins, then file the request, confirm and notify once the update succeeds
            activity.userReference
            .updateChildren(adsMap)
            .addOnCompleteListener(new OnCompleteListener<Void>()
            {
                @Override
                public void onComplete(Task<Void> task)
                {
                    if (task.isSuccessful())
                    {
                        withdrawReference.child(docId)
                        .setValue(itemMap);
                        dialog.dismiss();
                        
                        resultDialog.c(2, false);
                        resultDialog.h(activity.getString(R.string.Success));
                        resultDialog.g(activity.getString(R.string.request_redeem));
                        resultDialog.t = "Dismiss";
                        Button confirmButton = resultDialog.G;
                        if (confirmButton != null)
                        {
                            confirmButton.setText("Dismiss");
                        }
                        resultDialog.R = new q1.a.a.e.c()
                        {
                            @Override
                            public void a(q1.a.a.e clickedDialog)
                            {
                                clickedDialog.d(false);
                            }
                        };
                        
                        resultDialog.show();
    
                        final var notificationMessage = activity.getString(R.string.You_completed_the_offer_and_received);
                        final var audioUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    
                        final var builder = new q.i.b.l(activity, "no");
                        builder.s.icon = R.mipmap.ic_launcher;
                        builder.d(" 2240 Diamonds ");
                        V(activity, R.string.Complete_Mission, builder, audioUri);
                        builder.s.vibrate = new long[]{100, 500, 100, 500};
                        builder.c(true);
    
                        final var intent = new Intent(activity, HistoryActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    
                        final var contentIntent = PendingIntent.getActivity(activity, 0 ,intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.g = contentIntent;
                        new q.i.b.p_2(activity).a(1, builder.a());
                    }
                    else
                    {
                        v.setEnabled(true);
                        Toast.makeText(v.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
    
            itemMap.put("type", type);
            itemMap.put("amount", redeemValue);
            itemMap.put("phone", redeemValue);
            itemMap.put("name", adsNeeded);
            itemMap.put("ID FREE FIRE", id);
            Q(activity.user, itemMap, "uid", "id", docId);
            itemMap.put("status", "Pending");
            itemMap.put("image", "https://f.top4top.io/p_2008h9z201.png");
        }
        else
        {
            dialog.dismiss();
        
            resultDialog.c(1, false);
            resultDialog.h(activity.getString(R.string.Failed));
            resultDialog.g(activity.getString(R.string.You_do_not_have_enough_coins));
            resultDialog.t = "Dismiss";
            Button confirmButton = resultDialog.G;
            if (confirmButton != null)
            {
                confirmButton.setText("Dismiss");
            }
            resultDialog.R = null;
            resultDialog.show();
        }

    }
}
