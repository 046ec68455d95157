/*
 * Handles a referral withdrawal tap in InviteActivity. It shows a progress dialog, closes the
 * input dialog and waits three seconds on the main thread. With a zero balance it then shows an
 * error alert. Otherwise it moves the user's referral coins into the regular coins under
 * Users/<uid>, records an approved request under Withdraw Coins/<uid>, and shows a success dialog
 * whose OK button closes everything.
 */
package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.norronia.earnmoneyapp.InviteActivity;
import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.model.ProfileModel;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;

import app.util.AppUtils;

public class ReferralWithdrawListener implements View.OnClickListener {

    public final InviteActivity activity;
    public final ProgressDialog progressDialog;
    public final Dialog dialog;
    /**
     * Used for the error outcome; on success it is only dismissed from the OK button.
     */
    public final SweetAlertDialog resultDialog;

    public ReferralWithdrawListener(InviteActivity activity, ProgressDialog progressDialog, Dialog dialog, SweetAlertDialog resultDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.dialog = dialog;
        this.resultDialog = resultDialog;
    }


    @Override
    public void onClick(View v) {
        progressDialog.show();
        // The balance is read from the coin text view; only exactly 0 takes the error branch.
        int coins = AppUtils.getCoins(activity.coinsTv);
        if (coins == 0) {
            dialog.dismiss();
            // On both branches, the three-second delay keeps the progress dialog on screen before
            // the result appears.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                public void run() {
                    progressDialog.dismiss();
                    resultDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                    resultDialog.setTitleText(activity.getString(R.string.Failed));
                    resultDialog.setContentText(activity.getString(R.string.You_do_not_have_enough_coins));
                    resultDialog.setConfirmText("Dismiss");
                    resultDialog.setConfirmClickListener(null);
                    resultDialog.show();
                }
            }, 3000);
        } else {
            dialog.dismiss();
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                public void run() {
                    progressDialog.dismiss();
                    DatabaseReference withdrawRef = FirebaseDatabase.getInstance().getReference().child("Withdraw Coins").child(activity.user.getUid());
                    HashMap<String, Object> map = new HashMap<>();
                    String type = activity.getString(R.string.Referral) + "  " + activity.getString(R.string.coins);
                    // Read again when the delayed task runs, so the value reflects the text view
                    // at that moment rather than at the tap.
                    int referCoins = AppUtils.getCoins(activity.coinsTv);
                    String requestId = withdrawRef.push().getKey();
                    // Parses the text view directly; a value there that is not a number makes
                    // parseInt throw inside the delayed task.
                    String amount = activity.getString(R.string.Referral) + " " + (Integer.parseInt(activity.coinsTv.getText().toString())) + " " + activity.getString(R.string.coins);
                    final DatabaseReference rootRef = FirebaseDatabase.getInstance().getReference();
                    // Reads the user record once and does the transfer in the callback. That
                    // callback runs later on the main thread, after the request below has been
                    // written.
                    rootRef.child("Users").child(activity.user.getUid()).addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot snapshot) {
                            ProfileModel user = snapshot.getValue(ProfileModel.class);

                            // Move the referral coins into the regular balance
                            int referPoints = user.getReferCoins();
                            // Example: referCoins 150 and coins 400 give coins 550 and referCoins
                            // 0. The balance update is not awaited.
                            int currentPoints = user.getCoins();
                            // This inner map shadows the request map of the enclosing run method;
                            // only the two balance fields go to Users.
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("coins", (currentPoints + referPoints));
                            map.put("referCoins", 0);
                            rootRef.child("Users").child(activity.user.getUid()).updateChildren(map);
                        }

                        @Override
                        public void onCancelled(DatabaseError error) {
                        }
                    });
                    map.put("type", "Referral Coins");
                    map.put("amount", type);
                    map.put("phone", amount);
                    AppUtils.putRequestFields(map, "name", " ", referCoins, "ID PUBG MOBILE");
                    AppUtils.putUserAndId(activity.user, map, "uid", "id", requestId);
                    // Unlike the shop redemptions, this request is stored as approved from the
                    // start.
                    map.put("status", "Request approved!");
                    map.put("image", "https://f.top4top.io/p_2173c6uv81.png");
                    withdrawRef.child(requestId).setValue(map);

                    final Dialog successDialog = new Dialog(activity);
                    successDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    successDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    successDialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
                    successDialog.setContentView(R.layout.dialog_submit_convert);
                    // Not cancelable, so only the OK button below closes it.
                    successDialog.setCancelable(false);

                    Button ok = successDialog.findViewById(R.id.ok);

                    ok.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // Closes the success dialog and the shared alert, then dismisses the
                            // progress dialog again after another three seconds.
                            successDialog.dismiss();
                            resultDialog.dismiss();
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                public void run() {
                                    progressDialog.dismiss();
                                }
                            }, 3000);
                        }
                    });
                    successDialog.show();
                }
            }, 3000);
        }
    }
}
