package app.redeem;

import android.widget.Toast;

import com.norronia.earnmoneyapp.model.ProfileModel;

public class ProfileCoinsListener implements r1.f.d.s.q_2 {
    public final PayPalFragment payPalFragment;

    public ProfileCoinsListener(PayPalFragment payPalFragment) {
        this.payPalFragment = payPalFragment;
    }


    @Override
    public void a(r1.f.d.s.c error) {
        Toast.makeText(payPalFragment.getContext(), "Error: " + error.b, Toast.LENGTH_SHORT).show();
        payPalFragment.getLifecycleActivity().finish();
    }

    @Override
    public void b(r1.f.d.s.b value) {
        ProfileModel profileModel = r1.f.d.s.u.y0.o.a.b(value.a_4.a.getValue(), ProfileModel.class);
        payPalFragment.coinsText.setText(String.valueOf(profileModel.getCoins()));
    }
}
