/*
 * Keeps the lucky-spin screen in step with the user's record. On each data change it maps the
 * snapshot to a ProfileModel, shows the coins, stores the spin count in spinsLeft and puts that
 * count into the play button's label. A cancelled read shows the error and closes the activity.
 */
package app.redeem;

import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;
import com.norronia.earnmoneyapp.model.ProfileModel;

public class SpinLoadCallback implements ValueEventListener {
    public final LuckySpinFragment spin;
    public SpinLoadCallback(LuckySpinFragment spin) {
        this.spin = spin;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        Toast.makeText(spin.getContext(), "Error: " + error.getMessage(),
                Toast.LENGTH_SHORT).show();
        // The activity is null once the fragment is detached, so finishing is skipped in that
        // case.
        if(spin.getLifecycleActivity()!=null)
            spin.getLifecycleActivity().finish();
    }

    @Override
    public void onDataChange(DataSnapshot value) {
        ProfileModel profileModel = CustomClassMapper.convertToCustomClass(value.getValue(), ProfileModel.class);
        spin.coinsText.setText(String.valueOf(profileModel.getCoins()));
        // spinsLeft is the base that SpinAdShowListener adds one to when granting a spin.
        spin.spinsLeft = profileModel.getSpins();
        // For example, 4 spins gives the label "Spin The Wheel   4", with three spaces before the
        // count.
        String spins = "Spin The Wheel" + "   " + String.valueOf(spin.spinsLeft);
        spin.playButton.setText(spins);
    }
}
