package app.listeners;

import android.view.View;

import com.norronia.earnmoneyapp.MainActivity;

public class MainMenuClickListener2 implements View.OnClickListener {

    public final MainActivity activity;

    public MainMenuClickListener2(MainActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onClick(View p1) {
        MainActivity.showAd(activity, 9);
    }
}
