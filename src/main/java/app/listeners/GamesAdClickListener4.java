/*
 * Plays a rewarded ad before opening DGameActivity, or falls back to a Unity Ads placement.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;
import com.norronia.earnmoneyapp.DGameActivity;
import com.norronia.earnmoneyapp.GamesActivity;
import com.unity3d.ads.UnityAds;

public class GamesAdClickListener4 implements View.OnClickListener {
  public final GamesActivity activity;

  public GamesAdClickListener4(GamesActivity activity) {this.activity = activity;
  }
  @Override
  public void onClick(View view){
    // A loaded rewarded video takes priority; if neither ad is ready, the click does nothing.
    if(activity.rewardedVideoAd.isAdLoaded()){
      activity.rewardedVideoAd.show();
      // A new listener object is set on each click, replacing the previous one on the same ad
      // instance.
      activity.rewardedVideoAd.setAdListener(new RewardedVideoAdListener() {
        @Override
        public void onError(Ad ad, AdError adError) {

        }

        @Override
        public void onAdLoaded(Ad ad) {

        }

        @Override
        public void onAdClicked(Ad ad) {
        }

        @Override
        public void onLoggingImpression(Ad ad) {

        }

        @Override
        public void onRewardedVideoCompleted() {
          activity.startActivity(new Intent(activity, DGameActivity.class));
        }

        @Override
        public void onRewardedVideoClosed() {

        }
      });

      // The next ad is requested straight away, so a later click can find isAdLoaded true again.
      activity.rewardedVideoAd.loadAd();
    }else if (UnityAds.isReady(activity.unityPlacementId)) {
      // The Unity path hands the result to GamesAdShowListener3 rather than to the anonymous
      // listener above.
      UnityAds.show(activity,activity.unityPlacementId,
              new GamesAdShowListener3(activity));
    }
  }
}
