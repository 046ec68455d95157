package app.listeners;

import android.widget.Toast;

import com.norronia.earnmoneyapp.DiceActivity;

import app.support.AppUtils;

/**
 * Shows the value of the "ads" node in the earnings view
 */
public class DiceScoreListener implements r1.f.d.s.q_2 {
    public final DiceActivity activity;

    public DiceScoreListener(DiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(r1.f.d.s.c error) {
        Toast.makeText(activity, AppUtils.startBuilder("Error: ").append(error.b).toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void b(r1.f.d.s.b snapshot) {
        String value = snapshot.a("ads").d().toString();
        activity.earningCoinsView.setText(value);
    }
}
