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

public class WithdrawConfirmListener implements View.OnClickListener {
    public final ShopActivity activity;
    public final Dialog dialog;
    public final q1.a.a.e progressDialog;
    public final EditText textInput;

    public WithdrawConfirmListener(ShopActivity shopActivity, EditText editText, Dialog dialog, q1.a.a.e progressDialog) {
        this.activity = shopActivity;
        this.textInput = editText;
        this.dialog = dialog;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onClick(View view) {
        if (AppUtils.isInputEmpty(this.textInput)) {
            ShopActivity shopActivity = this.activity;
            AppUtils.showToast(shopActivity, R.string.Please_include_your_player_ID, shopActivity, 0);
            return;
        }
        DatabaseReference withdrawRef = AppUtils.databaseReference("Withdraw").child(this.activity.user.getUid());
        HashMap<String, Object> coinsUpdate = new HashMap<>();
        int coins = AppUtils.readInt(this.activity.coinsText);
        HashMap request = new HashMap<>();
        if (coins >= 3000) {
            String input = this.textInput.getText().toString();
            String key = withdrawRef.push().getKey();
            coinsUpdate.put("ads", coins - 3000);
            view.setEnabled(false);
            this.activity.userReference.updateChildren(coinsUpdate).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if (task.isSuccessful()) {
                        withdrawRef.child(key).setValue(request);
                        WithdrawConfirmListener.this.dialog.dismiss();
                        WithdrawConfirmListener.this.progressDialog.c(2, false);
                        WithdrawConfirmListener.this.progressDialog.h(WithdrawConfirmListener.this.activity.getString(R.string.Success));
                        WithdrawConfirmListener.this.progressDialog.g(WithdrawConfirmListener.this.activity.getString(R.string.request_redeem));
                        q1.a.a.e.c dismissCallback = new q1.a.a.e.c() {
                            @Override
                            public void a(q1.a.a.e shownDialog) {
                                shownDialog.d(false);
                            }
                        };
                        WithdrawConfirmListener.this.progressDialog.t = "Dismiss";
                        Button button = WithdrawConfirmListener.this.progressDialog.G;
                        if (button != null) {
                            button.setText("Dismiss");
                        }
                        WithdrawConfirmListener.this.progressDialog.R = dismissCallback;
                        WithdrawConfirmListener.this.progressDialog.show();
                        WithdrawConfirmListener.this.activity.getString(R.string.You_completed_the_offer_and_received);
                        Uri defaultUri = RingtoneManager.getDefaultUri(2);
                        q.i.b.l builder = new q.i.b.l(WithdrawConfirmListener.this.activity, "no");
                        builder.s.icon = R.mipmap.ic_launcher;
                        builder.d(" 325 UC ");
                        AppUtils.setTitleAndSound(WithdrawConfirmListener.this.activity, R.string.Complete_Mission, builder, defaultUri);
                        builder.s.vibrate = new long[]{100L, 500L, 100L, 500L};
                        builder.c(true);
                        Intent intent = new Intent(WithdrawConfirmListener.this.activity, HistoryActivity.class);
                        intent.addFlags(67108864);
                        builder.g = PendingIntent.getActivity(WithdrawConfirmListener.this.activity, 0, intent, 134217728);
                        new q.i.b.p_2(WithdrawConfirmListener.this.activity).a(1, builder.a());
                    } else {
                        view.setEnabled(true);
                        Toast.makeText(view.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            request.put("type", "PUBG MOPILE");
            request.put("amount", "PUBG $5 (325uc)");
            request.put("phone", "PUBG $5 (325uc)");
            request.put("name", " ");
            request.put("ID PUBG MOBILE", input);
            AppUtils.putUidAndId(this.activity.user, request, "uid", "id", key);
            request.put("status", "Pending");
            request.put("image", "https://j.top4top.io/p_2008gcd981.png");
        } else {
            this.dialog.dismiss();
            this.progressDialog.c(1, false);
            this.progressDialog.h(this.activity.getString(R.string.Failed));
            this.progressDialog.g(this.activity.getString(R.string.You_do_not_have_enough_coins));
            this.progressDialog.t = "Dismiss";
            Button button = this.progressDialog.G;
            if (button != null) {
                button.setText("Dismiss");
            }
            this.progressDialog.R = null;
            this.progressDialog.show();
        }
    }
}
