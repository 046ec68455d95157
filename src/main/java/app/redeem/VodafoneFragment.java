/*
 * Shows the user's coin balance next to three redeem cards and two banner ads. onViewCreated
 * resolves the signed-in user's Users/<uid> node into userRef and attaches a value listener that
 * keeps coinsText current. Each card gets its own click listener, and these listeners reach
 * userRef, user and coinsText through the public fields. It also creates the "no" notification
 * channel that the redeem listeners post to on Android 8.0 and later.
 */
package app.redeem;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.norronia.earnmoneyapp.R;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import app.picker.ThemeHelper;

public class VodafoneFragment extends RedeemParentFragment {
    public CardView card140, card250, card300;
    public TextView coinsText;
    public FirebaseUser user;
    public FirebaseAuth auth;
    /**
     * Points straight at Users/<uid>, so relative keys written through it, such as "coins", land
     * on that user's node.
     */
    public DatabaseReference userRef;
    public AdView adView;
    public BannerView unityBanner;
    public String bannerPlacementId = "Banner_Android";

    public VodafoneFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment


        if (ThemeHelper.isNightMode(getLifecycleActivity().getApplicationContext())){
            ThemeHelper.applyDarkTheme(getLifecycleActivity());
        }else {
            ThemeHelper.applyLightTheme(getLifecycleActivity());
        }
        // The theme is applied to the host activity before inflating, on every view creation.
        return inflater.inflate(R.layout.fragment_vodafone, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        card140 = (CardView) view.findViewById(R.id.Vodafone140GB);
        card250 = (CardView) view.findViewById(R.id.Vodafone250GB);
        card300 = (CardView) view.findViewById(R.id.Vodafone300GB);
        coinsText = (TextView) view.findViewById(R.id.coinsTv);
        auth = FirebaseAuth.getInstance();
        user = auth.getCurrentUser();
        // Holds the same value as user. Both require a signed-in user, since getUid is called
        // without a null check.
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        //==============================================User Points===============================================================
        userRef = FirebaseDatabase.getInstance().getReference().child("Users").child(currentUser.getUid());
        // Registered on userRef, so it reports changes to this user's node only.
        CoinsValueListener coinsListener = new CoinsValueListener(this);
        // registers the coins listener on the user's node
        userRef.addValueEventListener(coinsListener);

        // Each card gets a different listener, and each is built with this fragment so it can read
        // the fragment's public fields.
        card140.setOnClickListener(new PaymentMethodClickListener(this));
        card250.setOnClickListener(new PaymentOptionClickListener(this));
        card300.setOnClickListener(new VodafoneRedeemListener(this));
        //==========  Notification  ===========
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id and name are both "no". The id must match the one passed to
            // NotificationCompat.Builder. Creating a channel that already exists leaves it
            // unchanged, so repeating this on every view creation has no further effect.
            final String channelId = "no";
            final String channelName = "no";
            final int importance = NotificationManager.IMPORTANCE_DEFAULT;
            final NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            final NotificationManager notificationManager = getLifecycleActivity().getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // Adview
        adView = new AdView(getContext(), getString(R.string.fb_banner_id), AdSize.BANNER_HEIGHT_50);
        final LinearLayout adContainer = (LinearLayout) view.findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        // Unity banner ad
        final LinearLayout unityBannerContainer = (LinearLayout) view.findViewById(R.id.banner_container);
        unityBanner = new BannerView(getLifecycleActivity(), bannerPlacementId, new UnityBannerSize(320, 50));
        unityBanner.setListener(new BannerView.IListener() {
            @Override
            public void onBannerLoaded(BannerView bannerView) {

            }

            @Override
            public void onBannerClick(BannerView bannerView) {

            }

            @Override
            public void onBannerLeftApplication(BannerView bannerView) {

            }

            @Override
            public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {

            }
        });
        unityBannerContainer.addView(unityBanner);
        unityBanner.load();
    }
}
