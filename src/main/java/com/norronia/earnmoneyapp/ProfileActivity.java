/*
 * Shows the signed-in user's profile screen. It wires the layout views, a Firebase listener on the
 * user's node under "Users", and ad placements from Unity, Facebook Audience Network and AdMob.
 * onCreate finds the views and starts every ad load, then registers the database listener and
 * gives a separate click listener to each action, passing each one this activity. The views,
 * Firebase handles, picked image URI and progress dialog are public fields, so those listener
 * classes can reach the activity's state directly. Leaving the screen goes through onBackPressed,
 * which shows a loaded interstitial first and finishes only after that ad closes.
 */
package com.norronia.earnmoneyapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.FirebaseDatabase;
import app.listeners.ProfileBannerListener;
import app.listeners.ProfileLoadListener;
import app.listeners.OpenHistoryListener;
import app.listeners.LogoutClickListener;
import app.listeners.ShareAppListener2;
import app.listeners.EditImageClickListener;
import app.listeners.ProfileImageUploader;
import app.listeners.ProfileRankingClickListener;
import app.listeners.CoinsHistoryClickListener;

public class ProfileActivity extends AppCompatActivity {

    public Button updateButton;
    public TextView shareText,redeemHistoryText,logoutText, emailText,
                    coinsText, rankingText, coinsHistoryText;
    public CircleImageView profileImage;
    public TextView nameText;
    public ImageButton editImageButton;
    public FirebaseAuth auth;
    public FirebaseUser currentUser;
    public DatabaseReference usersReference;
    /**
     * Set only by onActivityResult after a successful result for request code 1, and null until
     * then.
     */
    public Uri imageUri;
    public String imagePath;

    /**
     * Built as non-cancelable in onCreate but not shown in this class, so once shown the user
     * cannot dismiss it with back.
     */
    public ProgressDialog progressDialog;
    public InterstitialAd adMobInterstitial;
    public com.facebook.ads.InterstitialAd facebookInterstitial;
    public AdView facebookBanner;
    public FrameLayout rankCoinsLayout;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 with RESULT_OK and a non-null Intent counts as a picked image, so a
        // cancelled pick leaves imageUri and the update button as they were.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            imageUri = data.getData();
            // Showing the update button lets the user act on the new URI, and that button's clicks
            // go to ProfileImageUploader.
            updateButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Prefers the Facebook interstitial, then AdMob, then a plain finish. When an ad is shown,
        // the back press does not finish the activity; the ad's dismissal does.
        if (facebookInterstitial.isAdLoaded()){
            facebookInterstitial.show();
            // The listener is attached after show(). Only dismissal is handled, and the other
            // callbacks do nothing.
            facebookInterstitial.setAdListener(new InterstitialAdListener() {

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
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    ProfileActivity.this.finish();
                }
            });

        }else if (adMobInterstitial.isLoaded()){
            adMobInterstitial.show();
            // Closing the AdMob ad finishes the activity, the same as on the Facebook path.
            adMobInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    ProfileActivity.this.finish();
                }
            });
        }else {
            // If neither ad is loaded, for example when back is pressed before either load
            // completes, the activity finishes at once.
            ProfileActivity.this.finish();
        }
    }

    //Unity Banner
    public BannerView unityBanner;
    /**
     * Unity placement name passed to BannerView; QuizActivity uses the same name.
     */
    public String bannerPlacementId = "Banner_Android";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        //banner Unity
        LinearLayout unityContainer = findViewById(R.id.banner_container);
        // Create banner object
        unityBanner = new BannerView(this, bannerPlacementId, new UnityBannerSize(320, 50));
        // ProfileBannerListener receives this activity along with the banner events.
        BannerView.IListener bannerViewListener = new ProfileBannerListener(this);
        unityBanner.setListener(bannerViewListener);
        unityContainer.addView(unityBanner);
        unityBanner.load();
        //Banner Facebook
        AudienceNetworkAds.initialize(this);
        facebookBanner = new AdView(this, getString(R.string.fb_banner_id), AdSize.BANNER_HEIGHT_50);
        // This is the same container id as the Unity banner, so both banners are added to one
        // LinearLayout.
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(facebookBanner);
        facebookBanner.loadAd();

        profileImage = findViewById(R.id.profileImage);
        nameText = findViewById(R.id.nameTv);
        emailText = findViewById(R.id.emailTv);
        shareText = findViewById(R.id.shareTv);
        redeemHistoryText = findViewById(R.id.redeemHistoryTv);
        logoutText = findViewById(R.id.logoutTv);
        coinsText = findViewById(R.id.coinsTv);
        editImageButton = findViewById(R.id.editImage);
        updateButton = findViewById(R.id.updateBtn);
        rankingText = findViewById(R.id.rankingTv);
        rankCoinsLayout = findViewById(R.id.rankCoins);
        coinsHistoryText = findViewById(R.id.coinsHistoryTv);
        auth = FirebaseAuth.getInstance();
        // currentUser is read once here, and retrieveCurrentUserInfo calls getUid on it. The
        // screen therefore expects a signed-in user, because getCurrentUser returns null when no
        // one is signed in.
        currentUser = auth.getCurrentUser();
        usersReference = FirebaseDatabase.getInstance().getReference().child("Users");

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Please Wait");
        progressDialog.setCancelable(false);

        //AdMob
        adMobInterstitial = new InterstitialAd(this);
        adMobInterstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        // The interstitial loads start here so that an ad may be ready by the time back is
        // pressed.
        adMobInterstitial.loadAd(adRequest);
        //Facebook
        facebookInterstitial = new com.facebook.ads.InterstitialAd(this, getString(R.string.fb_interstitial_id));
        facebookInterstitial.loadAd();
        // Runs after usersReference and currentUser are set above, because it reads both.
        retrieveCurrentUserInfo();


        // Each click listener gets this activity and works through its public fields.
        redeemHistoryText.setOnClickListener(new OpenHistoryListener(this));
        logoutText.setOnClickListener(new LogoutClickListener(this));
        shareText.setOnClickListener(new ShareAppListener2(this));
        editImageButton.setOnClickListener(new EditImageClickListener(this));
        updateButton.setOnClickListener(new ProfileImageUploader(this));
        rankingText.setOnClickListener(new ProfileRankingClickListener(this));
        coinsHistoryText.setOnClickListener(new CoinsHistoryClickListener(this));

    }

    // Registers a listener on the current user's entry under "Users"
    private void retrieveCurrentUserInfo(){
        Query userReference = usersReference.child(currentUser.getUid());
        ProfileLoadListener loadListener = new ProfileLoadListener(this);
        // addValueEventListener delivers the node's current value and then fires again on each
        // change, so ProfileLoadListener keeps receiving updates while it is registered.
        userReference.addValueEventListener(loadListener);
    }

}
