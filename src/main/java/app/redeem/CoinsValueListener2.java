/*
 * Keeps the Etisalat screen's coin count in step with the user's profile record. Each data change
 * reads the snapshot as a ProfileModel and writes its coins into the fragment's coinsTextView. A
 * cancelled read shows the database error in a toast and closes the hosting activity.
 */
package app.redeem;

import android.widget.Toast;

import com.norronia.earnmoneyapp.model.ProfileModel;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import app.base.util.common.AppUtils;

public class CoinsValueListener2 implements ValueEventListener {

    public final EtisalatFragment fragment;

    public CoinsValueListener2(EtisalatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        Toast.makeText(fragment.getContext(), AppUtils.newStringBuilder("Error: ").append(databaseError.getMessage()).toString(), Toast.LENGTH_SHORT).show();
        // Closing the activity after the toast keeps the user off a screen whose balance could not
        // be read.
        fragment.getLifecycleActivity().finish();
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {

        ProfileModel model = snapshot.getValue(ProfileModel.class);
        fragment.coinsTextView.setText(String.valueOf(model.getCoins()));
    }
}
