/*
 * Handles completion of a Unity ad on the watch screen. It toggles the two watch buttons according
 * to the mode given at construction, then grants reward coins through
 * WatchActivity.addRewardCoins.
 */
package app.listeners;

import android.view.View;

import com.norronia.earnmoneyapp.WatchActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class WatchAdShowListener implements IUnityAdsShowListener {
  public final WatchActivity activity;
  public final int mode;

  public WatchAdShowListener(WatchActivity activity, int mode) {
    this.activity = activity;
    this.mode = mode;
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
    // Mode 1 hides the first button and shows the second; mode 2 does the reverse, so the two
    // buttons alternate between ads.
    if (mode == 1) {
      activity.watchButton1.setVisibility(View.GONE);
      activity.watchButton2.setVisibility(View.VISIBLE);
    }
    if (mode == 2) {
      activity.watchButton1.setVisibility(View.VISIBLE);
      activity.watchButton2.setVisibility(View.GONE);
    }
    // The reward runs for every completion state and every mode, including a mode other than 1 or
    // 2, which changes no buttons.
    WatchActivity.addRewardCoins(activity);
  }
}
