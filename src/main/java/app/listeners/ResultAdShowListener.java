/*
 * Unity Ads show listener for the result screen that opens the quiz screen once an ad finishes.
 * The start, click and failure callbacks are empty, so a failed ad never opens the quiz.
 */
package app.listeners;

import android.content.Intent;

import com.norronia.earnmoneyapp.QuizActivity;
import com.norronia.earnmoneyapp.ResultActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class ResultAdShowListener implements IUnityAdsShowListener {

    public final ResultActivity activity;

    public ResultAdShowListener(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {

    }

    @Override
    public void onUnityAdsShowClick(String placementId) {

    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        // Every completion state, skipped included, leads to the quiz, and the result activity is
        // not finished, so it stays in the back stack.
        Intent intent = new Intent(activity, QuizActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {

    }
}
