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

public class WithdrawClickListener implements View.OnClickListener {

    public final PubgFragment withdrawFragment;
    public final EditText idInput;
    public final Dialog dialog;
    public final q1.a.a.e progressDialog;

    public WithdrawClickListener(PubgFragment withdrawFragment, EditText withdrawId, Dialog dialog, q1.a.a.e progressDialog) {
        this.withdrawFragment = withdrawFragment;
        this.idInput = withdrawId;
        this.dialog = dialog;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onClick(View v) {
        if (r1.b.b.a.a.i0(idInput)) {
            Toast.makeText(withdrawFragment.getContext(), withdrawFragment.getString(R.string.Please_include_your_player_ID), Toast.LENGTH_SHORT).show();
        } else {
            DatabaseReference userWithdraw = r1.b.b.a.a.f("Withdraw").child(withdrawFragment.user.getUid());
            HashMap<String, Object> updateCoins = new HashMap<>();
            int coins = r1.b.b.a.a.k(withdrawFragment.coinsText);
            HashMap<String, Object> history = new HashMap<>();
            if (coins >= 6000) {
                String withdrawId = idInput.getText().toString();
                String id = userWithdraw.push().getKey();
                // Update coins
                updateCoins.put("coins", coins - 6000);
                v.setEnabled(false);
                withdrawFragment.usersRef.updateChildren(updateCoins).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            // Add this data to withdraw
                            userWithdraw.child(id).setValue(history);
                            dialog.dismiss();
                            progressDialog.c(2, false);
                            progressDialog.h(withdrawFragment.getString(R.string.Success));
                            progressDialog.g(withdrawFragment.getString(R.string.request_redeem));
                            q1.a.a.e.c dismissCallback = new q1.a.a.e.c() {
                                @Override
                                public void a(@NonNull q1.a.a.e materialDialog) {
                                    materialDialog.d(false);
                                }
                            };
                            progressDialog.t = "Dismiss";
                            Button confirmButton = progressDialog.G;
                            if (confirmButton != null) {
                                confirmButton.setText("Dismiss");
                            }
                            progressDialog.R = dismissCallback;
                            progressDialog.show();
                            withdrawFragment.getString(R.string.You_completed_the_offer_and_received);
                            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                            int idc = 0;
                            q.i.b.l notificationBuilder =
                                    new q.i.b.l(withdrawFragment.getContext(), "no");
                            notificationBuilder.s.icon = R.mipmap.ic_launcher;
                            notificationBuilder.d(" 660 UC ");
                            notificationBuilder.e(withdrawFragment.getString(R.string.Complete_Mission));
                            notificationBuilder.g(defaultSoundUri);
                            notificationBuilder.s.vibrate = new long[]{100, 500, 100, 500};
                            notificationBuilder.c(true);
                            Intent intent = new Intent(withdrawFragment.getContext(), HistoryActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            PendingIntent pendingIntent = PendingIntent.getActivity(withdrawFragment.getContext(), idc, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            notificationBuilder.g = pendingIntent;
                            Context context = withdrawFragment.getContext();
                            q.i.b.p_2 notificationPoster = new q.i.b.p_2(context);
                            int id1 = 1;
                            notificationPoster.a(id1, notificationBuilder.a());
                        } else {
                            v.setEnabled(true);
                            Toast.makeText(v.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                    history.put("type", "PUBG MOPILE");
                    history.put("amount", "PUBG $10 (660uc)");
                    history.put("phone", "PUBG $10 (660uc)");
                    history.put("name", " ");
                    history.put("ID PUBG MOBILE", withdrawId);
                    r1.b.b.a.a.Q(withdrawFragment.user, history, "uid", "id", id);
                history.put("status", "Pending");
                history.put("image", "https://j.top4top.io/p_2008gcd981.png");

            }else {
                dialog.dismiss();
                progressDialog.c(1, false);
                progressDialog.h(withdrawFragment.getString(R.string.Failed));
                progressDialog.g(withdrawFragment.getString(R.string.You_do_not_have_enough_coins));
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
}
