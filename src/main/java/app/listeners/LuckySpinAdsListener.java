package app.listeners;

import android.widget.Toast;

import com.norronia.earnmoneyapp.LuckySpinActivity;

public class LuckySpinAdsListener implements r1.f.d.s.q_2 {


    public final LuckySpinActivity activity;

    public LuckySpinAdsListener(LuckySpinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(r1.f.d.s.c error) {
        Toast.makeText(activity, r1.b.b.a.a.H("Error").append(error.b).toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void b(r1.f.d.s.b snapshot) {

        String myString = snapshot.a("ads").d().toString();
        activity.coinsText.setText(myString);
    }
}
