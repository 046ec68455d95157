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

public class RedeemPubgMobileClickListener implements View.OnClickListener {
    public final ShopActivity activity;
    public final Dialog loadingDialog;
    public final q1.a.a.e alertDialog;
    public final EditText playerIdField;

    public RedeemPubgMobileClickListener(ShopActivity activity, EditText playerIdField, Dialog loadingDialog, q1.a.a.e alertDialog) {
        super();
        this.activity = activity;
        this.playerIdField = playerIdField;
        this.loadingDialog = loadingDialog;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        if (r1.b.b.a.a.i0(playerIdField)) {
            r1.b.b.a.a.W(activity, R.string.Please_include_your_player_ID, activity, Toast.LENGTH_SHORT);
            return;
        }

        final DatabaseReference refx = r1.b.b.a.a.f("Withdraw")
                .child(activity.user.getUid());

        final HashMap<String, Object> editOrder = new HashMap<>();
        int ads = r1.b.b.a.a.k(activity.coinsText);
        HashMap<String, Object> post1 = new HashMap<>();
        if (ads >= 30000) {
            final String playerId = playerIdField.getText().toString();


            final String uid = refx.push().getKey();
            editOrder.put("ads", ads - 30000);
            v.setEnabled(false);
            activity.userReference.updateChildren(editOrder).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if (task.isSuccessful()) {
                        refx.child(uid).setValue(post1);
                        loadingDialog.dismiss();
                        alertDialog.c(2, false);
                        alertDialog.h(activity.getString(R.string.Success));
                        alertDialog.g(activity.getString(R.string.request_redeem));
                        q1.a.a.e.c dismissCallback = new q1.a.a.e.c() {
                            @Override
                            public void a(q1.a.a.e dialog) {
                                dialog.d(false);
                            }
                        };
                        alertDialog.t = "Dismiss";
                        Button confirmButton = alertDialog.G;
                        if (confirmButton != null) {
                            confirmButton.setText("Dismiss");
                        }
                        alertDialog.R = dismissCallback;
                        alertDialog.show();

                        activity.getString(R.string.You_completed_the_offer_and_received);
                        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        q.i.b.l mBuilder = new q.i.b.l(activity, "no");
                        mBuilder.s.icon = R.mipmap.ic_launcher;
                        mBuilder.d(" 3850 UC ");
                        r1.b.b.a.a.V(activity, R.string.Complete_Mission, mBuilder, soundUri);
                        mBuilder.s.vibrate = new long[]{100, 500, 100, 500};
                        mBuilder.c(true);


                        Intent intent = new Intent(activity, HistoryActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        mBuilder.g = pendingIntent;
                        new q.i.b.p_2(activity).a(1, mBuilder.a());
                    } else {
                        v.setEnabled(true);
                        Toast.makeText(v.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            post1.put("type", "PUBG MOPILE");
            post1.put("amount", "PUBG $50 (3850uc)");
            post1.put("phone", "PUBG $50 (3850uc)");
            post1.put("name", " ");
            post1.put("ID PUBG MOBILE", playerId);
            r1.b.b.a.a.Q(activity.user,post1,"uid","id",uid);
            post1.put("status", "Pending");
            post1.put("image", "https://j.top4top.io/p_2008gcd981.png");
        } else {
            loadingDialog.dismiss();
            alertDialog.c(1, false);
            alertDialog.h(activity.getString(R.string.Failed));
            alertDialog.g(activity.getString(R.string.You_do_not_have_enough_coins));
            alertDialog.t = "Dismiss";
            Button button = alertDialog.G;
            if (button != null) {
                button.setText("Dismiss");
            }
            alertDialog.R = null;
            alertDialog.show();
        }
    }
}
