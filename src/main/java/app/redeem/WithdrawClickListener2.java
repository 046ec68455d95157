/*
 * Confirm handler for a withdrawal dialog on the wireless offers screen. It checks that a number
 * was entered and that the displayed balance covers the fixed price of 16,500 coins. It then
 * deducts the price from the user's record. On success it writes a pending request, turns the
 * progress dialog into a success alert and posts a notification leading to HistoryActivity.
 * Without enough coins it shows an error alert instead.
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

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norronia.earnmoneyapp.HistoryActivity;
import com.norronia.earnmoneyapp.R;
import com.google.firebase.database.DatabaseReference;

import java.util.HashMap;

public class WithdrawClickListener2 implements View.OnClickListener {
    /**
     * Reused as the result alert by switching its alert type rather than opening a new dialog.
     */
    public final SweetAlertDialog resultDialog;
    public final EditText numberInput;
    public final Dialog dialog;
    public final WirelessOffersFragment fragment;

    public WithdrawClickListener2(WirelessOffersFragment fragment, EditText numberInput, Dialog dialog, SweetAlertDialog resultDialog) {
        super();
        this.fragment = fragment;
        this.numberInput = numberInput;
        this.dialog = dialog;
        this.resultDialog = resultDialog;
    }

    @Override
    public void onClick(View view) {
        // Empty input shows a toast prompt and returns, leaving both dialogs open and nothing
        // written.
        if (AppUtils.isEmpty(numberInput)){
            Toast.makeText(fragment.getContext(), "اضع *كود المحافظه ثم رقم الخدمه*", Toast.LENGTH_SHORT).show();
            return;
        }
        DatabaseReference userRef = fragment.userRef;
        DatabaseReference withdrawRef = AppUtils.getReference("Withdraw").child(fragment.currentUser.getUid());
        HashMap<String, Object> userData = new HashMap<>();
        // The balance is parsed from the on-screen text, so it is only as fresh as the last
        // profile update.
        int userCoins = AppUtils.readInt(fragment.coinsText);
        HashMap<String, Object> withdrawData = new HashMap<>();
        // Price check: 20,000 coins writes 3,500 back; exactly 16,500 writes 0; 16,499 shows the
        // error alert.
        if (userCoins >= 16500) {
            String phoneNumber = numberInput.getText().toString();
            // push().getKey() generates a unique key locally, so the request id is known before
            // anything is stored.
            String id = withdrawRef.push().getKey();
            userData.put("coins", userCoins - 16500);
            // Disabled to block repeat taps while the update runs; it is re-enabled only on
            // failure.
            view.setEnabled(false);
            userRef.updateChildren(userData).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if (task.isSuccessful()) {
                        // withdrawData is filled after this listener is attached, but the callback
                        // runs only after onClick has returned, so the map is complete by then;
                        // keep the filling inside this onClick.
                        withdrawRef.child(id).setValue(withdrawData);
                        dialog.dismiss();
                        resultDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                        resultDialog.setTitleText(fragment.getString(R.string.Success));
                        resultDialog.setContentText(fragment.getString(R.string.request_redeem));
                        SweetAlertDialog.OnSweetClickListener confirmListener = new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog clickedDialog) {
                                clickedDialog.dismissWithAnimation();
                            }
                        };
                        resultDialog.setConfirmText("Dismiss");
                        resultDialog.setConfirmClickListener(confirmListener);
                        resultDialog.show();
                        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(fragment.getContext(), "no");
                        builder.setSmallIcon(R.mipmap.ic_launcher);
                        builder.setContentText(" We 400 GB Super ");
                        builder.setContentTitle(fragment.getString(R.string.Complete_Mission));
                        builder.setSound(soundUri);
                        builder.setVibrate(new long[]{100, 500, 100, 500});
                        builder.setAutoCancel(true);
                        // Tapping opens HistoryActivity; CLEAR_TOP clears activities above an
                        // existing instance, and FLAG_UPDATE_CURRENT keeps a matching
                        // PendingIntent with request code 0 but replaces its extras.
                        Intent intent = new Intent(fragment.getContext(), HistoryActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        builder.setContentIntent(PendingIntent.getActivity(fragment.getContext(),
                                0,
                                intent,
                                PendingIntent.FLAG_UPDATE_CURRENT));
                        Context context = fragment.getContext();
                        // Fixed id 1, so each new notification replaces the previous one.
                        NotificationManagerCompat.from(context).notify(1, builder.build());
                    } else {
                        // The coin update failed, so nothing was deducted; the dialog stays open
                        // and the button works again for a retry.
                        view.setEnabled(true);
                        Toast.makeText(view.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            withdrawData.put("type", "We Internet");
            withdrawData.put("amount", "We 400 GB Super");
            withdrawData.put("phone", "We 400 GB Super");
            withdrawData.put("name", " ");
            withdrawData.put("we internet phone number", phoneNumber);
            // AppUtils.putUidAndId is given the user, the map, the keys "uid" and "id" and the
            // generated key.
            AppUtils.putUidAndId(fragment.currentUser, withdrawData, "uid", "id", id);
            withdrawData.put("status", "Pending");
            withdrawData.put("image", "https://h.top4top.io/p_1985humbu3.jpg");
        } else {
            // Too few coins: the input dialog closes and the progress dialog becomes an error
            // alert; the null listener clears any success handler from an earlier attempt.
            dialog.dismiss();
            resultDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
            resultDialog.setTitleText(fragment.getString(R.string.Failed));
            resultDialog.setContentText(fragment.getString(R.string.You_do_not_have_enough_coins));
            resultDialog.setConfirmText("Dismiss");
            resultDialog.setConfirmClickListener(null);
            resultDialog.show();
        }
    }
}
