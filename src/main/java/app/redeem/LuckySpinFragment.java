/*
 * Hosts the lucky-spin wheel: it builds the wheel slices, wires the spin, watch-ad and profile
 * listeners, and enforces a four-hour cooldown between spins. The cooldown lives in millisLeft,
 * endTime and timerRunning. startCountdown ticks millisLeft down and points the play button at
 * showCountdownDialog until it finishes. onStop saves these fields and the click counters, and
 * onStart reads them back and resumes from the saved end time.
 */
package app.redeem;

import app.util.AppUtils;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.spin.WheelView;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.earn.money.redeem.SpinResultListener;
import app.model.LabeledCount;
import app.picker.ThemeHelper;

public class LuckySpinFragment extends Fragment {
    /**
     * Wheel slices in display order, filled in onViewCreated and passed to wheelView.setData.
     */
    public List<LabeledCount> spinItems = new ArrayList<LabeledCount>();
    public WheelView wheelView;
    public Button playButton;
    public Button watchButton;

    // Firebase
    public FirebaseUser user;
    public TextView coinsText;
    public DatabaseReference usersRef;

    public InterstitialAd interstitialAd;
    public RewardedVideoAd rewardedVideoAd;
    /**
     * True while a cooldown is counting down; saved as "timerunning" so a restart can resume it.
     */
    public boolean timerRunning;
    /**
     * Remaining cooldown in milliseconds; updated on every tick and reset to four hours,
     * 14,400,000 ms, whenever no cooldown is running.
     */
    public long millisLeft;
    /**
     * Wall-clock time in milliseconds at which the cooldown ends; onStart subtracts the current
     * time from it to get what is left.
     */
    public long endTime;

    public int spinsLeft;
    public BannerView bannerView;
    public AdView bannerAdView;
    public String bannerPlacementId = "Banner_Android";
    public String rewardedPlacementId = "Rewarded_Android";

    /**
     * Click counters with no logic here; onStart loads them from "MyPreferences" under "click" and
     * "click2", defaulting to 0, and onStop writes them back.
     */
    public int clickCount = 0;
    public int secondClickCount = 0;


    /**
     * Opens a non-cancelable, untitled, centered dialog and starts a one-second
     * CountdownDisplayTimer as long as the current millisLeft, which fills the dialog's time
     * fields and closes it at the end. Each call builds a new dialog and timer.
     */
    public static void showCountdownDialog(LuckySpinFragment luckySpinFragment) {
        Dialog dialog = new Dialog(luckySpinFragment.getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_countdown);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getAttributes().windowAnimations = R.style.DialogAnimation;
        Button okButton = dialog.findViewById(R.id.Okey);
        TextView hourText = dialog.findViewById(R.id.hour);
        TextView minuteText = dialog.findViewById(R.id.mintue);
        TextView secondText = dialog.findViewById(R.id.second);
        okButton.setOnClickListener(new DismissDialogListener3(luckySpinFragment, dialog));
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only the timer's length comes from this snapshot; the digits shown on each tick are read
        // from the live millisLeft, which the fragment's own countdown keeps updating.
        long startTime = luckySpinFragment.millisLeft;
        CountdownDisplayTimer dialogCountdown = new CountdownDisplayTimer(luckySpinFragment, startTime, 1000, hourText, minuteText, secondText, dialog);
        dialogCountdown.start();
        dialog.show();
    }

    public final void startCountdown() {
        // The absolute end is recorded before ticking so onStop can save it and onStart can
        // rebuild the remainder after a restart.
        endTime = System.currentTimeMillis() + millisLeft;
        new CountDownTimer(millisLeft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                millisLeft = millisUntilFinished;
                // During the cooldown, play taps open the countdown dialog instead of spinning;
                // the listener is reassigned on every tick.
                playButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showCountdownDialog(LuckySpinFragment.this);
                    }
                });
            }

            @Override
            public void onFinish() {
                timerRunning = false;
                // Back to idle: the next cooldown is a full 4 × 60 × 60 × 1000 = 14,400,000 ms and
                // play spins the wheel again.
                millisLeft = (4 * 60 * 60 * 1000);
                playButton.setOnClickListener(new SpinButtonListener(LuckySpinFragment.this));
            }
        }.start();

        timerRunning = true;
        // The timer above already took the earlier millisLeft as its length, so this value does
        // not change it; the first onTick replaces it with the real remainder.
        millisLeft = (4 * 60 * 60 * 1000);
    }

    /** The activity that hosts this fragment. */
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    /**
     * Each call replaces rewardedVideoAd with a fresh instance and starts loading it, with
     * SpinRewardAdListener receiving its events.
     */
    public final void loadRewardedVideo() {
        rewardedVideoAd = new RewardedVideoAd(getContext(), getString(R.string.fb_rewarded_id));
        RewardedVideoAdListener rewardedVideoAdListener = new SpinRewardAdListener(this);
        rewardedVideoAd.loadAd(
                rewardedVideoAd.buildLoadAdConfig()
                        .withAdListener(rewardedVideoAdListener)
                        .build());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (ThemeHelper.isNightMode(getLifecycleActivity().getApplicationContext())){
            ThemeHelper.applyDarkTheme(getLifecycleActivity());
        }
        else {
            ThemeHelper.applyLightTheme(getLifecycleActivity());
        }
        return inflater.inflate(R.layout.fragment_lucky_spin, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        SharedPreferences prefs = getLifecycleActivity().getSharedPreferences("pref", Context.MODE_PRIVATE);
        millisLeft = prefs.getLong("millisleft", (long) (4 * 60 * 60 * 1000));
        timerRunning = prefs.getBoolean("timerunning", false);
        millisLeft = (4 * 60 * 60 * 1000);
        // With a saved cooldown the remainder is endTime minus now: endTime 9,000,000 at now
        // 3,000,000 leaves 6,000,000 ms and the countdown resumes. A negative remainder means it
        // expired while stopped, so the state returns to idle with four hours.
        if (timerRunning) {
            endTime = prefs.getLong("endTime", 0);
            millisLeft = endTime - System.currentTimeMillis();
            if (millisLeft < 0) {
                millisLeft = 0;
                timerRunning = false;
                millisLeft = (4 * 60 * 60 * 1000);
            } else {
                startCountdown();
            }
        }


        SharedPreferences clickPrefs = getLifecycleActivity().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        secondClickCount = clickPrefs.getInt("click2", 0);
        clickCount = clickPrefs.getInt("click", 0);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saves the cooldown state that onStart reads back; apply() writes to disk in the
        // background.
        SharedPreferences prefs = getLifecycleActivity().getSharedPreferences("pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("millisleft", millisLeft);
        editor.putBoolean("timerunning", timerRunning);
        editor.putLong("endTime", endTime);
        editor.apply();
        SharedPreferences clickPrefs = getLifecycleActivity().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor clickEditor = clickPrefs.edit();
        clickEditor.putInt("click2", secondClickCount);
        clickEditor.putInt("click", clickCount);
        // commit() writes the counters synchronously, before onStop returns.
        clickEditor.commit(); // apply changes
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // toolbar
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        ((AppCompatActivity) getLifecycleActivity()).setSupportActionBar(toolbar);
        if (((AppCompatActivity) getLifecycleActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) getLifecycleActivity()).getSupportActionBar().setTitle("Lucky Spin");
        }

        playButton = view.findViewById(R.id.playBtn);
        wheelView = view.findViewById(R.id.wheelView);
        coinsText = view.findViewById(R.id.coinsTv);
        watchButton = view.findViewById(R.id.watchBtn);

        // Firebase
        user = FirebaseAuth.getInstance().getCurrentUser();
        usersRef = AppUtils.getReference("Users");

        // The interstitial is created and preloaded only when a context is available; otherwise
        // interstitialAd stays null.
        if (getContext() != null) {
            interstitialAd = new InterstitialAd(getContext(), getString(R.string.fb_interstitial_id));
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().build());
        }

        loadRewardedVideo();

        // Load Profile
        Query userRef = usersRef.child(user.getUid());
        userRef.addValueEventListener(new SpinLoadCallback(this));

        // Wheel items
        LabeledCount wheelItem1 = new LabeledCount();
        wheelItem1.label = "0";
        wheelItem1.count = -3104;

        LabeledCount wheelItem2 = AppUtils.addSlice(spinItems, wheelItem1);
        wheelItem2.label = "5";
        wheelItem2.count = -8014;

        LabeledCount wheelItem3 = AppUtils.addSlice(spinItems, wheelItem2);
        wheelItem3.label = "3";
        wheelItem3.count = -13184;

        LabeledCount wheelItem4 = AppUtils.addSlice(spinItems, wheelItem3);
        wheelItem4.label = "8";
        wheelItem4.count = -3104;

        LabeledCount wheelItem5 = AppUtils.addSlice(spinItems, wheelItem4);
        wheelItem5.label = "7";
        wheelItem5.count = -8014;

        LabeledCount wheelItem6 = AppUtils.addSlice(spinItems, wheelItem5);
        wheelItem6.label = "15";
        wheelItem6.count = -13184;

        LabeledCount wheelItem7 = AppUtils.addSlice(spinItems, wheelItem6);
        wheelItem7.label = "16";
        wheelItem7.count = -3104;

        LabeledCount wheelItem8 = AppUtils.addSlice(spinItems, wheelItem7);
        wheelItem8.label = "10";
        wheelItem8.count = -8014;

        LabeledCount wheelItem9 = AppUtils.addSlice(spinItems, wheelItem8);
        wheelItem9.label = "12";
        wheelItem9.count = -13184;


        LabeledCount wheelItem10 = AppUtils.addSlice(spinItems, wheelItem9);
        wheelItem10.label = "0";
        wheelItem10.count = -3104;


        LabeledCount wheelItem11 = AppUtils.addSlice(spinItems, wheelItem10);
        wheelItem11.label = "18";
        wheelItem11.count = -8014;


        LabeledCount wheelItem12 = AppUtils.addSlice(spinItems, wheelItem11);
        wheelItem12.label = "20";
        wheelItem12.count = -13184;

        // The twelfth slice has no successor passed to addSlice, so it is added directly.
        spinItems.add(wheelItem12);

        wheelView.setData(spinItems);
        Random random = new Random();
        // nextInt(10) gives 0 to 9, so the wheel turns between 15 and 24 rounds; for example, 7
        // gives 22.
        int round = random.nextInt(10) + 15;
        wheelView.setRound(round);
        wheelView.setLuckyRoundItemSelectedListener(new SpinResultListener(this));

        // Default play action; startCountdown swaps it for the countdown dialog while a cooldown
        // runs, and the timer's onFinish restores a new SpinButtonListener.
        playButton.setOnClickListener(new SpinButtonListener(this));
        watchButton.setOnClickListener(new SpinAdClickListener(this));

        bannerAdView = new AdView(getContext(), getString(R.string.fb_banner_id), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout) view.findViewById(R.id.banner_container);
        adContainer.addView(bannerAdView);
        bannerAdView.loadAd();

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
}
