/*
 * Shows the games screen's Unity rewarded placement with UnityRewardListener when clicked. If the
 * placement is not ready, the click does nothing.
 */
package app.listeners;

import android.view.View;

import com.norronia.earnmoneyapp.GamesActivity;
import com.unity3d.ads.UnityAds;

public class ShowGamesRewardAdListener implements View.OnClickListener {

    public final GamesActivity activity;

    public ShowGamesRewardAdListener(GamesActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (UnityAds.isReady(activity.unityPlacementId))
            UnityAds.show(activity, activity.unityPlacementId, new UnityRewardListener(activity));
    }
}
