/*
 * Shows the free-offer redeem screen. The theme is applied to the hosting activity before the
 * layout is inflated. onViewCreated then finds the three offer cards and the coin text, attaches a
 * persistent value listener to the signed-in user's record under Users, and gives each card its
 * own click listener for opening a redeem dialog. It also creates the "no" notification channel
 * used by the redeem listeners and loads a Facebook banner and a Unity banner into one container.
 * Fields are public because listeners in this package read the user, the coin text and the record
 * reference straight from the fragment.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.norronia.earnmoneyapp.R;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import app.picker.ThemeHelper;

public class FreeFragment extends WithdrawFragment2 {
    /**
     * Cards for the three offers, each wired to a different dialog listener.
     */
    public CardView offer583Card;
    public CardView offer1188Card;
    public CardView offer2440Card;
    public FirebaseUser currentUser;
    public FirebaseAuth auth;
    /**
     * Shows the balance that the withdraw listener parses before deducting.
     */
    public TextView coinsText;
    /**
     * Points at Users/<uid>; the withdraw listener writes the reduced balance through it.
     */
    public DatabaseReference userCoinsRef;
    public AdView facebookAd;
    public BannerView unityBanner;
    /**
     * Unity placement id used when the banner is built.
     */
    public String bannerPlacementId = "Banner_Android";

    @Override
    @NonNull
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (ThemeHelper.isNightMode(getLifecycleActivity().getApplicationContext())) {
            // Night mode is read from the application context, but the chosen theme is applied to
            // the hosting activity.
            ThemeHelper.applyDarkTheme(getLifecycleActivity());
        } else {
            ThemeHelper.applyLightTheme(getLifecycleActivity());
        }

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_free, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        offer583Card = view.findViewById(R.id.free583);
        offer1188Card = view.findViewById(R.id.free1188);
        offer2440Card = view.findViewById(R.id.free2440);
        coinsText = view.findViewById(R.id.coinsTv);
        // currentUser is the signed-in user that the withdraw listeners use for the Withdraw/<uid>
        // path.
        auth = FirebaseAuth.getInstance();
        currentUser = auth.getCurrentUser();
        // getCurrentUser returns null when nobody is signed in, so this screen assumes a signed-in
        // user before getUid is called.
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        DatabaseReference usersCollection = FirebaseDatabase.getInstance().getReference().child("Users");
        userCoinsRef = usersCollection.child(user.getUid());
        // A value listener stays attached, so CoinsTextListener2 is called with the current record
        // and again on every later change.
        userCoinsRef.addValueEventListener(new CoinsTextListener2(this));

        // Each offer card gets its own listener class, which decides the dialog and price for that
        // offer.
        offer583Card.setOnClickListener(new FreeDialogClickListener(this));
        offer1188Card.setOnClickListener(new FreeDialogAltClickListener(this));
        offer2440Card.setOnClickListener(new FreeOffer2440ClickListener(this));

        // Notification channels exist only from Android 8 (API 26); older versions post without
        // one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // The user-visible name of the channel.
            CharSequence name = "no";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // The id "no" must equal the channel id passed to NotificationCompat.Builder in the
            // redeem listeners. Creating a channel that already exists does not add a second one.
            NotificationChannel mChannel = new NotificationChannel("no", name, importance);
            NotificationManager mNotificationManager = getLifecycleActivity().getSystemService(NotificationManager.class);
            mNotificationManager.createNotificationChannel(mChannel);

        }

        // Facebook banner 50 dp high, using the placement id from resources.
        facebookAd = new AdView(getContext(), getString(R.string.fb_banner_id), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) view.findViewById(R.id.banner_container);
        adContainer.addView(facebookAd);
        facebookAd.loadAd();


        LinearLayout unityAdLayout;
        // The Unity banner goes into the same banner_container as the Facebook banner, after it.
        unityAdLayout = (LinearLayout) view.findViewById(R.id.banner_container);
        // Requests a 320 × 50 banner for bannerPlacementId.
        unityBanner = new BannerView(getLifecycleActivity(), bannerPlacementId, new UnityBannerSize(320, 50));
        // Every callback is empty, so load results and clicks get no handling here.
        unityBanner.setListener(new BannerView.IListener() {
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
            public void onBannerLeftApplication(BannerView bannerView) {

            }
        });

        unityAdLayout.addView(unityBanner);
        unityBanner.load();
    }

}
