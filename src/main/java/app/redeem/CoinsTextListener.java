package app.redeem;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.norronia.earnmoneyapp.model.ProfileModel;

public class CoinsTextListener implements r1.f.d.s.q_2 {

    public final CashWithdrawFragment phoneFragment;

    public CoinsTextListener(CashWithdrawFragment CashWithdrawFragment) {
        this.phoneFragment = CashWithdrawFragment;
    }

    @Override
    public void a(@NonNull r1.f.d.s.c error) {
        Toast.makeText(phoneFragment.getContext(), r1.b.b.a.a.H("Error: ").append(error.b).toString(), Toast.LENGTH_SHORT).show();
        phoneFragment.getLifecycleActivity().finish();
    }

    @Override
    public void b(@NonNull r1.f.d.s.b value) {
        ProfileModel model = r1.f.d.s.u.y0.o.a.b(value.a_4.a.getValue(), ProfileModel.class);
        phoneFragment.coinsText.setText(String.valueOf(model.getCoins()));
    }
}
