/*
 * On a tap, shows the activity's Unity placement if it is ready, with a UnityShowListener handling
 * the show callbacks; otherwise the tap does nothing.
 */
package app.listeners;

import android.view.View;

import com.norronia.earnmoneyapp.GamesActivity;
import com.unity3d.ads.UnityAds;

public class UnityAdClickListener2 implements View.OnClickListener {
    public final GamesActivity activity;
    public UnityAdClickListener2(GamesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (UnityAds.isReady(activity.placementId))
            UnityAds.show(activity, activity.placementId, new UnityShowListener(activity));

    }
}
