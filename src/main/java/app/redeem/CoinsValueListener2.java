package app.redeem;

import android.widget.Toast;

import com.norronia.earnmoneyapp.model.ProfileModel;

import app.base.util.common.AppUtils;

public class CoinsValueListener2 implements r1.f.d.s.q_2 {

    public final EtisalatFragment fragment;

    public CoinsValueListener2(EtisalatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(r1.f.d.s.c databaseError) {
        Toast.makeText(fragment.getContext(), AppUtils.newStringBuilder("Error: ").append(databaseError.b).toString(), Toast.LENGTH_SHORT).show();
        fragment.getLifecycleActivity().finish();
    }

    @Override
    public void b(r1.f.d.s.b p1) {

        ProfileModel model = r1.f.d.s.u.y0.o.a.b(p1.a_4.a.getValue(), ProfileModel.class);
        fragment.coinsTextView.setText(String.valueOf(model.getCoins()));
    }
}
