/*
 * Drives the signed-in main screen under Robolectric and checks where each entry leads: the redeem
 * entries open FragmentReblacerActivity with their own position number, the other entries open
 * their screens, and the surveys entry passes the user id. It also covers the daily check-in
 * reward and its once-a-day limit, the referral-code dialog with its refusals and shared reward,
 * the games dialog and its offline route, the offer walls and the restart offered for a downloaded
 * update. Every test starts from TestSupport.reset(), then creates a user with signedInUser and
 * launches MainActivity. Database effects are checked through read paths such as
 * "Users/<uid>/coins".
 */
package com.norronia.earnmoneyapp;

import static com.norronia.earnmoneyapp.TestSupport.alert;
import static com.norronia.earnmoneyapp.TestSupport.follow;
import static com.norronia.earnmoneyapp.TestSupport.idle;
import static com.norronia.earnmoneyapp.TestSupport.idleFor;
import static com.norronia.earnmoneyapp.TestSupport.launch;
import static com.norronia.earnmoneyapp.TestSupport.nextIntent;
import static com.norronia.earnmoneyapp.TestSupport.nextScreen;
import static com.norronia.earnmoneyapp.TestSupport.read;
import static com.norronia.earnmoneyapp.TestSupport.signedInUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norronia.earnmoneyapp.fragment.FragmentReblacerActivity;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.wannads.sdk.SurveysWelcomeActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** The main screen's entries, each used as a user would from a signed-in start. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Id of the signed-in user that the current test created. Each test sets it before launching,
     * so database paths and intent extras can be checked against it.
     */
    private String uid;

    /**
     * Runs before every test. It clears what TestSupport keeps between tests and turns the
     * downloaded-update flag off, so only the update test sees the restart bar.
     */
    @Before
    public void setUp() {
        TestSupport.reset();
        AppUpdateManager.setUpdateDownloadedForTests(false);
    }

    @Test
    public void menuEntriesOpenTheirRedeemScreenAfterTheInterstitial() {
        // Each row of the table below pairs a menu entry with the "position" extra its redeem
        // screen should get, for example the amazon entry with 1 and the etisalat entry with 12.
        uid = signedInUser("Ann", 0, 0);
        MainActivity main = launch(MainActivity.class);
        int[][] entries = {{R.id.amazon, 1}, {R.id.luckySpin, 2}, {R.id.about, 3}, {R.id.phone, 4},
                {R.id.googlePlay, 5}, {R.id.freeFire, 6}, {R.id.pubg, 7}, {R.id.vodafoneCash, 8}, {R.id.paypal, 9},
                {R.id.we, 10}, {R.id.vodafone, 11}, {R.id.etisalat, 12}};
        for (int[] entry : entries) {
            main.findViewById(entry[0]).performClick();
            // Right after the click no activity is queued yet. The redeem screen must start only
            // later, after what nextIntent lets run, so a screen started straight from the click
            // would fail here.
            assertNull(shadowOf(main).peekNextStartedActivity());
            Intent intent = nextIntent(main);
            assertEquals(FragmentReblacerActivity.class.getName(), intent.getComponent().getClassName());
            // The position extra defaults to 0 when it is missing. None of the expected positions
            // is 0, so a missing extra fails the check.
            assertEquals(entry[1], intent.getIntExtra("position", 0));
        }

        // Audience Network ad not ready: the AdMob interstitial leads to the screen instead
        main.interstitialAd = new com.facebook.ads.InterstitialAd(main, "none");
        // This is the same paypal entry as in the loop, and it should still lead to position 9
        // along the other ad path.
        main.findViewById(R.id.paypal).performClick();
        assertEquals(9, nextIntent(main).getIntExtra("position", 0));
    }

    @Test
    public void everyOtherScreenIsReachable() {
        uid = signedInUser("Ann", 0, 0);
        MainActivity main = launch(MainActivity.class);
        // Each row pairs a main-screen entry with the activity class that nextScreen should report
        // after the click.
        Object[][] entries = {{R.id.profile, ProfileActivity.class}, {R.id.watch, WatchActivity.class},
                {R.id.redeem, RedeemActivity.class}, {R.id.shop, ShopActivity.class}, {R.id.settings, SettingsActivity.class},
                {R.id.quiz, QuizActivity.class}, {R.id.invite, InviteActivity.class}};
        for (Object[] entry : entries) {
            main.findViewById((Integer) entry[0]).performClick();
            assertEquals(entry[1], nextScreen(main));
        }
        main.findViewById(R.id.surveys).performClick();
        Intent surveys = nextIntent(main);
        assertEquals(SurveysWelcomeActivity.class.getName(), surveys.getComponent().getClassName());
        // The surveys welcome screen gets the signed-in uid as its EXTRA_USER_ID, so the survey
        // wall works for the same user.
        assertEquals(uid, surveys.getStringExtra(SurveysWelcomeActivity.EXTRA_USER_ID));
    }

    @Test
    public void dailyCheckInPaysOncePerDayAlsoForANewUser() {
        // The user starts with 5 coins and has no "Daily Check" record, which is the new-user case
        // named by the test.
        uid = signedInUser("Ann", 5, 0);
        assertNull(read("Daily Check/" + uid));
        MainActivity main = launch(MainActivity.class);

        main.findViewById(R.id.dailyCheck).performClick();
        idle();
        assertEquals("Success", alert().getTitleText());
        Map<?, ?> user = (Map<?, ?>) read("Users/" + uid);
        // One check-in adds 10 coins (5 + 10 = 15), sets spins to 2 and stores today's date under
        // the user's "Daily Check" node.
        assertEquals(15L, user.get("coins"));
        assertEquals(2L, user.get("spins"));
        // The date is built with the same dd-MM-yyyy pattern and US locale that the stored value
        // is expected to use.
        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date());
        assertEquals(today, read("Daily Check/" + uid + "/date"));

        main.findViewById(R.id.dailyCheck).performClick();
        idle();
        // A second tap on the same day shows the Failed alert and leaves coins at 15, because the
        // stored date already matches today.
        assertEquals("Failed", alert().getTitleText());
        assertEquals("You have already rewarded, come back tomorrow", alert().getContentText());
        assertEquals(15L, read("Users/" + uid + "/coins"));
    }

    /**
     * Taps the referral entry, lets the main looper run so the dialog appears, and returns the
     * latest dialog. Later calls return a new dialog built with the user's current state.
     */
    private static Dialog codeDialog(MainActivity main) {
        main.findViewById(R.id.referral).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Opens the code dialog, types the code and taps the card; returns the dialog. */
    private static Dialog submitCode(MainActivity main, String code) {
        // The code is typed into the butcode field and sent by tapping card_view; idle() then lets
        // the click's handlers run.
        Dialog dialog = codeDialog(main);
        ((EditText) dialog.findViewById(R.id.butcode)).setText(code);
        dialog.findViewById(R.id.card_view).performClick();
        idle();
        return dialog;
    }

    @Test
    public void referralCodeRefusesAnEmptyCodeAndTheUsersOwn() {
        uid = signedInUser("Ann", 0, 0);
        MainActivity main = launch(MainActivity.class);
        submitCode(main, "");
        // An empty code is refused with the Input_valid_code toast.
        assertEquals(main.getString(R.string.Input_valid_code), ShadowToast.getTextOfLatestToast());
        // The user's own referCode is refused with its own toast.
        submitCode(main, (String) read("Users/" + uid + "/referCode"));
        assertEquals(main.getString(R.string.You_cannot_input_your_own_code), ShadowToast.getTextOfLatestToast());
        // Three seconds pass before the check, so any delayed step after the refusal has run. The
        // user still has no "redeemed" flag.
        idleFor(Duration.ofSeconds(3));
        assertNull(read("Users/" + uid + "/redeemed"));
    }

    @Test
    public void referralCodeOfAnotherUserRewardsBothAndClosesTheCard() {
        // Bob is created first so that his referCode exists when Ann enters it.
        String bob = signedInUser("Bob", 0, 0);
        uid = signedInUser("Ann", 0, 0);
        MainActivity main = launch(MainActivity.class);
        Dialog dialog = submitCode(main, (String) read("Users/" + bob + "/referCode"));
        TextView apply = dialog.findViewById(R.id.apply);
        // Right after the tap the apply label reads Please_wait. The reward is only written after
        // the delay that idleFor runs out below.
        assertEquals(main.getString(R.string.Please_wait), apply.getText().toString());
        idleFor(Duration.ofSeconds(3));
        idle();

        // Both users get 15 referCoins, only the user who entered the code is marked redeemed, and
        // the dialog closes.
        assertEquals(15L, read("Users/" + bob + "/referCoins"));
        assertEquals(15L, read("Users/" + uid + "/referCoins"));
        assertEquals(true, read("Users/" + uid + "/redeemed"));
        assertEquals(main.getString(R.string.Success), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        // Reopening the dialog after a redeemed code shows the card disabled and labelled
        // Successfully_Completed, so a second code can't be entered.
        Dialog again = codeDialog(main);
        assertFalse(again.findViewById(R.id.card_view).isEnabled());
        assertEquals(main.getString(R.string.Successfully_Completed),
                ((TextView) again.findViewById(R.id.apply)).getText().toString());
    }

    @Test
    public void referralCodeThatNobodyHasCreditsNothing() {
        uid = signedInUser("Ann", 0, 0);
        MainActivity main = launch(MainActivity.class);
        // "NOBODY12" is a code that no user has. After the wait, referCoins stays 0, redeemed
        // stays unset and the dialog remains open.
        Dialog dialog = submitCode(main, "NOBODY12");
        idleFor(Duration.ofSeconds(3));
        idle();
        Map<?, ?> user = (Map<?, ?>) read("Users/" + uid);
        assertEquals(0L, user.get("referCoins"));
        assertNull(user.get("redeemed"));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void gamesDialogYesOpensGamesAfterTheAdAndNoStaysHere() {
        uid = signedInUser("Ann", 0, 0);
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.games).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The yes button closes the dialog and leads to GamesActivity, while no closes it and
        // starts nothing.
        dialog.findViewById(R.id.yes).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(GamesActivity.class, nextScreen(main));

        main.findViewById(R.id.games).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        assertNull(nextIntent(main));
    }

    @Test
    public void offlineGamesEntryShowsNoInternetWhoseRetryOpensGames() {
        uid = signedInUser("Ann", 0, 0);
        MainActivity main = launch(MainActivity.class);
        // With no active network info the connectivity check reports offline, so the games entry
        // goes to No_internet instead of the games dialog.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main.findViewById(R.id.games).performClick();
        No_internet offline = follow(main, No_internet.class);
        // The retry button on the offline screen goes on to GamesActivity.
        offline.findViewById(R.id.retry).performClick();
        assertEquals(GamesActivity.class, nextScreen(offline));
    }

    @Test
    public void offerWallsOpenFromMain() {
        uid = signedInUser("Ann", 0, 0);
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.mylead).performClick();
        assertEquals(MyLeadActivity.class, nextScreen(main));
        main.findViewById(R.id.lootably).performClick();
        assertEquals(LootablyActivity.class, nextScreen(main));
        // After both offer walls have been opened, the progress dialog must no longer be showing.
        assertFalse(main.progressDialog.isShowing());
    }

    @Test
    public void downloadedUpdateOffersARestartThatRelaunchesTheApp() {
        uid = signedInUser("Ann", 0, 0);
        // A launch without a downloaded update keeps the update bar hidden.
        assertEquals(View.GONE, launch(MainActivity.class).updateBar.getVisibility());

        // The flag is set before the second launch because the bar's visibility is checked right
        // after launch.
        AppUpdateManager.setUpdateDownloadedForTests(true);
        MainActivity main = launch(MainActivity.class);
        assertEquals(View.VISIBLE, main.updateBar.getVisibility());
        main.updateBar.performClick();
        idle();
        // The relaunch is read from the application's started activities rather than from main's,
        // and it is expected to be SplashScreen.
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashScreen.class.getName(), restart.getComponent().getClassName());
    }
}
