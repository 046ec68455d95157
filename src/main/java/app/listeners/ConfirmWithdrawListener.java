package app.listeners;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norronia.earnmoneyapp.HistoryActivity;
import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.ShopActivity;
import com.google.firebase.database.DatabaseReference;

import java.util.HashMap;

public class ConfirmWithdrawListener implements View.OnClickListener {

    public final ShopActivity activity;
    public final EditText phoneInput;
    public final Dialog dialog;
    public final q1.a.a.e resultDialog;

    public ConfirmWithdrawListener(ShopActivity activity,
                                   EditText phoneInput,
                                   Dialog dialog,
                                   q1.a.a.e resultDialog) {
        this.activity = activity;
        this.phoneInput = phoneInput;
        this.dialog = dialog;
        this.resultDialog = resultDialog;
    }

    @Override
    public void onClick(View v) {
        if (r1.b.b.a.a.i0(phoneInput)) {
            Toast.makeText(activity, "اضع *كود المحافظه ثم رقم الخدمه*", Toast.LENGTH_SHORT).show();
        } else {
            DatabaseReference redeemRef = r1.b.b.a.a.f("Withdraw").child(activity.user.getUid());
            HashMap<String, Object> claim = new HashMap<>();
            int point = r1.b.b.a.a.k(activity.coinsText);
            HashMap<String, Object> stats = new HashMap<>();
            if (point >= 6000) {
                String phone = phoneInput.getText().toString();
                String documentId = redeemRef.push().getKey();
                int remainingCoins = point - 6000;
                claim.put("ads", remainingCoins);
                v.setEnabled(false);
                activity.userReference.updateChildren(claim).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            redeemRef.child(documentId).setValue(stats);
                            dialog.dismiss();
                            resultDialog.c(2, false);
                            resultDialog.h(activity.getString(R.string.Success));
                            resultDialog.g(activity.getString(R.string.request_redeem));
                            q1.a.a.e.c dismissListener = new q1.a.a.e.c() {
                                @Override
                                public void a(q1.a.a.e materialDialog) {
                                    materialDialog.d(false);
                                }
                            };
                            resultDialog.t = "Dismiss";
                            Button confirmButton = resultDialog.G;
                            if (confirmButton != null) {
                                confirmButton.setText("Dismiss");
                            }
                            resultDialog.R = dismissListener;
                            resultDialog.show();
                            String name = activity.getString(R.string.You_completed_the_offer_and_received);
                            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                            q.i.b.l mBuilder = new q.i.b.l(activity, "no");
                            mBuilder.s.icon = R.mipmap.ic_launcher;
                            mBuilder.d(" We 140 GB Super ");
                            r1.b.b.a.a.V(activity, R.string.Complete_Mission, mBuilder, alarmSound);
                            mBuilder.s.vibrate = new long[]{100, 500, 100, 500};
                            mBuilder.c(true);
                            Intent HistoryPage = new Intent(activity, HistoryActivity.class);
                            HistoryPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            mBuilder.g = PendingIntent.getActivity(activity, 0, HistoryPage, PendingIntent.FLAG_UPDATE_CURRENT);
                            q.i.b.p_2 poster = new q.i.b.p_2(activity);
                            int id = 1;

                            poster.a(id, mBuilder.a());
                        } else {
                            v.setEnabled(true);
                            Toast.makeText(v.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                stats.put("type", "We Internet");
                stats.put("amount",  "We 140 GB Super");
                stats.put("phone",   "We 140 GB Super");
                stats.put("name", " ");
                stats.put("we internet phone number", phone);
                r1.b.b.a.a.Q(activity.user, stats, "uid", "id", documentId);
                stats.put("status", "Pending");
                stats.put("image", "https://h.top4top.io/p_1985humbu3.jpg");
            } else {
                dialog.dismiss();
                resultDialog.c(1, false);
                resultDialog.h(activity.getString(R.string.Failed));
                resultDialog.g(activity.getString(R.string.You_do_not_have_enough_coins));
                resultDialog.t = "Dismiss";
                Button confirmButton = resultDialog.G;
                if (confirmButton != null) {
                    confirmButton.setText("Dismiss");
                }
                resultDialog.R = null;
                resultDialog.show();
            }

        }
    }
}
