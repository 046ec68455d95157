/*
 * Mirrors the user's coin count into the redeem screen's coin text each time the value listener
 * fires. If the read is cancelled, it shows the error and finishes the hosting activity.
 */
package app.redeem;

import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;
import com.norronia.earnmoneyapp.model.ProfileModel;

public class ProfileLoadCallback implements ValueEventListener {
    public final RedeemParentFragment fragment;

    public ProfileLoadCallback(RedeemParentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        Toast.makeText(fragment.getContext(), "Error: " + error.getMessage(),
                Toast.LENGTH_SHORT).show();
        // Finishing the activity closes the screen, since it cannot run without a loaded balance.
        fragment.getLifecycleActivity().finish();
    }

    @Override
    public void onDataChange(DataSnapshot value) {
        // Firebase's class mapper turns the raw snapshot value into a ProfileModel, and only the
        // coins field is used here.
        ProfileModel profileModel = CustomClassMapper.convertToCustomClass(value.getValue(), ProfileModel.class);
        // The coins are shown as plain digits so that other code can parse them back from the
        // text.
        fragment.coinsText.setText(String.valueOf(profileModel.getCoins()));
    }
}
