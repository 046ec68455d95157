/*
 * Shows the games screen's Unity placement with GamesAdShowListener when clicked. If the placement
 * is not ready, the click does nothing.
 */
package app.listeners;

import android.view.View;

import com.norronia.earnmoneyapp.GamesActivity;
import com.unity3d.ads.UnityAds;

public class ShowGamesUnityAdListener implements View.OnClickListener {

    public final GamesActivity activity;

    public ShowGamesUnityAdListener(GamesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (UnityAds.isReady(activity.unityPlacementId))
            UnityAds.show(activity, activity.unityPlacementId, new GamesAdShowListener(activity));
    }
}
