/*
 * Redeem screen with seven fixed pack cards, each opening its own payment dialog listener, and a
 * live coin balance. onViewCreated resolves the signed-in user and their node under "Users". It
 * stores them in its own fields and in the currentUser and userRef fields inherited from
 * RedeemParentFragment. ProfileLoadCallback is attached to that node and detached in
 * onDestroyView. The fragment also creates the "no" notification channel and places a Facebook and
 * a Unity banner.
 */
package app.redeem;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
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

public class PubgFragment extends RedeemParentFragment {

    public AdView adView;
    public CardView pack325Card;
    public CardView pack660Card;
    public CardView pack1800Card;
    public CardView pack3850Card;
    public CardView pack8100Card;
    public CardView pack16200Card;
    public CardView pack32400Card;

    // Firebase
    public FirebaseAuth auth;
    public FirebaseUser user;
    public DatabaseReference usersRef;
    public BannerView bannerView;
    public String bannerPlacementId = "Banner_Android";
    /**
     * Kept so onDestroyView removes the same listener instance that was added.
     */
    public ProfileLoadCallback coinsListener;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (ThemeHelper.isNightMode(getLifecycleActivity().getApplicationContext())){
            ThemeHelper.applyDarkTheme(getLifecycleActivity());
        }
        else {
            ThemeHelper.applyLightTheme(getLifecycleActivity());
        }

        View root = inflater.inflate(R.layout.fragment_pubg, container, false);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        pack325Card = view.findViewById(R.id.pubg325);
        pack660Card = view.findViewById(R.id.pubg660);
        pack1800Card = view.findViewById(R.id.pubg1800);
        pack3850Card = view.findViewById(R.id.pubg3850);
        pack8100Card = view.findViewById(R.id.pubg8100);
        pack16200Card = view.findViewById(R.id.pubg16200);
        pack32400Card = view.findViewById(R.id.pubg32400);
        // coinsText, like currentUser and userRef below, is inherited from RedeemParentFragment
        // and bound here.
        coinsText = view.findViewById(R.id.coinsTv);

        // Initialize
        auth = auth.getInstance();
        user = currentUser = auth.getCurrentUser();
        // The chained assignment points both usersRef and the inherited userRef at the same node;
        // getCurrentUser() must not be null here.
        usersRef = userRef = FirebaseDatabase.getInstance().getReference()
                .child("Users")
                .child(auth.getInstance().getCurrentUser().getUid());

        // functions
        usersRef.addValueEventListener(coinsListener = new ProfileLoadCallback(this));
        // 325
        pack325Card.setOnClickListener(new PaymentDialogOpenListener(this));
        // 660
        pack660Card.setOnClickListener(new PaymentDialogReopenListener(this));
        // 1800
        pack1800Card.setOnClickListener(new PaymentDialogRefreshListener(this));
        // 3850
        pack3850Card.setOnClickListener(new PaymentDialogClickListener(this));
        // 8100
        pack8100Card.setOnClickListener(new PaymentDialogAltClickListener(this));
        // 16200
        pack16200Card.setOnClickListener(new PaymentDialogThirdClickListener(this));
        // 32400
        pack32400Card.setOnClickListener(new Pack32400ClickListener(this));


        // Notification channels exist only from API 26; registering an id that already exists does
        // not create a second channel, so repeating this on each view creation is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The id "no" must match the channel id given to NotificationCompat.Builder in
            // WithdrawClickListener2, or its notification will not be shown on API 26 and above.
            String channelId = "no";
            String channelDescription = "no";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(channelId, channelDescription, importance);
            NotificationManager notificationManager = (NotificationManager) getLifecycleActivity().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(mChannel);
        }

        adView = new AdView(getContext(), getString(R.string.fb_banner_id), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout) view.findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        // Unity
        LinearLayout bannerContainer = (LinearLayout) view.findViewById(R.id.banner_container);
        bannerView = new BannerView(getLifecycleActivity(), bannerPlacementId, new UnityBannerSize(320, 50));
        bannerView.setListener(new BannerView.IListener() {
            @Override
            public void onBannerLoaded(BannerView bannerAdView) {

            }

            @Override
            public void onBannerClick(BannerView bannerAdView) {

            }

            @Override
            public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {

            }

            @Override
            public void onBannerLeftApplication(BannerView bannerAdView) {

            }
        });
        bannerContainer.addView(bannerView);
        bannerView.load();
    }

    @Override
    public void onDestroyView() {
        // Removing the listener stops profile updates from reaching views that have been
        // destroyed.
        super.onDestroyView();
        usersRef.removeEventListener(coinsListener);
    }
}
