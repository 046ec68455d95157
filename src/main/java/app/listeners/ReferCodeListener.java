package app.listeners;

import android.widget.Toast;

import com.norronia.earnmoneyapp.InviteActivity;

import app.util.AppUtils;

public class ReferCodeListener implements r1.f.d.s.q_2 {
    public final InviteActivity activity;

    public ReferCodeListener(InviteActivity inviteActivity) {
        this.activity = inviteActivity;
    }

    @Override
    public void b(r1.f.d.s.b snapshot) {
        this.activity.referCodeText.setText((String) r1.f.d.s.u.y0.o.a.b(snapshot.a("referCode").a_4.a.getValue(), String.class));
    }

    @Override
    public void a(r1.f.d.s.c error) {
        Toast.makeText(this.activity, AppUtils.startBuilder("Error: ").append(error.b).toString(), 0).show();
        this.activity.finish();
    }
}
