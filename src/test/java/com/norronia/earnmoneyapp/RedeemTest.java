/*
 * Checks the Redeem screen under Robolectric by signing in a user with a coins balance, launching
 * the screen and running the shared TestSupport assertions against the `coins` path. The tests
 * cover one full redeem through to its notification, the price and filed item of every card, the
 * refused debit, and that a closed screen stops showing balance changes.
 */
package com.norronia.earnmoneyapp;

import static com.norronia.earnmoneyapp.TestSupport.CARDS;
import static com.norronia.earnmoneyapp.TestSupport.assertCostsItsPrice;
import static com.norronia.earnmoneyapp.TestSupport.assertNothingFiledWhenTheDebitIsRefused;
import static com.norronia.earnmoneyapp.TestSupport.assertOneCardRedeemed;
import static com.norronia.earnmoneyapp.TestSupport.launch;
import static com.norronia.earnmoneyapp.TestSupport.signedInUser;
import static com.norronia.earnmoneyapp.TestSupport.onlyNotification;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Redeem screen: each card's form takes its price from Users/<uid>/coins and files its request in Withdraw/<uid>. */
@RunWith(RobolectricTestRunner.class)
public class RedeemTest {

    /**
     * Set fresh in open() before every test and used by all of them.
     */
    private String uid;
    private RedeemActivity redeem;

    @Before
    public void open() {
        // Runs before the user is signed in and the screen launched, so that each test starts from
        // the same state.
        TestSupport.reset();
        // Starts the user with 5000 in coins and 0 in ads; aClosedScreenNoLongerFollowsTheBalance
        // expects the screen to show that 5000.
        uid = signedInUser("Ann", 5000, 0);
        redeem = launch(RedeemActivity.class);
    }

    @Test
    public void oneCardFromBalanceToHistoryNotification() {
        assertOneCardRedeemed(redeem, uid, "coins", redeem.coinsText);
        // onlyNotification requires exactly one notification, and its title must be the
        // Complete_Mission string.
        assertEquals(redeem.getString(R.string.Complete_Mission),
                onlyNotification().extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void everyCardDebitsItsPriceAndFilesItsItem() {
        for (Object[] card : CARDS) {
            Map<String, Object> request = assertCostsItsPrice(redeem, uid, "coins", redeem.coinsText, card);
            // Every card's filed request must carry an image link on the expected image host.
            assertTrue(String.valueOf(request.get("image")).contains(".top4top.io/"));
        }
    }

    @Test
    public void noCardFilesARequestWhenTheDebitIsRefused() {
        // Takes the first column of each CARDS row as an int, which is the form the refused-debit
        // helper expects.
        int[] cards = new int[CARDS.length];
        for (int i = 0; i < cards.length; i++) {
            cards[i] = (int) CARDS[i][0];
        }
        assertNothingFiledWhenTheDebitIsRefused(redeem, uid, "coins", cards);
    }

    /** Once the Redeem screen is closed, a later balance change no longer reaches it. */
    @Test
    public void aClosedScreenNoLongerFollowsTheBalance() {
        RedeemActivity closed = TestSupport.closed(RedeemActivity.class);
        // This write comes after the screen closed, so the text keeping 5000 shows the balance
        // listener was removed on close.
        TestSupport.write("Users/" + uid + "/coins", 7000);
        assertEquals("5000", closed.coinsText.getText().toString());
    }
}
