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

import java.util.HashMap;

public class RedeemMobileLegendsClickListener implements View.OnClickListener {
    public final RedeemActivity activity;
    public final Dialog loadingDialog;
    public final q1.a.a.e alertDialog;
    public final EditText playerIdField;

    public RedeemMobileLegendsClickListener(RedeemActivity activity, EditText playerIdField, Dialog loadingDialog, q1.a.a.e alertDialog) {
        super();
        this.activity = activity;
        this.playerIdField = playerIdField;
        this.loadingDialog = loadingDialog;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        if (r1.b.b.a.a.i0(playerIdField)) {
            r1.b.b.a.a.U(activity, R.string.Please_include_your_player_ID, activity, Toast.LENGTH_SHORT);
            return;
        }

        final DatabaseReference refx = r1.b.b.a.a.f("Withdraw")
                .child(activity.currentUser.getUid());

        final HashMap<String, Object> editOrder = new HashMap<>();
        int ads = r1.b.b.a.a.k(activity.coinsText);
        HashMap<String, Object> MooveManual = new HashMap<>();
        if (ads >= 3000) {
            final String playerId = playerIdField.getText().toString();


            final String uid = refx.push().getKey();
            editOrder.put("coins", ads - 3000);
            v.setEnabled(false);
            activity.userRef.updateChildren(editOrder).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if (task.isSuccessful()) {
                        refx.child(uid).setValue(MooveManual);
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
                        mBuilder.d(" 278 Diamonds ");
                        r1.b.b.a.a.T(activity, R.string.Complete_Mission, mBuilder, soundUri);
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
            MooveManual.put("type", "MOBILE LEGENDS");
            MooveManual.put("amount", "MOBILE LEGENDS $5 (278 Diamonds)");
            MooveManual.put("phone", "MOBILE LEGENDS $5 (278 Diamonds)");
            MooveManual.put("name", " ");
            MooveManual.put("ID MOBILE LEGENDS", playerId);
            r1.b.b.a.a.Q(activity.currentUser,MooveManual,"uid","id",uid);
            MooveManual.put("status", "Pending");
            MooveManual.put("image", "https://g.top4top.io/p_2008ayvhp1.jpg");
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
