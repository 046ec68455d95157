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

import app.util.AppUtils;

public class WeRedeemListener implements View.OnClickListener {

    public final ShopActivity shopActivity;
    public final EditText playerIdInput;
    public final Dialog dialog;
    public final q1.a.a.e resultDialog;

    public WeRedeemListener(ShopActivity shopActivity, EditText playerIdInput, Dialog dialog, q1.a.a.e resultDialog) {
        this.shopActivity = shopActivity;
        this.playerIdInput = playerIdInput;
        this.dialog = dialog;
        this.resultDialog = resultDialog;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isEditTextEmpty(playerIdInput)) {
            Toast.makeText(shopActivity, "اضع *كود المحافظه ثم رقم الخدمه*", Toast.LENGTH_SHORT).show();
            return;
        }

        DatabaseReference df_ref = AppUtils.collectionOf("Withdraw").child(shopActivity.user.getUid());
        HashMap<String, Object> map = new HashMap<>();

        int points_current = AppUtils.getCoins(shopActivity.coinsText);
        HashMap<String, Object> mapReq = new HashMap<>();

        if (points_current >= 10200) {
            String droid = playerIdInput.getText().toString();
            String randomID_ = df_ref.push().getKey();
            map.put("ads", points_current - 10200);
            v.setEnabled(false);
            shopActivity.userReference.updateChildren(map).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if (task.isSuccessful()) {
                        df_ref.child(randomID_).setValue(mapReq);
                        dialog.dismiss();
                        // 2 = success alert style
                        resultDialog.c(2, false);
                        resultDialog.h(shopActivity.getString(R.string.Success));
                        resultDialog.g(shopActivity.getString(R.string.request_redeem));
                        q1.a.a.e.c dismissListener = new q1.a.a.e.c() {
                            @Override
                            public void a(q1.a.a.e clickedDialog) {
                                clickedDialog.d(false);
                            }
                        };
                        resultDialog.t = "Dismiss";
                        Button confirmButton = resultDialog.G;
                        if (confirmButton != null) {
                            confirmButton.setText("Dismiss");
                        }
                        resultDialog.R = dismissListener;
                        resultDialog.show();

                        String coinsCMobile = shopActivity.getString(R.string.You_completed_the_offer_and_received);
                        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        q.i.b.l mBuilder = new q.i.b.l(shopActivity, "no");
                        mBuilder.s.icon = R.mipmap.ic_launcher;
                        mBuilder.d(" We 250 GB Super ");
                        AppUtils.setNotificationSound(shopActivity, R.string.Complete_Mission, mBuilder, sound);
                        mBuilder.s.vibrate = new long[]{100, 500, 100, 500};
                        mBuilder.c(true);
                        Intent intent = new Intent(shopActivity, HistoryActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        PendingIntent pendingIntent = PendingIntent.getActivity(shopActivity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        mBuilder.g = pendingIntent;

                        new q.i.b.p_2(shopActivity).a(1, mBuilder.a());

                    } else {
                        v.setEnabled(true);
                        Toast.makeText(v.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            mapReq.put("type", "We Internet");
            mapReq.put("amount", "We 250 GB Super");
            mapReq.put("phone", "We 250 GB Super");
            mapReq.put("name", " ");
            mapReq.put("we internet phone number", droid);
            AppUtils.putUserAndId(shopActivity.user, mapReq, "uid", "id", randomID_);
            mapReq.put("status", "Pending");
            mapReq.put("image", "https://h.top4top.io/p_1985humbu3.jpg");
        } else {
            dialog.dismiss();
            // 1 = error alert style
            resultDialog.c(1, false);
            resultDialog.h(shopActivity.getString(R.string.Failed));
            resultDialog.g(shopActivity.getString(R.string.You_do_not_have_enough_coins));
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
