/*
 * Tests the coin-earning games: the LuckySpinFragment wheel with its spin counter, video reward
 * and cooldown, the LuckySpinActivity reached from GamesActivity, and ScratchActivity's paid card.
 * Every test starts from a reset with one signed-in user whose uid the helpers use to read
 * Users/<uid> fields and History Coins/<uid> entries. Prizes are never predicted. After fake time
 * runs the spin animation out, sliceAtPointer reads which slice lies under the pointer from the
 * wheel's final rotation, and the test expects exactly that slice's label to be paid. Randomness
 * in the wheel therefore never makes the tests flaky.
 */
package com.norronia.earnmoneyapp;

import static com.norronia.earnmoneyapp.TestSupport.idle;
import static com.norronia.earnmoneyapp.TestSupport.idleFor;
import static com.norronia.earnmoneyapp.TestSupport.launch;
import static com.norronia.earnmoneyapp.TestSupport.nextScreen;
import static com.norronia.earnmoneyapp.TestSupport.onlyChild;
import static com.norronia.earnmoneyapp.TestSupport.read;
import static com.norronia.earnmoneyapp.TestSupport.signedInUser;
import static com.norronia.earnmoneyapp.TestSupport.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.unity3d.ads.UnityAds;

import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.listeners.PointsService;
import app.listeners.PrefsUtil;
import app.redeem.LuckySpinFragment;
import app.redeem.SpinAdShowListener;

/** The lucky spin fragment, the games hub's lucky spin screen and the scratch card. */
@RunWith(RobolectricTestRunner.class)
public class SpinScratchTest {

    /**
     * Uid of the user signed in before each test; every database path the helpers read sits under
     * it.
     */
    private String uid;

    @Before
    public void signIn() {
        TestSupport.reset();
        // The tests read these back as coins 40 and ads 30: the fragment shows "40", and the spin
        // screen shows "30" and credits the ads field.
        uid = signedInUser("Sam", 40, 30);
    }

    /** The fragment in a screen without an action bar, as its host shows it. */
    private static LuckySpinFragment spinFragment() {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme has to be set before setup creates the views, because the fragment's host
        // shows no action bar.
        host.get().setTheme(R.style.AppTheme_NoActionBar);
        host.setup();
        LuckySpinFragment fragment = new LuckySpinFragment();
        // commitNow attaches the fragment synchronously, and idle then delivers the database
        // reads, so the coin and spin texts are filled before any assert.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    /** The 0-based slice under the pointer at the top, from the wheel's rotation (slices run clockwise from 3 o'clock). */
    private static int sliceAtPointer(View wheel, int slices) {
        // The pointer sits at 270 degrees, measured clockwise from 3 o'clock. Java's % keeps the
        // sign, so 360 is added and % applied again to land in 0..359. For example, rotation 300
        // gives 270-300 = -30, then -30+360 = 330, and 330/30 = slice 11. Rotation 0 gives 270/30
        // = slice 9.
        float angle = ((270 - wheel.getRotation()) % 360 + 360) % 360;
        // 360 / slices is integer division, 30 degrees for 12 slices, and the cast truncates, so
        // any angle inside a slice maps to its index.
        return (int) (angle / (360 / slices));
    }

    private int historyCount() {
        Object history = read("History Coins/" + uid);
        // A user with no history node yet counts as zero entries rather than failing the cast.
        return history == null ? 0 : ((Map<?, ?>) history).size();
    }

    private long number(String field) {
        return TestSupport.number("Users/" + uid + "/" + field);
    }

    @Test
    public void spinWithSpinsLeftPaysTheSliceAtThePointer() {
        write("Users/" + uid + "/spins", 5);
        LuckySpinFragment fragment = spinFragment();
        assertEquals("40", fragment.coinsText.getText().toString());
        assertEquals("Spin The Wheel   5", fragment.playButton.getText().toString());

        fragment.playButton.performClick();
        // The button stays disabled while the wheel turns, so a second tap cannot start another
        // spin. Three seconds of fake time let the animation end and the payout run.
        assertFalse(fragment.playButton.isEnabled());
        idleFor(Duration.ofSeconds(3));

        int slice = sliceAtPointer(fragment.wheelView.wheel, 12);
        String prize = fragment.spinItems.get(slice).label;
        // Slice labels are numeric strings, and the payout adds exactly that number to the
        // starting 40 coins while spending one of the five spins.
        assertEquals(40 + Integer.parseInt(prize), number("coins"));
        assertEquals(4, number("spins"));
        // The spin writes its prize to the history entry as the label text, so it is compared as a
        // String. The scratch card writes a number instead.
        assertEquals(prize, onlyChild("History Coins/" + uid).get("ID PUBG MOBILE"));
        assertEquals("Coins added", ShadowToast.getTextOfLatestToast());
        assertTrue(fragment.playButton.isEnabled());
        assertEquals("Spin The Wheel   4", fragment.playButton.getText().toString());
    }

    @Test
    public void noSpinsLeftRefusesAndOffersTheVideo() {
        LuckySpinFragment fragment = spinFragment();
        fragment.playButton.performClick();
        idleFor(Duration.ofSeconds(3));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.Watch_video_to_get_more_spins),
                ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, fragment.watchButton.getVisibility());
        assertFalse(fragment.playButton.isEnabled());
        assertEquals(40, number("coins"));
        assertEquals(0, number("spins"));
        assertEquals(0, historyCount());
    }

    @Test
    public void watchedVideoAddsASpin() {
        LuckySpinFragment fragment = spinFragment();
        fragment.playButton.performClick();
        // The watch button only appears after the refused spin. idle lets the rewarded video
        // complete, which adds one spin and enables playing again.
        fragment.watchButton.performClick();
        idle();
        assertEquals(1, number("spins"));
        assertTrue(fragment.playButton.isEnabled());
        assertEquals("Spin The Wheel   1", fragment.playButton.getText().toString());
    }

    @Test
    public void skippedVideoAddsNoSpin() {
        LuckySpinFragment fragment = spinFragment();
        // Calls the ad listener directly with SKIPPED, as the ad SDK would after a skipped video;
        // only a completed view may add a spin.
        new SpinAdShowListener(fragment)
                .onUnityAdsShowComplete(fragment.rewardedPlacementId, UnityAds.UnityAdsShowCompletionState.SKIPPED);
        idle();
        assertEquals(0, number("spins"));
    }

    @Test
    public void everyTenthSpinStartsAFourHourCooldownThatEnds() {
        // Twenty spins leave ten after the loop, so it is the cooldown, not an empty counter, that
        // blocks the next spin.
        write("Users/" + uid + "/spins", 20);
        LuckySpinFragment fragment = spinFragment();
        for (int spin = 1; spin <= 10; spin++) {
            fragment.playButton.performClick();
            // targetIndex is read right after the click, before the animation runs, so every one
            // of the ten draws is checked against the weighted range.
            int position = fragment.wheelView.wheel.targetIndex;
            // Weighted table: positions 1 to 12, never 8 (the "10" slice).
            assertTrue(position >= 1 && position <= 12 && position != 8);
            idleFor(Duration.ofSeconds(3));
        }
        assertEquals(10, number("spins"));

        // The tenth spin opens a countdown. A little under four hours remain after the animation,
        // so hours read 03 and minutes 59.
        Dialog countdown = ShadowDialog.getLatestDialog();
        assertTrue(countdown.isShowing());
        assertEquals("03", ((TextView) countdown.findViewById(R.id.hour)).getText().toString());
        assertEquals("59", ((TextView) countdown.findViewById(R.id.mintue)).getText().toString());
        countdown.findViewById(R.id.Okey).performClick();
        assertFalse(countdown.isShowing());

        // While cooling down the button only shows the time left.
        fragment.playButton.performClick();
        idleFor(Duration.ofSeconds(3));
        // The spin count is unchanged, which proves that a click during the cooldown spends
        // nothing and only reopens the countdown.
        assertEquals(10, number("spins"));
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());

        // Four hours of fake time end the cooldown: the dialog closes by itself, timerRunning
        // clears, and the next spin is charged again, taking spins from 10 to 9.
        idleFor(Duration.ofHours(4));
        assertFalse(again.isShowing());
        assertFalse(fragment.timerRunning);
        fragment.playButton.performClick();
        idleFor(Duration.ofSeconds(3));
        assertEquals(9, number("spins"));
    }

    @Test
    public void gamesHubOpensTheSpinScreenAfterAnAdAndTheScratchCard() {
        // Both lucky spin entries lead to the same LuckySpinActivity, and the scratch entry leads
        // to ScratchActivity; nextScreen reads each started screen in turn.
        GamesActivity games = Robolectric.buildActivity(GamesActivity.class).setup().get();
        games.findViewById(R.id.lucky_spin).performClick();
        assertEquals(LuckySpinActivity.class, nextScreen(games));
        games.findViewById(R.id.lucky_spin2).performClick();
        assertEquals(LuckySpinActivity.class, nextScreen(games));
        games.findViewById(R.id.scratch).performClick();
        assertEquals(ScratchActivity.class, nextScreen(games));
    }

    @Test
    public void spinScreenClaimsThePrizeAtThePointerIntoAds() {
        LuckySpinActivity spin = launch(LuckySpinActivity.class);
        assertEquals("30", spin.coinsText.getText().toString());

        spin.findViewById(R.id.spin).performClick();
        // This screen's animation needs four seconds, longer than the fragment's three.
        idleFor(Duration.ofSeconds(4));
        String prize = LuckySpinActivity.PRIZES[sliceAtPointer(spin.wheelView.wheel, 12)];
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("You won " + prize + " coins",
                ((TextView) result.findViewById(R.id.prize)).getText().toString());

        // Claiming credits the ads field, so it ends at 30 plus the prize, while coins stay at 40.
        // The shown balance follows ads.
        result.findViewById(R.id.claim).performClick();
        idle();
        assertFalse(result.isShowing());
        assertEquals(30 + Integer.parseInt(prize), number("ads"));
        assertEquals(40, number("coins"));
        assertEquals(prize, onlyChild("History Coins/" + uid).get("ID PUBG MOBILE"));
        assertEquals("Coins added successfully!", ShadowToast.getTextOfLatestToast());
        assertEquals(String.valueOf(30 + Integer.parseInt(prize)), spin.coinsText.getText().toString());
    }

    @Test
    public void spinScreenWaitsFourHoursBetweenSpins() {
        LuckySpinActivity spin = Robolectric.buildActivity(LuckySpinActivity.class).setup().get();
        spin.findViewById(R.id.spin).performClick();
        idleFor(Duration.ofSeconds(4));
        // Remembers where the wheel stopped, so the blocked second spin can be shown not to have
        // moved it.
        int stop = spin.degree;
        ShadowDialog.getLatestDialog().dismiss();

        spin.findViewById(R.id.spin).performClick();
        idleFor(Duration.ofSeconds(2));
        Dialog countdown = ShadowDialog.getLatestDialog();
        assertEquals("03", ((TextView) countdown.findViewById(R.id.hour)).getText().toString());
        assertEquals("59", ((TextView) countdown.findViewById(R.id.mintue)).getText().toString());
        assertEquals(stop, spin.degree);
        countdown.findViewById(R.id.Okey).performClick();
        assertFalse(countdown.isShowing());

        idleFor(Duration.ofHours(4));
        // getBoolean defaults to true here, so reading false proves that the four-hour wait stored
        // false under "btn".
        assertFalse(spin.getSharedPreferences("pref_time", 0).getBoolean("btn", true));
        spin.findViewById(R.id.spin).performClick();
        idleFor(Duration.ofSeconds(4));
        // The dialog after this spin has a claim button, so it is a new prize dialog and not the
        // countdown again.
        assertNotEquals(countdown, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.claim) != null);
    }

    @Test
    public void scratchedCardPaysItsCoinsOnce() {
        Application app = RuntimeEnvironment.getApplication();
        // PrefsUtil stores points as strings, so 25 points are set and later read back as text.
        PrefsUtil.setPoints(app, "user_points", "25");
        ScratchActivity scratch = launch(ScratchActivity.class);
        assertEquals("10", ((TextView) scratch.findViewById(R.id.cost)).getText().toString());
        assertEquals("25", scratch.pointsText.getText().toString());
        assertEquals("40", scratch.coinsView.getText().toString());

        // The card costs its points; the ad that follows closes the offer.
        Dialog offer = ShadowDialog.getLatestDialog();
        // Paying deducts the card's cost of 10, so 25 becomes 15. The new total is stored, shown,
        // and sent to PointsService as the "points" extra.
        offer.findViewById(R.id.pay).performClick();
        assertEquals("15", PrefsUtil.getPoints(app, "user_points"));
        assertEquals("15", scratch.pointsText.getText().toString());
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(PointsService.class.getName(), service.getComponent().getClassName());
        assertEquals("15", service.getStringExtra("points"));
        // The offer stays open until the ad that follows payment has run; idle lets it finish and
        // close the dialog.
        idle();
        assertFalse(offer.isShowing());

        View cover = scratch.findViewById(R.id.cover);
        // The first tap on the cover reveals reward, hides the cover, adds reward to the 40 coins
        // and writes one history entry holding it as a number.
        cover.performClick();
        idle();
        int reward = scratch.reward;
        assertEquals(String.valueOf(reward), ((TextView) scratch.findViewById(R.id.prize)).getText().toString());
        assertEquals(View.GONE, cover.getVisibility());
        assertEquals(40 + reward, number("coins"));
        assertEquals(reward, ((Number) onlyChild("History Coins/" + uid).get("ID PUBG MOBILE")).intValue());
        assertEquals(String.valueOf(40 + reward), scratch.coinsView.getText().toString());

        // A second tap must pay nothing more: coins stay at 40 plus reward and history keeps a
        // single entry.
        cover.performClick();
        idle();
        assertEquals(40 + reward, number("coins"));
        assertEquals(1, historyCount());
    }

    @Test
    public void scratchOfferClosesAfterTheAdWithoutCharging() {
        Application app = RuntimeEnvironment.getApplication();
        PrefsUtil.setPoints(app, "user_points", "25");
        ScratchActivity scratch = Robolectric.buildActivity(ScratchActivity.class).setup().get();
        Dialog offer = ShadowDialog.getLatestDialog();
        // Watching instead of paying keeps the offer open only until the ad ends. No points are
        // charged and no PointsService is started.
        offer.findViewById(R.id.watch).performClick();
        assertTrue(offer.isShowing());
        idle();
        assertFalse(offer.isShowing());
        assertEquals("25", PrefsUtil.getPoints(app, "user_points"));
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals("25", scratch.pointsText.getText().toString());
    }

    @Test
    public void scratchOfferChargesOnlyPointsTheUserHasAndOnlyWithTheAdReady() {
        Application app = RuntimeEnvironment.getApplication();
        // Five points are fewer than the cost of 10, so paying is refused and nothing is deducted.
        PrefsUtil.setPoints(app, "user_points", "5");
        ScratchActivity scratch = launch(ScratchActivity.class);
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.pay).performClick();
        assertEquals("5", PrefsUtil.getPoints(app, "user_points"));

        PrefsUtil.setPoints(app, "user_points", "25");
        scratch.placementId = null; // the stand-in has no ad ready for no placement
        // With the ad not ready, paying charges nothing, starts no service and leaves the offer
        // open, even with enough points.
        offer.findViewById(R.id.pay).performClick();
        idle();
        assertEquals("25", PrefsUtil.getPoints(app, "user_points"));
        assertNull(shadowOf(app).getNextStartedService());
        assertTrue(offer.isShowing());
    }

    @Test
    public void paidScratchOfferClosesWhenTheAdFailsToShow() {
        Application app = RuntimeEnvironment.getApplication();
        PrefsUtil.setPoints(app, "user_points", "25");
        launch(ScratchActivity.class);
        Dialog offer = ShadowDialog.getLatestDialog();
        // The next ad show is made to fail. Points are still deducted to 15 when paying, but the
        // offer must close rather than wait for an ad that never shows.
        UnityAds.failNextShow(UnityAds.UnityAdsShowError.NO_CONNECTION);
        offer.findViewById(R.id.pay).performClick();
        idle();
        assertEquals("15", PrefsUtil.getPoints(app, "user_points"));
        assertFalse(offer.isShowing());
    }
}
