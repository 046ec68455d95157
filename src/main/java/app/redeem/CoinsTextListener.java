package app.redeem;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.norronia.earnmoneyapp.model.ProfileModel;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class CoinsTextListener implements ValueEventListener {

    public final CashWithdrawFragment phoneFragment;

    public CoinsTextListener(CashWithdrawFragment CashWithdrawFragment) {
        this.phoneFragment = CashWithdrawFragment;
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {
        Toast.makeText(phoneFragment.getContext(), new StringBuilder("Error: ").append(error.getMessage()).toString(), Toast.LENGTH_SHORT).show();
        phoneFragment.getLifecycleActivity().finish();
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot value) {
        ProfileModel model = value.getValue(ProfileModel.class);
        phoneFragment.coinsText.setText(String.valueOf(model.getCoins()));
    }
}
