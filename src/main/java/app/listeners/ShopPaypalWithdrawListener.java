/*
 * Confirm handler for a 10-dollar PayPal withdrawal from the shop screen. It requires an email and
 * checks that the balance shown in coinsText covers 6000. If it does, it writes the reduced value
 * to the user's ads field through userReference. After that succeeds, it stores a Pending request
 * under Withdraw/<uid>/<push key>, shows a success alert and posts a notification that opens
 * HistoryActivity. A short balance closes the entry dialog and shows an error alert.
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

import com.norronia.earnmoneyapp.HistoryActivity;
import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.ShopActivity;

import java.util.HashMap;

import com.google.firebase.database.DatabaseReference;
import cn.pedant.SweetAlert.SweetAlertDialog;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import app.utils.AppUtils;

public class ShopPaypalWithdrawListener implements View.OnClickListener {
	public final ShopActivity activity;
	public final EditText text;
	public final Dialog dialog;
	public final SweetAlertDialog progressDialog;

	public ShopPaypalWithdrawListener(ShopActivity activity,
	                                  EditText text,
	                                  Dialog dialog, SweetAlertDialog progressDialog) {
		this.activity = activity;
		this.text = text;
		this.dialog = dialog;
		this.progressDialog = progressDialog;

	}

	@Override
	public void onClick(View v) {
		// An empty field shows a toast and returns before any database access.
		if (AppUtils.isTextEmpty(text)) {
			AppUtils.showShopToast(activity,
					R.string.Please_include_your_player_ID, activity, Toast.LENGTH_SHORT);
			return;
		}
		DatabaseReference withdraw =
				AppUtils.getReference("Withdraw")
				.child(activity.user.getUid());
		HashMap<String, Object> coinsUpdate = new HashMap<>();
		// This is the price. A balance of 9000 becomes 3000, while 5999 goes to the error branch.
		int coinsToRemove = 6000;
		int oldCoins = AppUtils.parseIntText(activity.coinsText);
		HashMap<String, Object> map = new HashMap<>();
		if (oldCoins >= coinsToRemove) {
			String email = text.getText().toString();
			String code = withdraw.push().getKey();
			// The deduction here goes to the ads field, not coins, so this screen's balance is the
			// ads count.
			coinsUpdate.put("ads", oldCoins - coinsToRemove);
			// The button stays disabled until the update fails, blocking a second deduction from
			// repeated taps.
			v.setEnabled(false);
			activity.userReference.updateChildren(coinsUpdate)
					.addOnCompleteListener(task -> {
						if (task.isSuccessful()) {
							// The withdrawal record is written only after the deduction succeeded,
							// so no request exists without its cost having been taken.
							withdraw.child(code)
									.setValue(map);
							dialog.dismiss();
							progressDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
							progressDialog.setTitleText(activity
									.getString(R.string.Success));
							progressDialog.setContentText(activity
									.getString(R.string.request_redeem));
							progressDialog.setConfirmText("Dismiss");
							progressDialog.setConfirmClickListener(shownDialog -> shownDialog
									.dismissWithAnimation());
							progressDialog.show();
							Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
							NotificationCompat.Builder mBuilder =
									new NotificationCompat.Builder(activity, "no");
							mBuilder.setSmallIcon(R.mipmap.ic_launcher);
							mBuilder.setContentText(" $ 10.00 ");
							AppUtils.setShopNotificationDetails(activity, R.string.Complete_Mission, mBuilder, alarmSound);
							mBuilder.setVibrate(new long[]{100, 500, 100, 500});

							mBuilder.setAutoCancel(true);
							// Creates an explicit intent for an Activity in your app
							Intent resultIntent = new Intent(activity, HistoryActivity.class);
							resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							// Request code 0 with FLAG_UPDATE_CURRENT makes every such
							// notification share one PendingIntent to HistoryActivity.
							PendingIntent resultPendingIntent =
									PendingIntent.getActivity(activity, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
							mBuilder.setContentIntent(resultPendingIntent);
							NotificationManagerCompat mNotifyMgr = NotificationManagerCompat.from(activity);
							mNotifyMgr.notify(1, mBuilder.build());

						} else {
							// The failed update stored nothing, so the button is re-enabled for a
							// retry.
							v.setEnabled(true);
							Toast.makeText(v.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
						}
					});
			// The map is filled right after the callback is registered and before it can run on
			// the main thread, so setValue stores all of these fields.
			map.put("type", "PayPal");
			map.put("amount", "PayPal $ 10.00");
			map.put("phone", "PayPal $ 10.00");
			map.put("name", " ");
			map.put("EMAil ADRESS OF PayPal", email);
			AppUtils.putUserIds(activity.user,
					map, "uid", "id", code);
			map.put("status", "Pending");
			map.put("image", "https://j.top4top.io/p_1984eloy63.png");
		} else {
			// With too few coins nothing is written. The progress dialog turns into an error alert
			// with no confirm callback.
			dialog.dismiss();
			progressDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
			progressDialog.setTitleText(activity
					.getString(R.string.Failed));
			progressDialog.setContentText(activity
					.getString(R.string.You_do_not_have_enough_coins));
			progressDialog.setConfirmText("Dismiss");
			progressDialog.setConfirmClickListener(null);
			progressDialog.show();
		}
	}
}
