package app.listeners;

import android.widget.Toast;

import app.util.AppUtils;

import com.norronia.earnmoneyapp.InviteActivity;

public class ReferCoinsListener implements r1.f.d.s.q_2 {
    public final InviteActivity activity;

    public ReferCoinsListener(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(r1.f.d.s.c error) {

        Toast.makeText(activity, AppUtils.stringBuilderOf("Error").append(error.b).toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void b(r1.f.d.s.b snapshot) {
        String referCoins = snapshot.a("referCoins").d().toString();
        activity.referCoinsText.setText(referCoins);
    }
}
