/*
 * Same gate as GamesRewardClickListener, but it launches GameLoader with
 * gamesActivity.gameUrlSecondary. A loaded rewarded video ad is shown, and its completion opens
 * the game. Otherwise a ready Unity rewarded placement is shown with GameAdListener, and if
 * neither ad is available the click has no effect.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;
import com.norronia.earnmoneyapp.GameLoader;
import com.norronia.earnmoneyapp.GamesActivity;
import com.unity3d.ads.UnityAds;

public class GamesRewardClickListenerAlt implements View.OnClickListener {
    public final GamesActivity gamesActivity;

    public GamesRewardClickListenerAlt(GamesActivity gamesActivity) {
        this.gamesActivity = gamesActivity;
    }

    @Override
    public void onClick(View view) {
        if (gamesActivity.rewardedVideoAd.isAdLoaded()) {
            gamesActivity.rewardedVideoAd.show();
            // The listener attached here overwrites whatever listener another click handler left
            // on the shared ad object.
            gamesActivity.rewardedVideoAd.setAdListener(new RewardedVideoAdListener() {
                @Override
                public void onError(Ad ad, AdError error) {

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
                public void onRewardedVideoClosed() {

                }

                @Override
                public void onRewardedVideoCompleted() {
                    Intent intent = new Intent(gamesActivity, GameLoader.class);
                    intent.putExtra("WEB_PASSING", gamesActivity.gameUrlSecondary);
                    gamesActivity.startActivity(intent);
                }
            });

            // Reloads the shared ad after the show, so the next click can find it loaded.
            gamesActivity.rewardedVideoAd.loadAd();
        } else {

            // Unity fallback, used only when the video ad is not loaded. Nothing happens if this
            // placement is not ready either.
            if (UnityAds.isReady(gamesActivity.unityRewardedPlacement)) {
                UnityAds.show(gamesActivity, gamesActivity.unityRewardedPlacement, new GameAdListener(gamesActivity));
            }
        }

    }
}
