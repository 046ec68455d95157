package app.listeners;

import android.widget.Toast;

import com.norronia.earnmoneyapp.ProfileActivity;
import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.model.ProfileModel;

public class ProfileLoadListener implements r1.f.d.s.q_2 {
    public final ProfileActivity activity;

    public ProfileLoadListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(r1.f.d.s.c error) {
        Toast.makeText(activity, "Error: " + error.b, Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    @Override
    public void b(r1.f.d.s.b snapshot) {
        ProfileModel profileModel = r1.f.d.s.u.y0.o.a.b(snapshot.a_4.a.getValue(), ProfileModel.class);
        activity.nameText.setText(profileModel.getName());
        activity.emailText.setText(profileModel.getEmail());
        activity.coinsText.setText(String.valueOf(profileModel.getCoins()));
        r1.d.a.b.d(activity.getApplicationContext())
                .j(profileModel.getImage())
                .o(6000)
                .i(R.drawable.profile)
                .A(activity.profileImage);
    }
}
