package app.redeem;

import android.widget.Toast;

import com.norronia.earnmoneyapp.model.ProfileModel;

public class ProfileDetailsListener implements r1.f.d.s.q_2 {
    public final WithdrawHost withdrawHost;

    public ProfileDetailsListener(WithdrawHost withdrawHost) {
        this.withdrawHost = withdrawHost;
    }


    @Override
    public void a(r1.f.d.s.c error) {
        Toast.makeText(withdrawHost.getContext(), "Error: " + error.b, Toast.LENGTH_SHORT).show();
        withdrawHost.getLifecycleActivity().finish();
    }

    @Override
    public void b(r1.f.d.s.b value) {
        ProfileModel profileModel = r1.f.d.s.u.y0.o.a.b(value.a_4.a.getValue(), ProfileModel.class);
        withdrawHost.coinsText.setText(String.valueOf(profileModel.getCoins()));
        withdrawHost.name = profileModel.getName();
        withdrawHost.email = profileModel.getEmail();
    }
}
