package app.listeners;

import android.view.View;

import com.norronia.earnmoneyapp.MainActivity;

public class OfferWallClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public OfferWallClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.offerWallManager.showOfferWall(activity);
    }
}
