/*
 * Handles the result of a referral query from the main screen. For each child found it stores the
 * child's key as the activity's pendingUid, reads the whole users node once, and writes referCoins
 * plus 15 for both that user and the current user, also setting the current user's redeemed flag.
 * When targetName is "Promo102" a second pair of writes with larger amounts follows. The dialog is
 * dismissed and a success toast shown whenever a current-user write completes, whether or not it
 * succeeded.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norronia.earnmoneyapp.MainActivity;
import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.model.ProfileModel;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;
import java.util.Iterator;

public class ReferralRewardListener implements ValueEventListener {
    public final MainActivity activity;
    public final DialogInterface dialog;
    /**
     * Compared against "Promo102" to decide whether the larger bonus is written as well.
     */
    public final String targetName ;

    public ReferralRewardListener(MainActivity activity, DialogInterface dialog, String targetName) {
        this.activity = activity;
        this.dialog = dialog;
        this.targetName = targetName;
    }


    @Override
    public void onCancelled(DatabaseError error) {
        // Only this outer query reports errors; the inner users read does nothing when cancelled.
        Toast.makeText(activity, new StringBuilder("Error: ")
                .append(error.getMessage())
                .toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        Iterable<DataSnapshot> children = snapshot.getChildren();
        Iterator<DataSnapshot> iterator = children.iterator();
        // An empty result runs no iterations, so nothing is written and the dialog stays open.
        while (iterator.hasNext()) {
            DataSnapshot referrer = iterator.next();
            // pendingUid is kept on the activity rather than in a local variable, and the inner
            // callback reads it from there when it fires.
            activity.pendingUid = referrer.getKey();

            // One read of the whole users node, so both profiles come from the same snapshot.
            activity.usersRef.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onCancelled(DatabaseError error) {

                }

                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    ProfileModel pendingUserModel = snapshot.child(activity.pendingUid).getValue(ProfileModel.class);
                    ProfileModel currentUserModel = snapshot.child(activity.currentUser.getUid())
                                    .getValue(ProfileModel.class);

                    //add 15 coins to pending user and current user
                    int pendingCoins = pendingUserModel.getReferCoins() + 15;
                    // Both values are based on the snapshot, so a balance of 20 referCoins is
                    // written as 35.
                    int currentCoins = currentUserModel.getReferCoins() + 15;

                    HashMap<String, Object> hashMapPendingCoins = new HashMap<>();
                    hashMapPendingCoins.put("referCoins", pendingCoins);
                    HashMap<String, Object> hashMapCurrentCoins = new HashMap<>();
                    hashMapCurrentCoins.put("referCoins", currentCoins);
                    hashMapCurrentCoins.put("redeemed", true);

                    // The referrer's write has no completion handler; only the current user's
                    // write dismisses the dialog.
                    activity.usersRef.child(activity.pendingUid)
                            .updateChildren(hashMapPendingCoins);
                    activity.usersRef.child(activity.currentUser.getUid())
                            .updateChildren(hashMapCurrentCoins)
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
                        // These are computed from the same snapshot values as the +15 writes, not
                        // added on top: starting from 20, the referrer ends at 70 and the current
                        // user at 170 once these later writes land.
                        int currentCoins2 = currentUserModel.getReferCoins() + 150;

                        HashMap<String, Object> hashMapPendingCoins2 = new HashMap<>();
                        hashMapPendingCoins2.put("referCoins", pendingCoins2);
                        HashMap<String, Object> hashMapCurrentCoins2 = new HashMap<>();
                        hashMapCurrentCoins2.put("referCoins", currentCoins2);
                        hashMapCurrentCoins2.put("redeemed", true);

                        activity.usersRef.child(activity.pendingUid)
                                .updateChildren(hashMapPendingCoins2);
                        activity.usersRef.child(activity.currentUser.getUid())
                                .updateChildren(hashMapCurrentCoins2)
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
