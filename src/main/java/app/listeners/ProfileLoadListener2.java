package app.listeners;

import android.widget.Toast;

import com.norronia.earnmoneyapp.MainActivity;
import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.model.ProfileModel;

import app.util.AppUtils;
import r1.f.d.s.b;
import r1.f.d.s.c;
import r1.f.d.s.q_2;

public class ProfileLoadListener2 implements q_2 {
  public final MainActivity activity;

  public ProfileLoadListener2(MainActivity activity) {this.activity = activity;
  }

  @Override
  public void b(b snapshot) {
    ProfileModel model = r1.f.d.s.u.y0.o.a.b(snapshot.a_4.a.getValue(), ProfileModel.class);
    activity.nameTv.setText(model.getName());
    activity.emailTv.setText(model.getEmail());
    activity.coinsTv.setText(String.valueOf(model.getCoins()));
    activity.coinsTv.setAnimation(activity.bottomAnimation);
    activity.emailTv.setAnimation(activity.topAnimation);
    activity.nameTv.setAnimation(activity.topAnimation);
    r1.d.a.b.d(activity.getApplicationContext())
            .j(model.getImage())
            .o(6000)
            .i(R.drawable.profile)
            .A(activity.profileImage);
    activity.profileImage.setAnimation(activity.imageAnimation);
    activity.loadingDialog.dismiss();
  }

  @Override
  public void a(c exception) {
    activity.loadingDialog.dismiss();
    Toast.makeText(activity, AppUtils.newStringBuilder("Error: ")
            .append(exception.b).toString(), Toast.LENGTH_SHORT).show();
    activity.finish();
  }
}
