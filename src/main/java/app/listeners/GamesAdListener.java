/*
 * On click, shows a Unity ad for the activity's placementId and passes the outcome to
 * GamesUnityAdListener. If the ad is not ready yet, the click does nothing.
 */
package app.listeners;

import android.view.View;

import com.norronia.earnmoneyapp.GamesActivity;
import com.unity3d.ads.UnityAds;

public class GamesAdListener implements View.OnClickListener {


    public final GamesActivity activity;

    public GamesAdListener(GamesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (UnityAds.isReady(activity.placementId))
            UnityAds.show(activity, activity.placementId, new GamesUnityAdListener(activity));
    }
}
