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
import com.norronia.earnmoneyapp.RedeemActivity;
import com.google.firebase.database.DatabaseReference;
import app.utils.AppUtils;

import java.util.HashMap;

public class RedeemLordsListener implements View.OnClickListener {

    public final RedeemActivity activity;
    public final EditText idField;
    public final Dialog dialog;
    public final q1.a.a.e progressDialog;

    public RedeemLordsListener(RedeemActivity activity, EditText playerIdField, Dialog dialog, q1.a.a.e progressDialog) {
        this.activity = activity;
        this.idField = playerIdField;
        this.dialog = dialog;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isEmpty(idField)) {
            AppUtils.showToast(activity, R.string.Please_include_your_player_ID, activity, Toast.LENGTH_SHORT);
            return;
        }
        DatabaseReference withdrawCollection = AppUtils.getReference("Withdraw").child(activity.currentUser.getUid());
        HashMap<String, Object> coinsUpdate = new HashMap<>();
        int coins = AppUtils.parseInt(activity.coinsText);
        HashMap<String, Object> withdrawData = new HashMap<>();

        if (coins >= 9000) {
            String playerId = idField.getText().toString();
            String docId = withdrawCollection.push().getKey();
            coinsUpdate.put("coins" , coins - 9000);
            v.setEnabled(false);
            activity.userRef.updateChildren(coinsUpdate).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if (task.isSuccessful()) {
                        withdrawCollection.child(docId).setValue(withdrawData);
                        dialog.dismiss();
                        progressDialog.c(2, false);
                        progressDialog.h(activity.getString(R.string.Success));
                        progressDialog.g(activity.getString(R.string.request_redeem));
                        q1.a.a.e.c dismissCallback = new q1.a.a.e.c() {
                            @Override
                            public void a(q1.a.a.e p) {
                                p.d(false);
                            }
                        };
                        progressDialog.t = "Dismiss";
                        Button confirmButton = progressDialog.G;
                        if (confirmButton != null) {
                            confirmButton.setText("Dismiss");
                        }
                        progressDialog.R = dismissCallback;
                        progressDialog.show();
                        activity.getString(R.string.You_completed_the_offer_and_received);
                        Uri ringtoneUri =
                                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        q.i.b.l builder =
                                new q.i.b.l(activity, "no");
                        builder.s.icon = R.mipmap.ic_launcher;
                        builder.d(" 1500 Diamonds ");
                        AppUtils.setNotificationText(activity, R.string.Complete_Mission, builder,
                                ringtoneUri);
                        builder.s.vibrate = new long[]{100L, 500L, 100L, 500L};
                        builder.c(true);
                        Intent intent = new Intent(activity, HistoryActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        builder.g = PendingIntent.getActivity(activity, 0, intent,
                                PendingIntent.FLAG_UPDATE_CURRENT);
                        new q.i.b.p_2(activity).a(1, builder.a());
                    } else {
                        v.setEnabled(true);
                        Toast.makeText(v.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            withdrawData.put("type", "LORDS MOBILE");
            withdrawData.put("amount", "LORDS MOBILE (1500 Diamonds)");
            withdrawData.put("phone", "LORDS MOBILE (1500 Diamonds)");
            withdrawData.put("name", " ");
            withdrawData.put("ID LORDS MOBILE", playerId);
            AppUtils.putUserIds(activity.currentUser, withdrawData, "uid", "id", docId);
            withdrawData.put("status", "Pending");
            withdrawData.put("image", "https://c.top4top.io/p_2008wnu2w1.png");
        } else {
            dialog.dismiss();
            progressDialog.c(1, false);
            progressDialog.h(activity.getString(R.string.Failed));
            progressDialog.g(activity.getString(R.string.You_do_not_have_enough_coins));
            progressDialog.t = "Dismiss";
            Button confirmButton = progressDialog.G;
            if (confirmButton != null) {
                confirmButton.setText("Dismiss");
            }
            progressDialog.R = null;
            progressDialog.show();
        }
    }
}
