/*
 * Click handler that shows the games activity's rewarded Unity ad and hands the result callbacks
 * to GameAdsShowListener2; if the placement is not ready, the click is ignored.
 */
package app.listeners;

import android.view.View;

import com.norronia.earnmoneyapp.GamesActivity;
import com.unity3d.ads.UnityAds;

public class GamesAdClickListener5 implements View.OnClickListener {

    public final GamesActivity activity;

    public GamesAdClickListener5(GamesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (UnityAds.isReady(activity.rewardedPlacementId)) {
            UnityAds.show(activity, activity.rewardedPlacementId, new GameAdsShowListener2(activity));
        }
    }
}
