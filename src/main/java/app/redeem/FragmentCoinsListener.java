package app.redeem;

import android.widget.Toast;

import com.norronia.earnmoneyapp.model.ProfileModel;

import app.util.AppUtils;

public class FragmentCoinsListener implements r1.f.d.s.q_2 {
    public final MobileWithdrawFragment fragment;

    public FragmentCoinsListener
            (MobileWithdrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(r1.f.d.s.b d) {
        ProfileModel user = r1.f.d.s.u.y0.o.a
                .b(d.a_4.a.getValue(), ProfileModel.class);

        fragment.coinsView.setText
                (String.valueOf(user.getCoins()));
    }

    @Override
    public void a(r1.f.d.s.c e) {
        Toast.makeText
                (fragment
                        .getContext(), AppUtils
                        .newStringBuilder("Error: ").append
                                (e
                                        .b).toString(), Toast.LENGTH_SHORT).show();
        fragment
                .getLifecycleActivity()
                .finish();
    }
}
