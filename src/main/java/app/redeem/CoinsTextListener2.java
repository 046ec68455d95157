/*
 * Mirrors a user's profile record from Firebase into the coins label of a FreeFragment. Every data
 * change rewrites the label, and a cancelled listen shows the error message in a toast and then
 * finishes the host activity.
 */
package app.redeem;

import android.widget.Toast;

import com.norronia.earnmoneyapp.model.ProfileModel;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import app.util.AppUtils;

public class CoinsTextListener2 implements ValueEventListener {
    public final FreeFragment target;

    public CoinsTextListener2(FreeFragment target) {
        this.target = target;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // The whole snapshot is mapped to a ProfileModel, and only its coins value is used,
        // written as plain decimal text through String.valueOf.
        ProfileModel profileModel = snapshot.getValue(ProfileModel.class);
        target.coinsText.setText(String.valueOf(profileModel.getCoins()));
    }

    @Override
    public void onCancelled(DatabaseError error) {
        Toast.makeText
                (target.getContext(), AppUtils.newStringBuilder("Error: ").append
                        (error.getMessage()).toString(), Toast.LENGTH_SHORT).show();
        // Finishing the activity ends the screen after the toast, because no balance could be
        // loaded for it.
        target.getLifecycleActivity().finish();
    }
}
