/*
 * Shows three data-bundle cards with the user's live coin balance and two ad banners.
 * onViewCreated wires everything once the layout exists. It binds the cards and the balance text,
 * resolves the signed-in user's node under Users and attaches a balance listener. It then gives
 * each card its own click listener, registers the notification channel the redeem listeners post
 * to, and loads the banners. The balance listener stays attached for the view's lifetime and is
 * detached in onDestroyView, so those two methods must stay paired.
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
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.norronia.earnmoneyapp.R;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import app.picker.ThemeHelper;

public class EtisalatFragment extends PaymentFragment
{

    public CardView etisalat140Card;
    public CardView etisalat250Card;
    public CardView etisalat300Card;

    public DatabaseReference userReference;
    public FirebaseAuth firebaseAuth;

    public TextView coinsTextView;

    public AdView facebookBanner;

    public BannerView unityBanner;
    public String bannerPlacementId = "Banner_Android";
    public CoinsValueListener2 coinsListener;

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The theme is applied before inflating so that the inflated views pick it up; night mode
        // is read from the application context.
        if (ThemeHelper.isNightMode(this.getLifecycleActivity().getApplicationContext()))
        {
            ThemeHelper.applyDarkTheme(this.getLifecycleActivity());
        }
        else
        {
            ThemeHelper.applyLightTheme(this.getLifecycleActivity());
        }

        return inflater.inflate(R.layout.fragment_etisalate, container, false);
    }

    @Override
    public void onViewCreated (View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        this.etisalat140Card = view.findViewById(R.id.Etisalat140GB);
        this.etisalat250Card = view.findViewById(R.id.Etisalat250GB);
        this.etisalat300Card = view.findViewById(R.id.Etisalat300GB);
        // One view is stored both in this class's field and in the inherited coinsText, so code
        // reading either field sees the same balance text.
        this.coinsTextView = this.coinsText = view.findViewById(R.id.coinsTv);

        this.firebaseAuth = FirebaseAuth.getInstance();
        this.currentUser = this.firebaseAuth.getCurrentUser();

        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // Requires a signed-in user; the node path is Users/<uid>, kept both here and in the
        // inherited userRef.
        this.userReference = this.userRef = FirebaseDatabase.getInstance().getReference().child("Users").child(user.getUid());
        // The listener is kept in a field because removeEventListener in onDestroyView needs the
        // same instance.
        this.userReference.addValueEventListener(this.coinsListener = new CoinsValueListener2(this));

        this.etisalat140Card.setOnClickListener(new EtisalatDialogClickListener(this));
        this.etisalat250Card.setOnClickListener(new EtisalatDialogClickAlt(this));
        this.etisalat300Card.setOnClickListener(new PaymentDialogListener(this));

        // Notification channels exist only from API 26. The id "no" is the one the redeem
        // listeners pass to NotificationCompat.Builder, so both must change together.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            CharSequence name = "no";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel("no", name, importance);
            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            NotificationManager notificationManager = this.getLifecycleActivity().getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }

        // Both banners go into the same banner_container, Facebook's first, so they stack in that
        // order.
        this.facebookBanner = new AdView(getContext(), this.getString(R.string.fb_banner_id), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) view.findViewById(R.id.banner_container);
        adContainer.addView(this.facebookBanner);
        this.facebookBanner.loadAd();

        LinearLayout layout = view.findViewById(R.id.banner_container);
        unityBanner = new BannerView(this.getLifecycleActivity(), this.bannerPlacementId, new UnityBannerSize(320, 50));
        unityBanner.setListener(new BannerView.IListener()
        {
            @Override
            public void onBannerLoaded (BannerView bannerView)
            {
            }

            @Override
            public void onBannerClick (BannerView bannerView)
            {
            }

            @Override
            public void onBannerFailedToLoad (BannerView bannerView, BannerErrorInfo bannerErrorInfo)
            {
            }

            @Override
            public void onBannerLeftApplication (BannerView bannerView)
            {
            }
        });
        layout.addView(unityBanner);
        unityBanner.load();
    }

    @Override
    public void onDestroyView ()
    {
        super.onDestroyView();
        // Detaching here stops balance updates from reaching a fragment whose views are gone.
        this.userReference.removeEventListener(this.coinsListener);
    }
}
