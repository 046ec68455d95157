/*
 * Keeps CashWithdrawFragment's coins label in step with the user's profile in Firebase Realtime
 * Database. Each data change maps the snapshot to ProfileModel and shows its coin count.
 */
package app.redeem;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.norronia.earnmoneyapp.model.ProfileModel;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class CoinsTextListener implements ValueEventListener {

    public final CashWithdrawFragment cashFragment;

    public CoinsTextListener(CashWithdrawFragment fragment) {
        this.cashFragment = fragment;
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {
        Toast.makeText(cashFragment.getContext(), new StringBuilder("Error: ").append(error.getMessage()).toString(), Toast.LENGTH_SHORT).show();
        // A cancelled read shows the error and closes the whole host activity, not just this
        // fragment.
        cashFragment.getLifecycleActivity().finish();
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot value) {
        ProfileModel model = value.getValue(ProfileModel.class);
        // The label is rewritten on every change the listener receives, so it always shows the
        // latest coin count read.
        cashFragment.coinsText.setText(String.valueOf(model.getCoins()));
    }
}
