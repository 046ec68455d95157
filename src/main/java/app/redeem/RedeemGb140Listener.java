package app.redeem;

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
import com.google.firebase.database.DatabaseReference;

import java.util.HashMap;

import app.util.AppUtils;

public class RedeemGb140Listener implements View.OnClickListener {
    public final WirelessOffersFragment owner;
    public final EditText codeField;
    public final Dialog dialog;
    public final q1.a.a.e progressDialog;

    public RedeemGb140Listener(WirelessOffersFragment owner, EditText codeField, Dialog dialog, q1.a.a.e progressDialog) {
        this.owner = owner;
        this.codeField = codeField;
        this.dialog = dialog;
        this.progressDialog=progressDialog;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isEmpty(codeField)) {
            Toast.makeText(owner.getContext(), "اضع *كود المحافظه ثم رقم الخدمه*", Toast.LENGTH_SHORT).show();
        } else {
            final DatabaseReference withdrawRef = AppUtils.databaseChild("Withdraw")
                    .child(owner.currentUser.getUid());
            final HashMap<String, Object> updateMap = new HashMap<>();
            int coins = AppUtils.getInt(owner.coinsText);
            final HashMap<String, Object> withdrawMap = new HashMap<>();
            if (coins < 6000) {
                dialog.dismiss();
                progressDialog.c(1, false);
                progressDialog.h(owner.getString(R.string.Failed));
                progressDialog.g(owner.getString(R.string.You_do_not_have_enough_coins));
                progressDialog.t = "Dismiss";
                Button button = progressDialog.G;
                if (button != null) {
                    button.setText("Dismiss");
                }
                progressDialog.R = null;
                progressDialog.show();
            } else {
                String phoneNumber = codeField.getText().toString();
                String requestId = withdrawRef.push().getKey();
                updateMap.put("coins", coins - 6000);
                v.setEnabled(false);
                owner.userRef
                        .updateChildren(updateMap)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(Task<Void> task) {
                                if (task.isSuccessful()) {
                                    withdrawRef.child(requestId).setValue(withdrawMap);
                                    dialog.dismiss();
                                    progressDialog.c(2, false);
                                    progressDialog.h(owner.getString(R.string.Success));
                                    progressDialog.g(owner.getString(R.string.request_redeem));
                                    q1.a.a.e.c dismissListener = new q1.a.a.e.c() {
                                        @Override
                                        public void a(q1.a.a.e alertDialog) {
                                            alertDialog.d(false);
                                        }
                                    };
                                    progressDialog.t = "Dismiss";
                                    Button confirmButton = progressDialog.G;
                                    if (confirmButton != null) {
                                        confirmButton.setText("Dismiss");
                                    }
                                    progressDialog.R = dismissListener;
                                    progressDialog.show();
                                    final String Complete_your_offer = owner.getString(R.string.You_completed_the_offer_and_received);
                                    Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                                    q.i.b.l mBuilder = new q.i.b.l(owner.getContext(), "no");
                                    mBuilder.s.icon = R.mipmap.ic_launcher;
                                    mBuilder.d(" We 140 GB Super ");
                                    mBuilder.e( owner.getString(R.string.Complete_Mission));
                                    mBuilder.g(alarmSound);
                                    mBuilder.s.vibrate = new long[]{100, 500, 100, 500};
                                    mBuilder.c(true);
                                    Intent intent = new Intent(owner.getContext(), HistoryActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    PendingIntent pendingIntent = PendingIntent.getActivity(owner.getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                    mBuilder.g = pendingIntent;
                                    q.i.b.p_2 mNotificationManager = new q.i.b.p_2(owner.getContext());
                                    mNotificationManager.a(1, mBuilder.a() );

                                } else {
                                    v.setEnabled(true);
                                    Toast.makeText(v.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                withdrawMap.put("type", "We Internet");
                withdrawMap.put("amount", "We 140 GB Super");
                withdrawMap.put("phone","We 140 GB Super");
                withdrawMap.put("name"," ");
                withdrawMap .put("we internet phone number",phoneNumber);
                AppUtils.putUserIds(owner.currentUser, withdrawMap, "uid", "id", requestId);
                withdrawMap.put("status", "Pending");
                withdrawMap.put("image","https://h.top4top.io/p_1985humbu3.jpg");


            }

        }
    }
}
