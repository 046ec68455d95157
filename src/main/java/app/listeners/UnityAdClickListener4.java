/*
 * Plays the Unity Ads placement named by GamesActivity when it is ready and passes the outcome to
 * GamesAdShowListener4. If the placement is not ready, the tap does nothing.
 */
package app.listeners;

import android.view.View;

import com.norronia.earnmoneyapp.GamesActivity;
import com.unity3d.ads.UnityAds;

public class UnityAdClickListener4 implements View.OnClickListener {

    public final GamesActivity activity;

    public UnityAdClickListener4(GamesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (UnityAds.isReady(activity.unityPlacementId)) {
            UnityAds.show(activity, activity.unityPlacementId, new GamesAdShowListener4(activity));
        }
    }
}
