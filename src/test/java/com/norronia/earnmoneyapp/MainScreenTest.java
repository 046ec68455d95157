package com.norronia.earnmoneyapp;

import static com.norronia.earnmoneyapp.TestSupport.idle;
import static com.norronia.earnmoneyapp.TestSupport.read;
import static com.norronia.earnmoneyapp.TestSupport.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ayetstudios.publishersdk.messages.SdkUserBalance;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.firebase.auth.FirebaseAuth;
import com.norronia.earnmoneyapp.model.ProfileModel;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.listeners.AyetBalanceCallback;
import app.listeners.TapjoyPlacementListener;
import cn.pedant.SweetAlert.SweetAlertDialog;

/** The main screen's entries, each used as a user would from a signed-in start. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private String uid;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        AppUpdateManager.setUpdateDownloadedForTests(false);
    }

    /**
     * Creates an account with its Users record and signs it in. (TestSupport.signedInUser waits with
     * Tasks.await, which refuses Robolectric's main thread; the stand-in's task is already complete.)
     */
    private static String signedInUser(String name, int coins, int ads) {
        String email = name.toLowerCase() + "@example.com";
        String uid = FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1")
                .getResult().getUser().getUid();
        ProfileModel record = new ProfileModel(name, email, "device-" + name, uid);
        record.coins = coins;
        record.ads = ads;
        write("Users/" + uid, record);
        return uid;
    }

    private MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /** The intent of the next screen the activity started, or null. */
    private static Intent next(Activity activity) {
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void menuEntriesOpenTheirRedeemScreenAfterTheInterstitial() throws Exception {
        uid = signedInUser("Ann", 0, 0);
        MainActivity main = main();
        int[][] entries = {{R.id.amazon, 1}, {R.id.luckySpin, 2}, {R.id.about, 3}, {R.id.phone, 4},
                {R.id.googlePlay, 5}, {R.id.freeFire, 6}, {R.id.vodafoneCash, 8}, {R.id.paypal, 9}};
        for (int[] entry : entries) {
            main.findViewById(entry[0]).performClick();
            assertNull(shadowOf(main).peekNextStartedActivity());
            Intent intent = next(main);
            assertEquals("com.norronia.earnmoneyapp.fragment.FragmentReblacerActivity", screen(intent));
            assertEquals(entry[1], intent.getIntExtra("position", 0));
        }

        // Audience Network ad not ready: the AdMob interstitial leads to the screen instead
        main.interstitialAd = new com.facebook.ads.InterstitialAd(main, "none");
        main.findViewById(R.id.paypal).performClick();
        assertEquals(9, next(main).getIntExtra("position", 0));
    }

    @Test
    public void everyOtherScreenIsReachable() throws Exception {
        uid = signedInUser("Ann", 0, 0);
        MainActivity main = main();
        Object[][] entries = {{R.id.profile, "ProfileActivity"}, {R.id.watch, "WatchActivity"},
                {R.id.redeem, "RedeemActivity"}, {R.id.shop, "ShopActivity"}, {R.id.settings, "SettingsActivity"},
                {R.id.quiz, "QuizActivity"}, {R.id.invite, "InviteActivity"}};
        for (Object[] entry : entries) {
            main.findViewById((Integer) entry[0]).performClick();
            assertEquals("com.norronia.earnmoneyapp." + entry[1], screen(next(main)));
        }
    }

    @Test
    public void dailyCheckInPaysOncePerDayAlsoForANewUser() throws Exception {
        uid = signedInUser("Ann", 5, 0);
        assertNull(read("Daily Check/" + uid));
        MainActivity main = main();

        main.findViewById(R.id.dailyCheck).performClick();
        idle();
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Success", dialog.getTitleText());
        Map<?, ?> user = (Map<?, ?>) read("Users/" + uid);
        assertEquals(15L, user.get("coins"));
        assertEquals(2L, user.get("spins"));
        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date());
        assertEquals(today, read("Daily Check/" + uid + "/date"));

        main.findViewById(R.id.dailyCheck).performClick();
        idle();
        dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Failed", dialog.getTitleText());
        assertEquals("You have already rewarded, come back tomorrow", dialog.getContentText());
        assertEquals(15L, read("Users/" + uid + "/coins"));
    }

    private static Dialog codeDialog(MainActivity main) {
        main.findViewById(R.id.referral).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Opens the code dialog, types the code and taps the card; returns the dialog. */
    private static Dialog submitCode(MainActivity main, String code) {
        Dialog dialog = codeDialog(main);
        ((EditText) dialog.findViewById(R.id.butcode)).setText(code);
        dialog.findViewById(R.id.card_view).performClick();
        idle();
        return dialog;
    }

    @Test
    public void referralCodeRefusesAnEmptyCodeAndTheUsersOwn() throws Exception {
        uid = signedInUser("Ann", 0, 0);
        MainActivity main = main();
        submitCode(main, "");
        assertEquals(main.getString(R.string.Input_valid_code), ShadowToast.getTextOfLatestToast());
        submitCode(main, (String) read("Users/" + uid + "/referCode"));
        assertEquals(main.getString(R.string.You_cannot_input_your_own_code), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(read("Users/" + uid + "/redeemed"));
    }

    @Test
    public void referralCodeOfAnotherUserRewardsBothAndClosesTheCard() throws Exception {
        String bob = signedInUser("Bob", 0, 0);
        uid = signedInUser("Ann", 0, 0);
        MainActivity main = main();
        Dialog dialog = submitCode(main, (String) read("Users/" + bob + "/referCode"));
        TextView apply = dialog.findViewById(R.id.apply);
        assertEquals(main.getString(R.string.Please_wait), apply.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        idle();

        assertEquals(15L, read("Users/" + bob + "/referCoins"));
        assertEquals(15L, read("Users/" + uid + "/referCoins"));
        assertEquals(true, read("Users/" + uid + "/redeemed"));
        assertEquals(main.getString(R.string.Success), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        Dialog again = codeDialog(main);
        assertFalse(again.findViewById(R.id.card_view).isEnabled());
        assertEquals(main.getString(R.string.Successfully_Completed),
                ((TextView) again.findViewById(R.id.apply)).getText().toString());
    }

    @Test
    public void referralCodeThatNobodyHasCreditsNothing() throws Exception {
        uid = signedInUser("Ann", 0, 0);
        MainActivity main = main();
        Dialog dialog = submitCode(main, "NOBODY12");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        idle();
        Map<?, ?> user = (Map<?, ?>) read("Users/" + uid);
        assertEquals(0L, user.get("referCoins"));
        assertNull(user.get("redeemed"));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void gamesDialogYesOpensGamesAfterTheAdAndNoStaysHere() throws Exception {
        uid = signedInUser("Ann", 0, 0);
        MainActivity main = main();
        main.findViewById(R.id.games).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.yes).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("com.norronia.earnmoneyapp.GamesActivity", screen(next(main)));

        main.findViewById(R.id.games).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        assertNull(next(main));
    }

    @Test
    public void offlineGamesEntryShowsNoInternetWhoseRetryOpensGames() throws Exception {
        uid = signedInUser("Ann", 0, 0);
        MainActivity main = main();
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main.findViewById(R.id.games).performClick();
        Intent intent = next(main);
        assertEquals("com.norronia.earnmoneyapp.No_internet", screen(intent));

        No_internet offline = Robolectric.buildActivity(No_internet.class, intent).setup().get();
        offline.findViewById(R.id.retry).performClick();
        assertEquals("com.norronia.earnmoneyapp.GamesActivity", screen(next(offline)));
    }

    @Test
    public void offerWallsOpenFromMainAndTheirRewardsReachTheShopBalance() throws Exception {
        uid = signedInUser("Ann", 0, 4);
        MainActivity main = main();
        main.findViewById(R.id.mylead).performClick();
        assertEquals("com.norronia.earnmoneyapp.MyLeadActivity", screen(next(main)));
        main.findViewById(R.id.lootably).performClick();
        assertEquals("com.norronia.earnmoneyapp.LootablyActivity", screen(next(main)));
        assertFalse(main.progressDialog.isShowing());

        main.findViewById(R.id.tapjoy).performClick();
        idle();
        assertEquals("tapjoys", main.tapjoyPlacement.getName());
        new TapjoyPlacementListener(main).onRewardRequest(main.tapjoyPlacement, null, "coins", 6);
        idle();
        assertEquals(10L, read("Users/" + uid + "/ads"));

        main.findViewById(R.id.ayet).performClick();
        new AyetBalanceCallback(main).userBalanceChanged(new SdkUserBalance(30));
        idle();
        assertEquals(40L, read("Users/" + uid + "/ads"));
        Notification notification = shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        assertEquals(main.getString(R.string.Complete_Mission),
                notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Map<?, ?> history = (Map<?, ?>) ((Map<?, ?>) read("History Coins/" + uid)).values().iterator().next();
        assertEquals(30L, history.get("ID PUBG MOBILE"));
        assertEquals(main.getString(R.string.Successfully_Completed), history.get("status"));
    }

    @Test
    public void downloadedUpdateOffersARestartThatRelaunchesTheApp() throws Exception {
        uid = signedInUser("Ann", 0, 0);
        assertEquals(View.GONE, main().updateBar.getVisibility());

        AppUpdateManager.setUpdateDownloadedForTests(true);
        MainActivity main = main();
        assertEquals(View.VISIBLE, main.updateBar.getVisibility());
        main.updateBar.performClick();
        idle();
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(splash_own.class.getName(), screen(restart));
    }
}
