/*
 * Unity ad show listener for the result screen. It returns to MainActivity once an ad finishes,
 * whatever the completion state. Start, click and failure callbacks are empty, so an ad that fails
 * to show causes no navigation from here.
 */
package app.listeners;

import android.content.Intent;

import com.norronia.earnmoneyapp.MainActivity;
import com.norronia.earnmoneyapp.ResultActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class ResultAdListener implements IUnityAdsShowListener {


    public final ResultActivity activity;

    public ResultAdListener(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {

    }

    @Override
    public void onUnityAdsShowStart(String placementId) {

    }

    @Override
    public void onUnityAdsShowClick(String placementId) {

    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {


        // A new MainActivity is started without flags, and ResultActivity is not finished here.
        activity.startActivity(new Intent(activity, MainActivity.class));

    }
}
