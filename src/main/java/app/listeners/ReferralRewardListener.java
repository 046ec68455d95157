package app.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norronia.earnmoneyapp.MainActivity;
import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.model.ProfileModel;

import java.util.HashMap;

import r1.f.d.s.b$a;
import r1.f.d.s.b$a$a;

public class ReferralRewardListener implements r1.f.d.s.q_2 {
    public final MainActivity activity;
    public final DialogInterface dialog;
    public final String targetName ;

    public ReferralRewardListener(MainActivity activity, DialogInterface dialog, String targetName) {
        this.activity = activity;
        this.dialog = dialog;
        this.targetName = targetName;
    }


    @Override
    public void a(r1.f.d.s.c error) {
        Toast.makeText(activity, r1.b.b.a.a.H("Error: ")
                .append(error.b)
                .toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void b(r1.f.d.s.b snapshot) {
        b$a children = (b$a) snapshot.c();
        b$a$a iterator = new b$a$a(children);
        while (iterator.hasNext()) {
            r1.f.d.s.b ss = (r1.f.d.s.b) iterator.next();
            activity.pendingUid = ss.b.m();

            activity.usersRef.b(new r1.f.d.s.q_2() {
                @Override
                public void a(r1.f.d.s.c error) {

                }

                @Override
                public void b(r1.f.d.s.b snapshot) {
                    ProfileModel pendingUserModel = r1.f.d.s.u.y0.o.a.b(snapshot.a(activity.pendingUid).a_4.a.getValue(), ProfileModel.class);
                    ProfileModel currentUserModel = r1.f.d.s.u.y0.o.a.b(snapshot.a(activity.currentUser.z0())
                                    .a_4.a.getValue()
                            , ProfileModel.class);

                    //add 15 coins to pending user and current user
                    int pendingCoins = pendingUserModel.getReferCoins() + 15;
                    int currentCoins = currentUserModel.getReferCoins() + 15;

                    HashMap<String, Object> hashMapPendingCoins = new HashMap<>();
                    hashMapPendingCoins.put("referCoins", pendingCoins);
                    HashMap<String, Object> hashMapCurrentCoins = new HashMap<>();
                    hashMapCurrentCoins.put("referCoins", currentCoins);
                    hashMapCurrentCoins.put("redeemed", true);

                    activity.usersRef.l(activity.pendingUid)
                            .p(hashMapPendingCoins);
                    activity.usersRef.l(activity.currentUser.z0())
                            .p(hashMapCurrentCoins)
                            .addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(Task<Void> task) {
                                    dialog.dismiss();
                                    Toast.makeText(activity, activity.getString(R.string.Success), Toast.LENGTH_SHORT).show();
                                }
                            });

                    if(targetName.equals("Promo102")){
                        //add 50 coins to pending user and 150 coins to current user
                        int pendingCoins2 = pendingUserModel.getReferCoins() + 50;
                        int currentCoins2 = currentUserModel.getReferCoins() + 150;

                        HashMap<String, Object> hashMapPendingCoins2 = new HashMap<>();
                        hashMapPendingCoins2.put("referCoins", pendingCoins2);
                        HashMap<String, Object> hashMapCurrentCoins2 = new HashMap<>();
                        hashMapCurrentCoins2.put("referCoins", currentCoins2);
                        hashMapCurrentCoins2.put("redeemed", true);

                        activity.usersRef.l(activity.pendingUid)
                                .p(hashMapPendingCoins2);
                        activity.usersRef.l(activity.currentUser.z0())
                                .p(hashMapCurrentCoins2)
                                .addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public void onComplete(Task<Void> task) {
                                        dialog.dismiss();
                                        Toast.makeText(activity, activity.getString(R.string.Success), Toast.LENGTH_SHORT).show();
                                    }
                                });
                    }
                }

            });

        }
    }
}
