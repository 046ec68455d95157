package app.listeners;

import android.widget.Toast;

import com.norronia.earnmoneyapp.ShopActivity;
import com.norronia.earnmoneyapp.model.ProfileModel;

public class ShopBalanceCallback implements r1.f.d.s.q_2 {
    public final ShopActivity activity;

    public ShopBalanceCallback(ShopActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a(r1.f.d.s.c error) {
        Toast.makeText(activity, r1.b.b.a.a.H("Error: ").append(error.b).toString(), Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    @Override
    public void b(r1.f.d.s.b snapshot) {
        ProfileModel userModel = r1.f.d.s.u.y0.o.a.b(snapshot.a_4.a.getValue(), ProfileModel.class);
        activity.coinsText.setText(String.valueOf(userModel.getAds()));
    }
}
