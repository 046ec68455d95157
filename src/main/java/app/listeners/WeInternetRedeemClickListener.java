/*
 * Confirms a data-bundle request from the shop form. Empty input shows a fixed toast. Otherwise
 * the balance displayed in the activity must reach 16500. If it does, the user's "ads" field is
 * lowered first, and only after that write succeeds is a Pending request saved under
 * Withdraw/uid/key; the success alert and a local notification linking to HistoryActivity follow.
 * A smaller balance closes the form and shows an error in the same alert.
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
import com.norronia.earnmoneyapp.ShopActivity;

import java.util.HashMap;
import java.util.Map;

import app.util.AppUtils;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.google.firebase.database.DatabaseReference;

public class WeInternetRedeemClickListener implements View.OnClickListener {
  public final ShopActivity activity;
  public final EditText phoneInput;
  public final Dialog dialog;
  public final SweetAlertDialog waitDialog;

  public WeInternetRedeemClickListener(ShopActivity activity, EditText phoneInput, Dialog dialog, SweetAlertDialog waitDialog) {
    this.activity = activity;
    this.phoneInput = phoneInput;
    this.dialog = dialog;
    this.waitDialog = waitDialog;
  }

  @Override
  public void onClick(View view) {
    // On empty input nothing is written and the form stays open for correction.
    if (AppUtils.isEmpty(phoneInput)) {
      Toast.makeText(activity, "اضع *كود المحافظه ثم رقم الخدمه*", Toast.LENGTH_SHORT).show();
    } else {
      DatabaseReference withdrawRef = AppUtils.getReference("Withdraw").child(activity.user.getUid());
      Map<String, Object> coins = new HashMap<>();
      // The balance is parsed from the activity's coins text, so it reflects the last value that
      // view displayed.
      int userCoins = AppUtils.textToInt(activity.coinsText);
      HashMap<String, Object> result = new HashMap<>();
      // The price is 16500: 20000 writes 3500 to "ads", 16500 writes 0, and 16499 goes to the
      // error branch.
      if (userCoins >= 16500) {
        String phoneNumber = phoneInput.getText().toString();
        // The pushed key is generated locally before anything is written, so it can be both the
        // child path and a value stored in the record.
        String id = withdrawRef.push().getKey();
        // The reduced balance is written to the "ads" child of the user's entry.
        coins.put("ads", userCoins - 16500);
        // Disabling the button prevents a double deduction while the update is pending; only a
        // failed update enables it again.
        view.setEnabled(false);
        activity.userReference.updateChildren(coins).addOnCompleteListener(new OnCompleteListener<Void>() {
          @Override
          public void onComplete(Task<Void> task) {
            if (task.isSuccessful()) {
              // The request is saved only after the deduction succeeds. Its own write is not
              // awaited before the success alert is shown.
              withdrawRef.child(id).setValue(result);
              dialog.dismiss();
              // The wait alert, never shown until now, is turned into a success message.
              waitDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
              waitDialog.setTitleText(activity.getString(R.string.Success));
              waitDialog.setContentText(activity.getString(R.string.request_redeem));
              SweetAlertDialog.OnSweetClickListener dismissListener = new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog shownDialog) {
                  shownDialog.dismissWithAnimation();
                }
              };
              waitDialog.setConfirmText("Dismiss");
              waitDialog.setConfirmClickListener(dismissListener);
              waitDialog.show();
              //show Mission Complete Alert
              Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
              // Auto-cancel removes the notification after a tap, and the tap opens
              // HistoryActivity through a pending intent with request code 0.
              NotificationCompat.Builder builder = new NotificationCompat.Builder(activity, "no");
              builder.setSmallIcon(R.mipmap.ic_launcher);
              builder.setContentText(" We 400 GB Super ");
              AppUtils.setShopNotificationDetails(activity, R.string.Complete_Mission, builder,sound);
              builder.setVibrate(new long[]{100L, 500L, 100L, 500L});
              builder.setAutoCancel(true);
              Intent resultIntent = new Intent(activity, HistoryActivity.class);
              resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
              PendingIntent resultPendingIntent = PendingIntent.getActivity(activity, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
              builder.setContentIntent(resultPendingIntent);
              NotificationManagerCompat notificationManager = NotificationManagerCompat.from(activity);
              // Id 1 is shared with the other redeem notification, so either one replaces the
              // other.
              notificationManager.notify(1, builder.build());
            } else {
              // A failed update leaves the balance unchanged, so the button is enabled again and
              // the error message is shown.
              view.setEnabled(true);
              Toast.makeText(view.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
            }
          }
        });
        // Filling the map after attaching the listener is enough, because the callback can only
        // run after this click handler returns.
        result.put("type", "We Internet");
        result.put("amount", "We 400 GB Super");
        result.put("phone", "We 400 GB Super");
        result.put("name", " ");
        // The typed number is saved under its own key next to the fixed type and amount labels.
        result.put("we internet phone number", phoneNumber);
        AppUtils.putUserIds(activity.user, result, "uid", "id", id);
        result.put("status", "Pending");
        result.put("image","https://h.top4top.io/p_1985humbu3.jpg");
      } else {
        // Too few coins: the form is dismissed and the alert is switched to an error before it is
        // first shown.
        dialog.dismiss();
        waitDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
        waitDialog.setTitleText(activity.getString(R.string.Failed));
        waitDialog.setContentText(activity.getString(R.string.You_do_not_have_enough_coins));
        waitDialog.setConfirmText("Dismiss");
        // A null confirm listener removes any handler set earlier on this alert.
        waitDialog.setConfirmClickListener(null);
        waitDialog.show();
      }
    }
  }
}
