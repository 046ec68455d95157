package app.listeners;

import android.widget.Toast;

import com.norronia.earnmoneyapp.ScratchActivity;

import app.support.AppUtils;

/**
 * Change the value of coins text view
 */
public class ScratchScoreListener implements r1.f.d.s.q_2 {
    public final ScratchActivity activity; //reference to the activity

    public ScratchScoreListener(ScratchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(r1.f.d.s.c error) {
        Toast.makeText(activity, AppUtils.startBuilder("Error").append(error.b).toString(), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void b(r1.f.d.s.b snapshot) {
        String value = snapshot.a("coins").d().toString();
        activity.coinsView.setText(value);
    }
}
