/*
 * Quiz menu screen with a Unity banner and two buttons. The start button opens CategoriesActivity
 * directly, while the bookmarks button opens BookmarkActivity only through a Unity rewarded ad.
 * The two placement names are fields, read when the banner is built and each time the bookmarks
 * button is pressed.
 */
package com.norronia.earnmoneyapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.QuizBannerListener;

public class QuizActivity extends AppCompatActivity {
    public Button startButton, bookmarksButton;
    //Unity Banner
    public BannerView unityBanner;
    /**
     * The same banner placement name that ProfileActivity uses.
     */
    public String bannerPlacementId = "Banner_Android";
    /**
     * Rewarded placement that the bookmarks button checks and shows.
     */
    public String rewardedPlacementId = "Rewarded_Android";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        //Unity Banner
        LinearLayout unityContainer = findViewById(R.id.banner_container);
        // Requests a 320 by 50 banner, the same size as ProfileActivity. QuizBannerListener gets
        // this activity for banner events.
        unityBanner = new BannerView(this, bannerPlacementId, new UnityBannerSize(320, 50));
        BannerView.IListener bannerViewListener = new QuizBannerListener(this);
        unityBanner.setListener(bannerViewListener);
        unityContainer.addView(unityBanner);
        unityBanner.load();



        startButton = findViewById(R.id.start_btn);
        bookmarksButton = findViewById(R.id.bookmarks_btn);
        // No ad gates the start button.
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(QuizActivity.this, CategoriesActivity.class);
                startActivity(intent);
            }
        });
        bookmarksButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Ad
                if (UnityAds.isReady(rewardedPlacementId)) {
                    UnityAds.show(QuizActivity.this, rewardedPlacementId,
                            new IUnityAdsShowListener() {
                                // Failure, start and click callbacks are ignored, so a failed show
                                // leaves the user on this screen.
                                @Override
                                public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {

                                }

                                @Override
                                public void onUnityAdsShowStart(String placementId) {

                                }

                                @Override
                                public void onUnityAdsShowClick(String placementId) {

                                }

                                // Completion opens bookmarks without checking the completion
                                // state, so a skipped ad leads to BookmarkActivity just as a
                                // finished one does.
                                @Override
                                public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                                    Intent intent = new Intent(QuizActivity.this, BookmarkActivity.class);
                                    startActivity(intent);
                                }
                            });
                }
            }
        });
    }
}
