/*
 * Builds the home screen of an earning app. onCreate binds the header to a live listener on
 * Users/<uid>, preloads two interstitial networks and a Unity rewarded ad, and wires every tile to
 * a listener, a lambda or the open helper. Redeem tiles pass a position to showAd, which shows
 * whichever interstitial is ready and otherwise calls openScreen directly. Check-in state lives
 * under Daily Check/<uid>: createDailyCheckRecord seeds it once, and dailyCheck reads it later.
 * Everything keyed by uid assumes a user is signed in when the activity starts.
 */
package com.norronia.earnmoneyapp;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ayetstudios.publishersdk.AyetSdk;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.tapjoy.TJPlacement;
import com.unity3d.ads.UnityAds;
import com.wannads.sdk.SurveysWelcomeActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.listeners.AdClosedListener;
import app.listeners.AyetBalanceCallback;
import app.listeners.DailyCheckListener;
import app.listeners.GemsDialogClickListener;
import app.listeners.InterstitialReturnListener;
import app.listeners.InviteOpenListener;
import app.listeners.MainActivityClickListener;
import app.listeners.MainClickListener;
import app.listeners.MainMenuClick;
import app.listeners.MainMenuClickListener;
import app.listeners.MainMenuClickListener2;
import app.listeners.MainNavClickListener;
import app.listeners.MainShowAdListener;
import app.listeners.MainTabClickListener;
import app.listeners.MainUnityAdsLoadListener;
import app.listeners.MyLeadClickListener;
import app.listeners.OfferwallOpenListener;
import app.listeners.OpenCodeDialogListener;
import app.listeners.OfferwallClickListener;
import app.listeners.OpenLootablyListener;
import app.listeners.OpenMainActivityListener;
import app.listeners.ProfileLoadListener2;
import app.listeners.QuizOpenListener;
import app.listeners.TapjoyPlacementClickListener;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Main screen: the header shows the signed-in user's name, e-mail, coins and picture from Users/<uid>;
 * below it are the app's entries: the redeem screens (behind an interstitial), the other screens,
 * the daily check-in, the referral code, the games dialog, the offer walls and the survey wall.
 */
public class MainActivity extends AppCompatActivity {

    public FirebaseAuth auth;
    public FirebaseUser currentUser;
    public DatabaseReference usersRef;
    public TextView nameTv, emailTv, coinsTv;
    public CircleImageView profileImage;
    public Animation topAnimation, bottomAnimation, imageAnimation;
    public Dialog loadingDialog;
    public ProgressDialog progressDialog;
    /** The referrer whose code is being redeemed (ReferralRewardListener). */
    public String pendingUid;
    public String unityRewardedPlacement = "Rewarded_Android";
    public TJPlacement tapjoyPlacement;
    public AppUpdateManager appUpdateManager;
    public InterstitialAd interstitialAd;
    public com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    public View updateBar;
    /**
     * One instance per activity, so its started flag holds across repeated offer wall taps and the
     * SDK is initialised only once per screen.
     */
    public OfferWallManager offerWallManager = new OfferWallManager();
    /** The day format of Daily Check/<uid>/date. */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        auth = FirebaseAuth.getInstance();
        // Captured once; every getUid call below throws if nobody is signed in, because
        // getCurrentUser then returns null.
        currentUser = auth.getCurrentUser();
        usersRef = FirebaseDatabase.getInstance().getReference().child("Users");
        nameTv = findViewById(R.id.nameTv);
        emailTv = findViewById(R.id.emailTv);
        coinsTv = findViewById(R.id.coinsTv);
        profileImage = findViewById(R.id.profileImage);
        topAnimation = AnimationUtils.loadAnimation(this, R.anim.top);
        bottomAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom);
        imageAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_x_o);

        // The dialog is shown and made non-cancelable before the profile listener is attached, so
        // the tiles cannot be used until it is dismissed.
        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.loading_dialog);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        // addValueEventListener, not a single event: it fires with the current data and again on
        // every later change under the user's node, so the header follows coin changes.
        usersRef.child(currentUser.getUid()).addValueEventListener(new ProfileLoadListener2(this));

        // Notification channels exist only from API 26; creating a channel whose id already exists
        // changes nothing, so repeating this on each launch is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("no", "no", NotificationManager.IMPORTANCE_DEFAULT);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }

        // Both interstitials start loading now so that showAd, usually called later, finds one
        // ready; a failed load only makes showAd fall through to the next network or to
        // openScreen.
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial_id));
        interstitialAd.loadAd();
        adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        adMobInterstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
        adMobInterstitial.loadAd(new AdRequest.Builder().build());
        UnityAds.load(unityRewardedPlacement, new MainUnityAdsLoadListener(this));
        // Ayet is given the Firebase uid as its user id, so its balance results handled by
        // AyetBalanceCallback belong to the same account.
        AyetSdk.init(getApplication(), currentUser.getUid(), new AyetBalanceCallback(this));

        // The redeem screens of FragmentReblacerActivity, each behind an interstitial (showAd)
        findViewById(R.id.amazon).setOnClickListener(new OpenMainActivityListener(this));
        findViewById(R.id.luckySpin).setOnClickListener(new MainTabClickListener(this));
        findViewById(R.id.about).setOnClickListener(new MainMenuClick(this));
        findViewById(R.id.phone).setOnClickListener(new MainNavClickListener(this));
        findViewById(R.id.googlePlay).setOnClickListener(new MainShowAdListener(this));
        findViewById(R.id.freeFire).setOnClickListener(new MainMenuClickListener(this));
        findViewById(R.id.vodafoneCash).setOnClickListener(new MainActivityClickListener(this));
        findViewById(R.id.paypal).setOnClickListener(new MainMenuClickListener2(this));
        // These positions reach FragmentReblacerActivity unchanged as its "position" extra through
        // showAd and openScreen.
        findViewById(R.id.pubg).setOnClickListener(v -> showAd(this, 7));
        findViewById(R.id.we).setOnClickListener(v -> showAd(this, 10));
        findViewById(R.id.vodafone).setOnClickListener(v -> showAd(this, 11));
        findViewById(R.id.etisalat).setOnClickListener(v -> showAd(this, 12));

        // Each name is resolved relative to this package by screen, e.g. "WatchActivity" becomes
        // com.norronia.earnmoneyapp.WatchActivity.
        open(R.id.profile, "ProfileActivity");
        open(R.id.watch, "WatchActivity");
        open(R.id.redeem, "RedeemActivity");
        open(R.id.shop, "ShopActivity");
        open(R.id.settings, "SettingsActivity");
        findViewById(R.id.quiz).setOnClickListener(new QuizOpenListener(this));
        findViewById(R.id.invite).setOnClickListener(new InviteOpenListener(this));
        findViewById(R.id.referral).setOnClickListener(new OpenCodeDialogListener(this));
        findViewById(R.id.dailyCheck).setOnClickListener(v -> dailyCheck());
        // Created once and reused for every tap; when offline, the tap opens No_internet and never
        // reaches this listener.
        final GemsDialogClickListener gamesDialog = new GemsDialogClickListener(this);
        findViewById(R.id.games).setOnClickListener(v -> {
            if (isOnline()) {
                gamesDialog.onClick(v);
            } else {
                startActivity(screen("No_internet"));
            }
        });

        findViewById(R.id.ayet).setOnClickListener(new OfferwallOpenListener(this));
        findViewById(R.id.tapjoy).setOnClickListener(new TapjoyPlacementClickListener(this));
        findViewById(R.id.mylead).setOnClickListener(new MyLeadClickListener(this));
        findViewById(R.id.lootably).setOnClickListener(new OpenLootablyListener(this));
        findViewById(R.id.offerwall).setOnClickListener(new OfferwallClickListener(this));
        // The survey screen receives the same uid, so it identifies the same account as Firebase
        // and Ayet.
        findViewById(R.id.surveys).setOnClickListener(v -> startActivity(new Intent(this, SurveysWelcomeActivity.class)
                .putExtra(SurveysWelcomeActivity.EXTRA_USER_ID, currentUser.getUid())));

        // Runs on every launch, but it writes only when no record exists yet.
        createDailyCheckRecord();

        updateBar = findViewById(R.id.updateBar);
        updateBar.setOnClickListener(new MainClickListener(this));
        appUpdateManager = AppUpdateManagerFactory.create(this);
        // getAppUpdateInfo is asynchronous; ResultHandler reveals updateBar only for an update
        // that has already been downloaded, and a tap on the bar goes to MainClickListener.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new ResultHandler());
    }

    /** Shows the interstitial, whose close opens redeem screen {@code position}; with no ad ready, opens it at once. */
    public static void showAd(MainActivity activity, int position) {
        // Facebook is tried first, then AdMob, then no ad. The listener set just before show
        // carries position, so closing the ad opens that screen. loadAd runs right after show so
        // the next tap can find a fresh ad. Example: a pubg tap with neither ad loaded calls
        // openScreen(7) at once.
        if (activity.interstitialAd.isAdLoaded()) {
            activity.interstitialAd.setAdListener(new InterstitialReturnListener(activity, position));
            activity.interstitialAd.show();
            activity.interstitialAd.loadAd();
        } else if (activity.adMobInterstitial.isLoaded()) {
            activity.adMobInterstitial.setAdListener(new AdClosedListener(activity, position));
            activity.adMobInterstitial.show();
            activity.adMobInterstitial.loadAd(new AdRequest.Builder().build());
        } else {
            activity.openScreen(position);
        }
    }

    /** Opens the redeem screen that FragmentReblacerActivity shows for {@code position}. */
    public void openScreen(int position) {
        startActivity(screen("fragment.FragmentReblacerActivity").putExtra("position", position));
    }

    /** Credits coins earned on an offer wall to the user's `ads` balance, the one the Shop spends. */
    public void addCoins(final int coins) {
        // Reads ads once and writes back ads + coins, with a missing node counted as 0. For
        // example, a first credit of 25 writes 25, and ads 40 plus 25 writes 65.
        final DatabaseReference user = usersRef.child(currentUser.getUid());
        user.child("ads").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                Long ads = snapshot.getValue(Long.class);
                user.child("ads").setValue((ads == null ? 0 : ads) + coins);
            }

            // A failed read credits nothing and shows nothing to the user.
            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
    }

    /** The daily check-in: DailyCheckListener decides from Daily Check/<uid> whether today is claimed. */
    private void dailyCheck() {
        // The progress dialog cannot be cancelled and is handed to DailyCheckListener, together
        // with the shared date format and the root reference, so that listener can use it when the
        // record arrives.
        SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        dialog.setTitleText("Please Wait");
        dialog.setCancelable(false);
        dialog.show();
        DatabaseReference root = FirebaseDatabase.getInstance().getReference();
        // The current time is taken at tap time, not when the snapshot arrives.
        root.child("Daily Check").child(currentUser.getUid()).addListenerForSingleValueEvent(
                new DailyCheckListener(this, dateFormat, Calendar.getInstance().getTime(), root, dialog));
    }

    /** A new user's Daily Check record, dated yesterday, so that the first claim is today's. */
    private void createDailyCheckRecord() {
        final DatabaseReference record = FirebaseDatabase.getInstance().getReference()
                .child("Daily Check").child(currentUser.getUid());
        record.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // An existing record is never overwritten, so earlier claims are kept. On first
                // launch on day D, D-1 is written as dd-MM-yyyy, which differs from today's
                // string.
                if (!snapshot.exists()) {
                    Calendar yesterday = Calendar.getInstance();
                    // Calendar.add rolls over the month and year, so the first of a month becomes
                    // the last day of the previous month.
                    yesterday.add(Calendar.DATE, -1);
                    record.child("date").setValue(dateFormat.format(yesterday.getTime()));
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
    }

    private boolean isOnline() {
        // getActiveNetworkInfo returns null when there is no active network, hence the null check
        // before isConnected.
        NetworkInfo network = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    private void open(int viewId, final String screen) {
        findViewById(viewId).setOnClickListener(v -> startActivity(screen(screen)));
    }

    /** A screen of this app by its class name, so that this screen builds before the others. */
    private Intent screen(String name) {
        // The intent targets a class name rather than a class reference; a name that matches no
        // declared activity fails only when startActivity throws ActivityNotFoundException.
        return new Intent().setClassName(this, "com.norronia.earnmoneyapp." + name);
    }

    /** Offers the restart once Play has downloaded an update. */
    public class ResultHandler implements OnSuccessListener<AppUpdateInfo> {
        @Override
        public void onSuccess(AppUpdateInfo info) {
            // Any other status leaves the bar as it is, and nothing here hides it again.
            if (info.installStatus() == InstallStatus.DOWNLOADED) {
                updateBar.setVisibility(View.VISIBLE);
            }
        }
    }
}
