package app.listeners;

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

import java.util.HashMap;
import java.util.Map;

import app.util.AppUtils;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.google.firebase.database.DatabaseReference;

public class PayPalRedeemClickListener implements View.OnClickListener {
  public final RedeemActivity activity;
  public final EditText playerIdInput;
  public final Dialog dialog;
  public final SweetAlertDialog waitDiolog;

  public PayPalRedeemClickListener(RedeemActivity activity, EditText playerIdInput, Dialog dialog, SweetAlertDialog waitDiolog) {
    this.activity = activity;
    this.playerIdInput = playerIdInput;
    this.dialog = dialog;
    this.waitDiolog = waitDiolog;
  }

  @Override
  public void onClick(View view) {
    if (AppUtils.isEmpty(playerIdInput)) {
      AppUtils.showToast(activity, R.string.Please_include_your_player_ID, activity, Toast.LENGTH_SHORT);
    } else {
      DatabaseReference userssRef = AppUtils.getReference("Withdraw").child(activity.currentUser.getUid());
      Map<String, Object> coins = new HashMap<>();
      int userCoins = AppUtils.textToInt(activity.coinsText);
      HashMap<String, Object> result = new HashMap<>();
      if (userCoins >= 3000) {
        String number_of = playerIdInput.getText().toString();
        String id = userssRef.push().getKey();
        coins.put("coins", userCoins - 3000);
        view.setEnabled(false);
        activity.userRef.updateChildren(coins).addOnCompleteListener(new OnCompleteListener<Void>() {
          @Override
          public void onComplete(Task<Void> task) {
            if (task.isSuccessful()) {
              userssRef.child(id).setValue(result);
              dialog.dismiss();
              waitDiolog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
              waitDiolog.setTitleText(activity.getString(R.string.Success));
              waitDiolog.setContentText(activity.getString(R.string.request_redeem));
              SweetAlertDialog.OnSweetClickListener dismissListener = new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog clickedDialog) {
                  clickedDialog.dismissWithAnimation();
                }
              };
              waitDiolog.setConfirmText("Dismiss");
              waitDiolog.setConfirmClickListener(dismissListener);
              waitDiolog.show();
              //show Mission Complete Alert
              Uri notification1 = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
              NotificationCompat.Builder builder = new NotificationCompat.Builder(activity, "no");
              builder.setSmallIcon(R.mipmap.ic_launcher);
              builder.setContentText(" $ 5.00 ");
              AppUtils.setNotificationDetails(activity, R.string.Complete_Mission, builder,notification1);
              builder.setVibrate(new long[]{100L, 500L, 100L, 500L});
              builder.setAutoCancel(true);
              Intent resultIntent = new Intent(activity, HistoryActivity.class);
              resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
              PendingIntent resultPendingIntent = PendingIntent.getActivity(activity, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
              builder.setContentIntent(resultPendingIntent);
              NotificationManagerCompat poster = NotificationManagerCompat.from(activity);
              poster.notify(1, builder.build());
            } else {
              view.setEnabled(true);
              Toast.makeText(view.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
            }
          }
        });
        result.put("type", "PayPal");
        result.put("amount", "PayPal $ 5.00");
        result.put("phone", "PayPal $ 5.00");
        result.put("name", " ");
        result.put("EMAil ADRESS OF PayPal", number_of);
        AppUtils.putUserIds(activity.currentUser, result, "uid", "id", id);
        result.put("status", "Pending");
        result.put("image","https://j.top4top.io/p_1984eloy63.png");
      } else {
        dialog.dismiss();
        waitDiolog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
        waitDiolog.setTitleText(activity.getString(R.string.Failed));
        waitDiolog.setContentText(activity.getString(R.string.You_do_not_have_enough_coins));
        waitDiolog.setConfirmText("Dismiss");
        waitDiolog.setConfirmClickListener(null);
        waitDiolog.show();
      }
    }
  }
}
