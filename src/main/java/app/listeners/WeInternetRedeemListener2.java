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

import java.util.HashMap;
import java.util.Map;

import app.util.AppUtils;
import q.i.b.l;
import q.i.b.p_2;
import q1.a.a.e;
import com.google.firebase.database.DatabaseReference;

public class WeInternetRedeemListener2 implements View.OnClickListener {
    public WeInternetRedeemListener2(RedeemActivity activity, EditText codeInput, Dialog dialog, e loadingDialog) {
        this.activity = activity;
        this.editText = codeInput;
        this.dialog = dialog;
        this.loadingDialog = loadingDialog;
    }

   public final RedeemActivity activity;
    public final EditText editText;
    public final Dialog dialog;
    public final e loadingDialog;
    @Override
    public void onClick(View v) {
        if (AppUtils.isEmpty(editText))  {
            Toast.makeText(activity, "اضع *كود المحافظه ثم رقم الخدمه*", Toast.LENGTH_SHORT).show();
            return;
        }
        final DatabaseReference reference = AppUtils.getReference("Withdraw").child(activity.currentUser.getUid());
        HashMap<String, Object> addCoins = new HashMap<>();
        int coins = AppUtils.getInt(activity.coinsText);
        if (coins >= 16500) {

            String we_number = editText.getText().toString();
            Map<String, Object> data = new HashMap<>();
            final String id = reference.push().getKey();


            addCoins.put("coins", coins - 16500);

           v.setEnabled(false);
           activity.userRef.updateChildren(addCoins).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if (task.isSuccessful()) {
                        reference.child(id)
                                .setValue(data);


                        dialog.dismiss();
                        loadingDialog.c(2, false);
                        loadingDialog.h(activity.getString(R.string.Success));
                        loadingDialog.g(activity.getString(R.string.request_redeem));
                        e.c callback = new e.c() {
                            @Override
                            public void a(e materialDialog) {
                                materialDialog.d(false);
                            }
                        };
                        loadingDialog.t = "Dismiss";
                        Button confirmButton = loadingDialog.G;
                        if (confirmButton != null) {
                            confirmButton.setText("Dismiss");
                        }
                        loadingDialog.R = callback;
                        loadingDialog.show();


                        activity.getString(R.string.You_completed_the_offer_and_received);
                        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        l b = new l(activity, "no");
                        b.s.icon=R.mipmap.ic_launcher;
                        b.d(" We 400 GB Super ");
                        AppUtils.setNotificationContent(activity, R.string.Complete_Mission, b, sound);
                        b.s.vibrate=new long[]{100L,500L,100L,500L};
                        b.c(true);
                        Intent intent = new Intent(activity, HistoryActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                        PendingIntent contentIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                        b.g = contentIntent;

                        final int NOTIFY_ID = 1;
                        new p_2(activity).a(NOTIFY_ID, b.a());


                    } else {
                        v.setEnabled(true);
                        Toast.makeText(v.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }
            });


            data.put("type", "We Internet");
            data.put("amount", "We 400 GB Super");
            data.put("phone", "We 400 GB Super");
            data.put("name"," ");
            data.put("we internet phone number", we_number);
            AppUtils.putUserIds(activity.currentUser, data, "uid", "id", id);
            data.put("status","Pending");
            data.put("image", "https://h.top4top.io/p_1985humbu3.jpg");
        }  else{
            dialog.dismiss();
            loadingDialog.c(1, false);
            loadingDialog.h(activity.getString(R.string.Failed));
            loadingDialog.g(activity.getString(R.string.You_do_not_have_enough_coins));
            loadingDialog.t = "Dismiss";
            Button confirmButton = loadingDialog.G;
            if (confirmButton != null) {
                confirmButton.setText("Dismiss");
            }
            loadingDialog.R = null;
            loadingDialog.show();
        }
    }
}
