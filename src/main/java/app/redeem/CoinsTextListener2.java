package app.redeem;

import android.widget.Toast;

import com.norronia.earnmoneyapp.model.ProfileModel;

import app.util.AppUtils;

public class CoinsTextListener2 implements r1.f.d.s.q_2 {
    public final FreeFragment target;

    public CoinsTextListener2(FreeFragment target) {
        this.target = target;
    }

    @Override
    public void b(r1.f.d.s.b d) {
        ProfileModel Profilemodel = r1.f.d.s.u.y0.o.a
                .b(d.a_4.a.getValue(), ProfileModel.class);
        target.coinsText.setText(String.valueOf(Profilemodel.getCoins()));
    }

    @Override
    public void a(r1.f.d.s.c e) {
        Toast.makeText
                (target.getContext(), AppUtils.newStringBuilder("Error: ").append
                        (e.b).toString(), Toast.LENGTH_SHORT).show();
        target.getLifecycleActivity().finish();
    }
}
