/*
 * Robolectric tests of the watch-and-earn screen and the three history lists. Each test runs
 * against a fresh database holding one signed-in user with 0 coins and 10 ads. Tests write records
 * through TestSupport, launch a screen (or launch and destroy it), then check what it shows and
 * what it wrote. The closed variants write after onDestroy: a screen still listening would change
 * its adapter or its text.
 */
package com.norronia.earnmoneyapp;

import static com.norronia.earnmoneyapp.TestSupport.closed;
import static com.norronia.earnmoneyapp.TestSupport.idle;
import static com.norronia.earnmoneyapp.TestSupport.launch;
import static com.norronia.earnmoneyapp.TestSupport.nextScreen;
import static com.norronia.earnmoneyapp.TestSupport.onlyChild;
import static com.norronia.earnmoneyapp.TestSupport.read;
import static com.norronia.earnmoneyapp.TestSupport.signedInUser;
import static com.norronia.earnmoneyapp.TestSupport.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.RewardedVideoAd;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Watch and earn, and the three history screens. */
@RunWith(RobolectricTestRunner.class)
public class WatchHistoryTest {

    /**
     * Set fresh by signIn before each test. Every database path the tests build uses it.
     */
    private String uid;

    @Before
    public void signIn() {
        // The reset comes before the user is made, so that account and its record are the only
        // data at the start.
        TestSupport.reset();
        uid = signedInUser("Ann", 0, 10);
    }

    /** A history entry as the redeem, referral and reward flows write it; the image is a local one. */
    static Map<String, Object> entry(String phone, String status) {
        // A plain map, so the test controls every field. The same shape is written under Withdraw,
        // Withdraw Coins and History Coins.
        Map<String, Object> entry = new HashMap<>();
        entry.put("type", "History");
        entry.put("amount", phone);
        entry.put("phone", phone);
        entry.put("name", " ");
        entry.put("ID PUBG MOBILE", "5123");
        entry.put("status", status);
        entry.put("image", "android.resource://com.norronia.earnmoneyapp/drawable/profile");
        return entry;
    }

    /** The text of view {@code id} in row {@code position} of {@code list}, once laid out. */
    static TextView row(RecyclerView list, int position, int id) {
        // RecyclerView makes view holders only after measure and layout, so the list is laid out
        // at a fixed 1080 by 1920. findViewHolderForAdapterPosition gives null for a row that was
        // not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void eachWatchedAdPaysThreeOnceAndSwapsTheButtons() {
        WatchActivity watch = launch(WatchActivity.class);
        assertEquals("10", watch.coinsText.getText().toString());

        watch.watchButton1.performClick();
        idle();
        // ads goes from 10 to 13, because each watched ad pays 3 into Users/<uid>/ads. The value
        // comes back as a Long, hence 13L.
        assertEquals(13L, read("Users/" + uid + "/ads"));
        assertEquals("13", watch.coinsText.getText().toString());
        assertEquals(watch.getString(R.string.Coins_added_successfully), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, watch.watchButton1.getVisibility());
        assertEquals(View.VISIBLE, watch.watchButton2.getVisibility());
        Map<?, ?> earned = onlyChild("History Coins/" + uid);
        assertEquals("Watch Video 3 coins", earned.get("phone"));
        assertEquals(watch.getString(R.string.Successfully_Completed), earned.get("status"));

        // The second button pays again, from 13 to 16, and the buttons swap back. A second History
        // Coins entry shows each reward is filed on its own.
        watch.watchButton2.performClick();
        idle();
        assertEquals(16L, read("Users/" + uid + "/ads"));
        assertEquals(View.VISIBLE, watch.watchButton1.getVisibility());
        assertEquals(View.GONE, watch.watchButton2.getVisibility());
        assertEquals(2, ((Map<?, ?>) read("History Coins/" + uid)).size());
    }

    @Test
    public void aClosedWatchScreenStopsFollowingTheBalance() {
        WatchActivity watch = closed(WatchActivity.class);
        // Written after onDestroy, so the text stays at 10 only if the screen stopped listening.
        write("Users/" + uid + "/ads", 20);
        idle();
        assertEquals("10", watch.coinsText.getText().toString());
    }

    @Test
    public void aTapPaysOnceWhenTheFirstRewardedAdIsNotLoaded() {
        WatchActivity watch = launch(WatchActivity.class);
        // With this ad in place, the tap on the second button must still pay 3 exactly once, file
        // one entry, and bring the first button back.
        watch.facebookRewardedAd = new RewardedVideoAd(watch, "not loaded");
        watch.watchButton2.performClick();
        idle();
        assertEquals(13L, read("Users/" + uid + "/ads"));
        assertEquals(1, ((Map<?, ?>) read("History Coins/" + uid)).size());
        assertEquals(View.VISIBLE, watch.watchButton1.getVisibility());
        assertEquals(View.GONE, watch.watchButton2.getVisibility());
    }

    @Test
    public void shopOpensTheShopAndBackFinishesAfterTheInterstitial() {
        WatchActivity watch = launch(WatchActivity.class);
        watch.shopButton.performClick();
        assertEquals(ShopActivity.class, nextScreen(watch));
        // Not finished right after onBackPressed, only after the looper has run, so the finish is
        // posted rather than done at once.
        watch.onBackPressed();
        assertFalse(watch.isFinishing());
        idle();
        assertTrue(watch.isFinishing());
    }

    @Test
    public void redeemHistoryListsTheUsersRequestsOnce() {
        write("Withdraw/" + uid + "/a", entry(" 325 UC ", "Pending"));
        // Another user's request is written too, so the count of 1 shows the list reads only
        // Withdraw/<uid>.
        write("Withdraw/someone-else/b", entry(" 660 UC ", "Pending"));
        HistoryActivity history = launch(HistoryActivity.class);
        assertEquals(1, history.adapter.getItemCount());
        assertEquals(" 325 UC ", row(history.recyclerView, 0, R.id.phone).getText().toString());
        assertEquals("Pending", row(history.recyclerView, 0, R.id.status).getText().toString());

        // Written while the screen is open; write idles, so the update has arrived. A count of 2,
        // not 3, shows the list is not filled twice when data changes.
        write("Withdraw/" + uid + "/c", entry(" 583 Diamonds ", "Pending"));
        assertEquals(2, history.adapter.getItemCount());
        assertEquals(" 583 Diamonds ", row(history.recyclerView, 1, R.id.phone).getText().toString());
    }

    @Test
    public void aClosedRedeemHistoryStopsFollowingTheRequests() {
        HistoryActivity history = closed(HistoryActivity.class);
        write("Withdraw/" + uid + "/a", entry(" 325 UC ", "Pending"));
        idle();
        assertEquals(0, history.adapter.getItemCount());
    }

    @Test
    public void referralHistoryListsConversionsWithTheStatusColour() {
        write("Withdraw Coins/" + uid + "/a", entry("Referral 30 coins", "Request approved!"));
        write("Withdraw Coins/" + uid + "/b", entry("Referral 15 coins", "Pending"));
        HistoryActivityCoins history = launch(HistoryActivityCoins.class);
        assertEquals(2, history.adapter.getItemCount());
        TextView approved = row(history.recyclerView, 0, R.id.status);
        assertEquals("Request approved!", approved.getText().toString());
        // Rows are checked by position in key order, a then b: green for "Request approved!" and
        // yellow for Pending.
        assertEquals(Color.GREEN, approved.getCurrentTextColor());
        assertEquals(Color.YELLOW, row(history.recyclerView, 1, R.id.status).getCurrentTextColor());
    }

    @Test
    public void aClosedReferralHistoryStopsFollowingTheConversions() {
        HistoryActivityCoins history = closed(HistoryActivityCoins.class);
        write("Withdraw Coins/" + uid + "/a", entry("Referral 30 coins", "Pending"));
        idle();
        assertEquals(0, history.adapter.getItemCount());
    }

    @Test
    public void coinsHistoryListsTheCoinsEarned() {
        write("History Coins/" + uid + "/a", entry("Watch Video 3 coins", "Successfully Completed"));
        write("History Coins/" + uid + "/b", entry("Lucky Dice 10 coins", "Successfully Completed"));
        // Another user's entry must not be counted, which leaves 2 rows, with key b in row 1.
        write("History Coins/someone-else/c", entry("Snake 5 coins", "Successfully Completed"));
        CoinsHistoryActivity history = launch(CoinsHistoryActivity.class);
        assertEquals(2, history.adapter.getItemCount());
        assertEquals("Lucky Dice 10 coins", row(history.recyclerView, 1, R.id.phone).getText().toString());
    }
}
