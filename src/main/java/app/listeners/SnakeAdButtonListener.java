/*
 * On tap, shows a rewarded Unity Ads placement from the snake game and passes a
 * SnakeAdShowListener to receive the result.
 */
package app.listeners;

import android.view.View;

import com.norronia.earnmoneyapp.SnakeActivity;
import com.unity3d.ads.UnityAds;

public class SnakeAdButtonListener implements View.OnClickListener
{
    public final SnakeActivity activity;
    
    public SnakeAdButtonListener(SnakeActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view)
    {
        // If the placement is not ready, the tap does nothing and shows no message.
        if (UnityAds.isReady(activity.rewardedPlacementId))
        {
            UnityAds.show(activity, activity.rewardedPlacementId, new SnakeAdShowListener(activity));
        }
    }
}
