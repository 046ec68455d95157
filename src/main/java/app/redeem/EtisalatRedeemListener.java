/*
 * Handles the confirm button of the bundle request form. It checks the input and compares the
 * displayed balance with a fixed price. On success it deducts the price in the user's node, then
 * writes a pending request under Withdraw/<uid>, shows a success alert and posts a notification. A
 * short balance gets an error alert instead, and a failed deduction re-enables the button and
 * shows the error.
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

public class EtisalatRedeemListener implements View.OnClickListener
{

    /**
     * The form dialog, its number field and the progress dialog are built elsewhere; this listener
     * only dismisses or reconfigures them.
     */
    public final EtisalatFragment fragment;
    public final EditText numberInput;
    public final Dialog dialog;
    public final SweetAlertDialog loadingDialog;

    public EtisalatRedeemListener (EtisalatFragment fragment, EditText numberInput, Dialog dialog, SweetAlertDialog loadingDialog)
    {
        this.fragment = fragment;
        this.numberInput = numberInput;
        this.dialog = dialog;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onClick (View v)
    {
        // Empty input stops here with a toast and leaves both dialogs open.
        if (this.numberInput.getText().toString().isEmpty())
        {
            Toast.makeText(this.fragment.getContext(), "اضع *كود المحافظه ثم رقم الخدمه*", Toast.LENGTH_SHORT).show();
            return;
        }
        final DatabaseReference withdrawRef = FirebaseDatabase.getInstance().getReference().child("Withdraw").child(this.fragment.currentUser.getUid());
        final HashMap<String, Object> coinsMap = new HashMap<>();
        // The balance comes from the on-screen text, not the database; parseInt throws if that
        // text isn't an integer.
        final int coins = Integer.parseInt(this.fragment.coinsTextView.getText().toString());
        final Map<String, Object> withdrawMap = new HashMap<>();
        // The price is 14500 coins: a balance of 20000 passes and leaves 5500, while 14499 goes to
        // the error branch.
        if (coins >= 14500)
        {
            final String phoneNumber = this.numberInput.getText().toString();
            // push().getKey() makes a unique child key locally, with no network call, so the id
            // can be stored inside the record it names.
            final String requestId = withdrawRef.push().getKey();
            final int newCoins = coins - 14500;
            coinsMap.put("coins", newCoins);
            // Disabling the button blocks a second deduction while the update is in flight.
            v.setEnabled(false);
            // The request record is written only after the balance update succeeds, so a failed
            // deduction never leaves a pending request.
            this.fragment.userReference.updateChildren(coinsMap).addOnCompleteListener(new OnCompleteListener<Void>()
            {
                @Override
                public void onComplete (Task<Void> task)
                {
                    if (task.isSuccessful())
                    {
                        // withdrawMap is filled below, after this callback is attached. The
                        // callback runs on the main thread after onClick returns, so the map is
                        // complete by then.
                        withdrawRef.child(requestId).setValue(withdrawMap);
                        EtisalatRedeemListener.this.dialog.dismiss();
                        // The same loading dialog is reused as the result alert by switching its
                        // type.
                        EtisalatRedeemListener.this.loadingDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                        EtisalatRedeemListener.this.loadingDialog.setTitleText(EtisalatRedeemListener.this.fragment.getString(R.string.Success));
                        EtisalatRedeemListener.this.loadingDialog.setContentText(EtisalatRedeemListener.this.fragment.getString(R.string.request_redeem));
                        EtisalatRedeemListener.this.loadingDialog.setConfirmText("Dismiss").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener()
                        {
                            @Override
                            public void onClick (SweetAlertDialog dialog)
                            {
                                dialog.dismissWithAnimation();
                            }
                        });
                        EtisalatRedeemListener.this.loadingDialog.show();
                        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        // Channel id "no" is the one EtisalatFragment creates on API 26 and later.
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(fragment.getContext(), "no");
                        builder.setSmallIcon(R.mipmap.ic_launcher);
                        builder.setContentTitle(" Etisalat 300 GB Super ");
                        builder.setContentText(EtisalatRedeemListener.this.fragment.getString(R.string.Complete_Mission));
                        builder.setSound(soundUri);
                        long[] vibration = {100, 500, 100, 500};
                        builder.setVibrate(vibration);
                        builder.setAutoCancel(true);
                        Intent intent = new Intent(fragment.getContext(), HistoryActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // Tapping the notification opens HistoryActivity; request code 0 with
                        // FLAG_UPDATE_CURRENT reuses a single PendingIntent.
                        PendingIntent pendingIntent = PendingIntent.getActivity(fragment.getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setContentIntent(pendingIntent);
                        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(fragment.getContext());
                        // Id 1 is fixed, so a newer redeem notification replaces an earlier one.
                        notificationManager.notify(1, builder.build());
                    }
                    else
                    {
                        // The button is enabled again so the user can retry.
                        v.setEnabled(true);
                        Toast.makeText(v.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }
            });
            withdrawMap.put("type", "Etisalat Internet");
            withdrawMap.put("amount", "Etisalat 300 GB Super");
            withdrawMap.put("phone", "Etisalat 300 GB Super");
            withdrawMap.put("name", " ");
            withdrawMap.put("Etisalat internet phone number", phoneNumber);
            withdrawMap.put("uid", this.fragment.currentUser.getUid());
            withdrawMap.put("id", requestId);
            withdrawMap.put("status", "Pending");
            withdrawMap.put("image","https://f.top4top.io/p_1985mdg0p1.jpg");
        }
        else
        {
            // An insufficient balance closes the form and turns the loading dialog into an error
            // alert; passing null clears any confirm listener left from an earlier success.
            this.dialog.dismiss();
            this.loadingDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
            this.loadingDialog.setTitleText(this.fragment.getString(R.string.Failed));
            this.loadingDialog.setContentText(this.fragment.getString(R.string.You_do_not_have_enough_coins));
            this.loadingDialog.setConfirmText("Dismiss").setConfirmClickListener(null);
            this.loadingDialog.show();
        }
    }




}
