/*
 * Copies the signed-in profile into GiftCardFragment: the balance goes into its coin text, and the
 * name and email into its fields. It runs on first attach and on every change. A cancelled read
 * shows the error and closes the host activity.
 */
package app.redeem;

import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.norronia.earnmoneyapp.model.ProfileModel;

public class ProfileValueListener implements ValueEventListener
{
    public final GiftCardFragment fragment;

    public ProfileValueListener(GiftCardFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onCancelled(DatabaseError error)
    {
        Toast.makeText(this.fragment.getContext(), "Error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
        this.fragment.getLifecycleActivity().finish();
    }

    @Override
    public void onDataChange(DataSnapshot snapshot)
    {
        // Assumes the snapshot holds a profile; a missing node yields null here.
        ProfileModel profile = snapshot.getValue(ProfileModel.class);
        this.fragment.coinsText.setText(String.valueOf(profile.getCoins()));
        this.fragment.userName = profile.getName();
        this.fragment.userEmail = profile.getEmail();
    }

}
