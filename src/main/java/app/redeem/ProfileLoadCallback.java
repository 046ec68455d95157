package app.redeem;

import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;
import com.norronia.earnmoneyapp.model.ProfileModel;

public class ProfileLoadCallback implements ValueEventListener {
    public final RedeemParentFragment profile;

    public ProfileLoadCallback(RedeemParentFragment profile) {
        this.profile = profile;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        Toast.makeText(profile.getContext(), "Error: " + error.getMessage(),
                Toast.LENGTH_SHORT).show();
        profile.getLifecycleActivity().finish();
    }

    @Override
    public void onDataChange(DataSnapshot value) {
        Object name;
        name = value.getValue();
        ProfileModel profileModel = CustomClassMapper.convertToCustomClass(name, ProfileModel.class);
        profile.coinsText.setText(String.valueOf(profileModel.getCoins()));
    }
}
