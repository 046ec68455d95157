/*
 * Shows the wireless-offer screen: three cards that each open a different withdrawal dialog, a
 * live coin balance from the user's database record, and two banner ads. onCreateView chooses the
 * light or dark theme before inflating. onViewCreated wires everything once the views exist. It
 * also registers the notification channel "no" that the withdraw listeners post their success
 * notifications to.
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

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.norronia.earnmoneyapp.R;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

import app.picker.ThemeHelper;

public class WirelessOffersFragment extends RedeemParentFragment {
    public CardView we140Card;
    public CardView we250Card;
    public CardView we400Card;
    public TextView coinsText;
    public DatabaseReference userRef;
    public com.facebook.ads.AdView adView;
    public BannerView bannerView;
    public FirebaseAuth auth;
    public FirebaseUser currentUser;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The theme is applied before inflate so the layout picks up the chosen theme's
        // attributes.
        if (ThemeHelper.isNightMode(getLifecycleActivity().getApplicationContext())) {
            ThemeHelper.applyDarkTheme(getLifecycleActivity());
        } else {
            ThemeHelper.applyLightTheme(getLifecycleActivity());
        }
        return inflater.inflate(R.layout.fragment_we, container, false);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        we140Card = view.findViewById(R.id.we140GB);
        we250Card = view.findViewById(R.id.we250GB);
        we400Card = view.findViewById(R.id.we400GB);


        coinsText = view.findViewById(R.id.coinsTv);

        auth = FirebaseAuth.getInstance();
        // A signed-in user is required, since the uid is dereferenced right below.
        currentUser = auth.getCurrentUser();

        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        // The record at Users/<uid> is the source of the coin balance.
        userRef = FirebaseDatabase.getInstance().getReference().child("Users").child(currentUser.getUid());

        // addValueEventListener keeps delivering updates, so the label follows later changes such
        // as a deduction.
        userRef.addValueEventListener(new UserCoinsListener(this));
        // Each card gets its own dialog opener, all built around this fragment.
        we140Card.setOnClickListener(new WirelessWithdrawOpenListener(this));
        we250Card.setOnClickListener(new WeDialogOpenListener(this));
        we400Card.setOnClickListener(new WalletWeDialogOpenListener(this));





        // Channels exist only from Android O; creating one whose id already exists does not
        // duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            CharSequence name="no";
            int importance= NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel=new NotificationChannel("no",name,importance);

            NotificationManager notificationManager=getLifecycleActivity().getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }

        // The Facebook banner is added to banner_container first, and the Unity banner below goes
        // into the same container after it.
        adView = new com.facebook.ads.AdView(getContext(), getString(R.string.fb_banner_id), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) view.findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();





        LinearLayout bannerContainer = (LinearLayout) view.findViewById(R.id.banner_container);



                // bannerPlacementId is set by its field initializer during construction, before
                // this method runs.
                bannerView = new BannerView(getLifecycleActivity(), bannerPlacementId, new com.unity3d.services.banners.UnityBannerSize(320, 50));
                // The callbacks are empty; load results are not acted on.
                bannerView.setListener(new BannerView.IListener() {
                    @Override
                    public void onBannerLoaded(BannerView bannerAdView) {
                        // Called when the banner is loaded.
                    }

                    @Override
                    public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
                    }

                    @Override
                    public void onBannerClick(BannerView bannerAdView) {
                    }

                    @Override
                    public void onBannerLeftApplication(BannerView bannerAdView) {
                    }
                });

        bannerContainer.addView(bannerView);
        // Loading starts only after the view is in the container.
        bannerView.load();



    }



    public String bannerPlacementId = "Banner_Android";
}
