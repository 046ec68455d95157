package app.redeem;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norronia.earnmoneyapp.HistoryActivity;
import com.norronia.earnmoneyapp.R;
import com.google.firebase.database.DatabaseReference;

import java.util.HashMap;

import app.base.util.helpers.AppUtils;

public class Vodafone300GbClickListener implements View.OnClickListener {
    public final VodafoneFragment fragment;
    public final EditText phoneInput;
    public final Dialog loadingDialog;
    public final q1.a.a.e resultDialog;

    public Vodafone300GbClickListener(VodafoneFragment fragment, EditText phoneInput1, Dialog loadingDialog, q1.a.a.e resultDialog) {
        this.fragment = fragment;
        this.phoneInput = phoneInput1;
        this.loadingDialog = loadingDialog;
        this.resultDialog = resultDialog;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isEmpty(phoneInput)) {
            Toast.makeText(fragment.getContext(), "اضع *كود المحافظه ثم رقم الخدمه*", Toast.LENGTH_SHORT).show();
        } else {

            final DatabaseReference withdrawRef = AppUtils.reference("Withdraw").child(fragment.user.getUid());
            final HashMap<String, Object> coinsUpdate = new HashMap<>();
            final int coins = AppUtils.getInt(fragment.coinsText);

            HashMap<String, Object> withdrawData = new HashMap<>();
            if (coins >= 14500) {
                final String phone = phoneInput.getText().toString();
                String withdrawId = withdrawRef.push().getKey();
                coinsUpdate.put("coins", coins - 14500);
                v.setEnabled(false);
                fragment.userRef.updateChildren(coinsUpdate).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()){
                            withdrawRef.child(withdrawId).setValue(withdrawData);
                            loadingDialog.dismiss();
                            resultDialog.c(2, false);
                            resultDialog.h(fragment.getString(R.string.Success));
                            resultDialog.g(fragment.getString(R.string.request_redeem));
                            q1.a.a.e.c dismissCallback = new q1.a.a.e.c() {
                                @Override
                                public void a(q1.a.a.e dialog) {
                                    dialog.d(false);
                                }
                            };
                            resultDialog.t = "Dismiss";
                            Button confirmButton = resultDialog.G;
                            if (confirmButton != null) {
                                confirmButton.setText("Dismiss");
                            }
                            resultDialog.R = dismissCallback;
                            resultDialog.show();

                            final String name = fragment.getString(R.string.You_completed_the_offer_and_received);
                            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                            q.i.b.l nb = new q.i.b.l(fragment.getContext(), "no");
                            nb.s.icon = R.mipmap.ic_launcher;
                            nb.d(" Vodafone 300 GB Super ");
                            nb.e(fragment.getString(R.string.Complete_Mission)); // Content
                            nb.g(alarmSound);
                            nb.s.vibrate = new long[]{100, 500, 100, 500};
                            nb.c(true);

                            Intent intent = new Intent(fragment.getContext(), HistoryActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            PendingIntent pendingIntent = PendingIntent.getActivity(fragment.getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            nb.g = pendingIntent;

                            final Context ctx = fragment.getContext();
                            new q.i.b.p_2(ctx).a(1, nb.a());
                        } else {
                            v.setEnabled(true);
                            Toast.makeText(v.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                withdrawData.put("type", "Vodafone Internet");
                withdrawData.put("amount", "Vodafone 300 GB Super");
                withdrawData.put("phone", "Vodafone 300 GB Super");
                withdrawData.put("name", " ");
                withdrawData.put("Vodafone internet phone number", phone);
                AppUtils.putUserEntries(fragment.user, withdrawData, "uid", "id", withdrawId);
                withdrawData.put("status", "Pending");
                withdrawData.put("image", "https://g.top4top.io/p_1985v5y7w2.png");
            }
            else {
                loadingDialog.dismiss();
                resultDialog.c(1, false);
                resultDialog.h(fragment.getString(R.string.Failed));
                resultDialog.g(fragment.getString(R.string.You_do_not_have_enough_coins));
                resultDialog.t = "Dismiss";
                Button button = resultDialog.G;
                if (button != null) {
                    button.setText("Dismiss");
                }
                resultDialog.R = null;
                resultDialog.show();
            }
        }
    }
}
