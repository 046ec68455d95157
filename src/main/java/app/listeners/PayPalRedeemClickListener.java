/*
 * Confirms a cash-out request from the redeem form. Empty input only raises a toast. Otherwise the
 * coin balance shown in the activity is checked against a price of 3000. If the balance is enough,
 * the user's coins field is lowered first. Only when that write succeeds is a Pending request
 * saved under Withdraw/uid/key; the wait alert then turns into a success message and a local
 * notification linking to HistoryActivity is posted. If the balance is too low, the form closes
 * and the same alert shows an error instead.
 */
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
  public final EditText emailInput;
  public final Dialog dialog;
  public final SweetAlertDialog waitDialog;

  public PayPalRedeemClickListener(RedeemActivity activity, EditText emailInput, Dialog dialog, SweetAlertDialog waitDialog) {
    this.activity = activity;
    this.emailInput = emailInput;
    this.dialog = dialog;
    this.waitDialog = waitDialog;
  }

  @Override
  public void onClick(View view) {
    // On empty input the form stays open and nothing is written or deducted.
    if (AppUtils.isEmpty(emailInput)) {
      AppUtils.showToast(activity, R.string.Please_include_your_player_ID, activity, Toast.LENGTH_SHORT);
    } else {
      DatabaseReference withdrawReference = AppUtils.getReference("Withdraw").child(activity.currentUser.getUid());
      Map<String, Object> coinsUpdate = new HashMap<>();
      // The balance is parsed from the activity's coins text view rather than read from the
      // database, so it is only as fresh as that display.
      int userCoins = AppUtils.textToInt(activity.coinsText);
      HashMap<String, Object> request = new HashMap<>();
      // The price is 3000 coins: 3500 coins writes 500 back, 3000 writes 0, and 2999 goes to the
      // error branch.
      if (userCoins >= 3000) {
        String email = emailInput.getText().toString();
        // push().getKey() creates a unique key locally without writing anything, so the same id
        // can serve as the record's path and be stored inside the record.
        String requestId = withdrawReference.push().getKey();
        coinsUpdate.put("coins", userCoins - 3000);
        // Disabling the button blocks a second tap from deducting twice while the update is
        // pending; the button is enabled again only on failure.
        view.setEnabled(false);
        // The deduction is written first, so a failed update never leaves a pending request
        // without payment.
        activity.userRef.updateChildren(coinsUpdate).addOnCompleteListener(new OnCompleteListener<Void>() {
          @Override
          public void onComplete(Task<Void> task) {
            if (task.isSuccessful()) {
              // This write is not awaited, so the success alert appears even if saving the request
              // later fails.
              withdrawReference.child(requestId).setValue(request);
              dialog.dismiss();
              // The wait alert is reused and switched to a success message instead of creating a
              // new alert.
              waitDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
              waitDialog.setTitleText(activity.getString(R.string.Success));
              waitDialog.setContentText(activity.getString(R.string.request_redeem));
              SweetAlertDialog.OnSweetClickListener dismissListener = new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog clickedDialog) {
                  clickedDialog.dismissWithAnimation();
                }
              };
              waitDialog.setConfirmText("Dismiss");
              waitDialog.setConfirmClickListener(dismissListener);
              waitDialog.show();
              //show Mission Complete Alert
              Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
              // The notification uses channel id "no", a tap opens HistoryActivity, and it is
              // removed once tapped because auto-cancel is set.
              NotificationCompat.Builder builder = new NotificationCompat.Builder(activity, "no");
              builder.setSmallIcon(R.mipmap.ic_launcher);
              builder.setContentText(" $ 5.00 ");
              AppUtils.setNotificationDetails(activity, R.string.Complete_Mission, builder,sound);
              builder.setVibrate(new long[]{100L, 500L, 100L, 500L});
              builder.setAutoCancel(true);
              Intent resultIntent = new Intent(activity, HistoryActivity.class);
              resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
              // With request code 0 and FLAG_UPDATE_CURRENT, each new request reuses and updates
              // the same pending intent.
              PendingIntent resultPendingIntent = PendingIntent.getActivity(activity, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
              builder.setContentIntent(resultPendingIntent);
              NotificationManagerCompat notificationManager = NotificationManagerCompat.from(activity);
              // Fixed id 1 makes each new notification replace the previous one instead of adding
              // another.
              notificationManager.notify(1, builder.build());
            } else {
              // On failure the coins were not lowered, so only the button is enabled again and the
              // error text is shown.
              view.setEnabled(true);
              Toast.makeText(view.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
            }
          }
        });
        // The map is filled after the listener is attached. This still works because the
        // completion callback runs later on the main thread, after onClick has returned.
        request.put("type", "PayPal");
        request.put("amount", "PayPal $ 5.00");
        request.put("phone", "PayPal $ 5.00");
        request.put("name", " ");
        request.put("EMAil ADRESS OF PayPal", email);
        AppUtils.putUserIds(activity.currentUser, request, "uid", "id", requestId);
        // Every new request is stored with status Pending.
        request.put("status", "Pending");
        request.put("image","https://j.top4top.io/p_1984eloy63.png");
      } else {
        // Not enough coins: the form closes and the wait alert, which was never shown, is
        // displayed as an error.
        dialog.dismiss();
        waitDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
        waitDialog.setTitleText(activity.getString(R.string.Failed));
        waitDialog.setContentText(activity.getString(R.string.You_do_not_have_enough_coins));
        waitDialog.setConfirmText("Dismiss");
        // Passing null clears any confirm listener set earlier on this alert.
        waitDialog.setConfirmClickListener(null);
        waitDialog.show();
      }
    }
  }
}
