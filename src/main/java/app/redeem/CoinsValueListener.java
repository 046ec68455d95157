package app.redeem;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.norronia.earnmoneyapp.model.ProfileModel;

public class CoinsValueListener implements r1.f.d.s.q_2 {

    public final VodafoneFragment coinsFragment;

    public CoinsValueListener(VodafoneFragment coinsFragment) {
        this.coinsFragment = coinsFragment;
    }

    @Override
    public void a(@NonNull r1.f.d.s.c error) {
        Toast.makeText(coinsFragment.getContext(), r1.b.b.a.a.H("Error: ").append(error.b).toString(), Toast.LENGTH_SHORT).show();
        coinsFragment.getLifecycleActivity().finish();
    }

    @Override
    public void b(@NonNull r1.f.d.s.b value) {
        ProfileModel model = r1.f.d.s.u.y0.o.a.b(value.a_4.a.getValue(), ProfileModel.class);
        coinsFragment.coinsText.setText(String.valueOf(model.getCoins()));
    }
}
