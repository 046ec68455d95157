/*
 * Handles the confirm button of a RedeemActivity redeem form for a game-currency reward that costs
 * 120000 coins. It requires a typed player ID, checks the balance shown on screen, and deducts the
 * price from the user's record. Only when that update succeeds does it save a pending request
 * under Withdraw/<uid>/<new key>, switch the shared SweetAlertDialog to a success message and post
 * a notification. Too few coins switches that SweetAlertDialog to an error instead, and either way
 * the form Dialog is dismissed.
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

public class RedeemPubgWithdrawListener implements View.OnClickListener {
    public final RedeemActivity activity;
    public final EditText numberInput;
    public final Dialog dialog;
    /**
     * The same alert serves both outcomes, so its type, texts and confirm listener are set anew
     * every time.
     */
    public final SweetAlertDialog dialogController;

    public RedeemPubgWithdrawListener(RedeemActivity activity, EditText numberInput, Dialog dialog, SweetAlertDialog dialogController) {
        this.activity = activity;
        this.numberInput = numberInput;
        this.dialog = dialog;
        this.dialogController = dialogController;
    }

    @Override
    public void onClick(View v) {
        // With no player ID typed, a toast is shown and nothing is read or written.
        if (AppUtils.isEmpty(numberInput)){
            AppUtils.showToast(activity,R.string.Please_include_your_player_ID, activity,Toast.LENGTH_SHORT);
        }else{

            DatabaseReference reference=AppUtils.getReference("Withdraw").child(activity.currentUser.getUid());

            HashMap<String, Object > map=new HashMap<>();

            // Parsed from the coinsText view, so the comparison and the new balance rest on the
            // on-screen value rather than a database read.
            final int coins=AppUtils.readInt(activity.coinsText);

            HashMap<String,Object> request =new HashMap<>();

            // Example: a shown balance of 150000 passes and writes coins = 30000; exactly 120000
            // leaves 0; 119999 takes the error branch.
            if(coins >=120000){
                String paymentNumber=numberInput.getText().toString();
                // The key is generated locally by push() with no write, so the request id exists
                // before the deduction is sent.
                String reqId=reference.push().getKey();

                // Only "coins" is in the map, so updateChildren touches that child alone and keeps
                // the user's other fields.
                map.put("coins", coins -120000);

                // Keeps further taps from sending a second deduction while this one is in flight;
                // only the failure path enables the button again.
                v.setEnabled(false);
                // The callback is delivered on the main thread after this click handler returns,
                // so the request fields put below are already set when it runs.
                activity.userRef.updateChildren(map).addOnCompleteListener(new OnCompleteListener<Void>() {
                   @Override
                   public void onComplete(Task<Void> task) {
                       if (task.isSuccessful()){
                           // The request is written only once the deduction has succeeded, and
                           // this write's outcome is not checked.
                           reference.child(reqId).setValue(request);


                           dialog.dismiss();
                           dialogController.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                           dialogController.setTitleText(activity.getString(R.string.Success));
                           dialogController.setContentText(activity.getString(R.string.request_redeem));
                           dialogController.setConfirmText("Dismiss");
                           dialogController.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                               @Override
                               public void onClick(SweetAlertDialog alertDialog) {
                                   alertDialog.dismissWithAnimation();
                               }
                           });
                           dialogController.show();

                           Uri sound=RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                           // Channel id "no" and notification id 1 mean a newer redeem
                           // notification replaces an older one with that id.
                           NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(activity,"no");
                           mBuilder.setSmallIcon(R.mipmap.ic_launcher);
                           mBuilder.setContentText(" 16200 UC ");
                           AppUtils.setTitleAndSound(activity, R.string.Complete_Mission, mBuilder, sound);
                           mBuilder.setVibrate(new long[]{100L, 500L, 100L, 500L});
                           mBuilder.setAutoCancel(true);

                           Intent resultIntent=new Intent(activity, HistoryActivity.class);
                           resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                           PendingIntent contentIntent=
                                   PendingIntent.getActivity(activity,0,resultIntent,PendingIntent.FLAG_UPDATE_CURRENT);
                           mBuilder.setContentIntent(contentIntent);
                           NotificationManagerCompat.from(activity).notify(1,mBuilder.build());

                       } else {
                           // No coins were taken and no request was saved, so the button is
                           // enabled again for a retry.
                           v.setEnabled(true);
                           Toast.makeText(v.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                       }

                   }
               });




                request.put("type","PUBG MOPILE");
                request.put("amount","PUBG $200 (16200uc)");
                request.put("phone","PUBG $200 (16200uc)");
                request.put("name"," ");
                // The record holds the typed player ID, the uid and id from putUidAndId, and
                // starts as Pending.
                request.put("ID PUBG MOBILE",paymentNumber);
                AppUtils.putUidAndId(activity.currentUser,request,"uid","id",reqId);
                request.put("status","Pending");
                request.put("image","https://j.top4top.io/p_2008gcd981.png");
            }
            else {
                dialog.dismiss();
                dialogController.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                dialogController.setTitleText(activity.getString(R.string.Failed));
                dialogController.setContentText(activity.getString(R.string.You_do_not_have_enough_coins));
                dialogController.setConfirmText("Dismiss");
                // Clears a confirm listener that an earlier success on this same alert may have
                // left behind.
                dialogController.setConfirmClickListener(null);
                dialogController.show();
            }



        }

    }
}
