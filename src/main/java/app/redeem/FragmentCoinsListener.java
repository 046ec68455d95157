/*
 * Keeps the coins label of MobileWithdrawFragment equal to the user's stored coins. Each change
 * replaces the text, and a cancellation shows the error in a toast and finishes the hosting
 * activity. The fragment registers this listener in onViewCreated and removes the same instance in
 * onDestroyView.
 */
package app.redeem;

import android.widget.Toast;

import com.norronia.earnmoneyapp.model.ProfileModel;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import app.util.AppUtils;

public class FragmentCoinsListener implements ValueEventListener {
    public final MobileWithdrawFragment fragment;

    public FragmentCoinsListener
            (MobileWithdrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        ProfileModel profileModel = snapshot.getValue(ProfileModel.class);

        // This label text is the balance that checkCoinsAndWithdraw and submitWithdraw parse back
        // with AppUtils.getInt, so it must stay a plain number.
        fragment.coinsView.setText
                (String.valueOf(profileModel.getCoins()));
    }

    @Override
    public void onCancelled(DatabaseError error) {
        Toast.makeText
                (fragment
                        .getContext(), AppUtils
                        .newStringBuilder("Error: ").append
                                (error
                                        .getMessage()).toString(), Toast.LENGTH_SHORT).show();
        fragment
                .getLifecycleActivity()
                .finish();
    }
}
