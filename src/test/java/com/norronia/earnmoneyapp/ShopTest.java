/*
 * Checks the Shop under Robolectric with a user whose balance is all in `ads`, running the same
 * TestSupport assertions that RedeemTest uses, but against the `ads` path. The tests cover one
 * redeem with its filed request, every card's own price and item, the refused debit, and that a
 * closed Shop stops showing balance changes.
 */
package com.norronia.earnmoneyapp;

import static com.norronia.earnmoneyapp.TestSupport.CARDS;
import static com.norronia.earnmoneyapp.TestSupport.assertCostsItsPrice;
import static com.norronia.earnmoneyapp.TestSupport.assertNothingFiledWhenTheDebitIsRefused;
import static com.norronia.earnmoneyapp.TestSupport.assertOneCardRedeemed;
import static com.norronia.earnmoneyapp.TestSupport.launch;
import static com.norronia.earnmoneyapp.TestSupport.signedInUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Shop: each card's redeem form pays from the `ads` balance and files a request that History lists. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    private String uid;
    private ShopActivity shop;

    @Before
    public void openShop() {
        TestSupport.reset();
        // Starts the user with 0 in coins and 5000 in ads, so any payment can only come from ads.
        uid = signedInUser("Sam", 0, 5000);
        shop = launch(ShopActivity.class);
    }

    @Test
    public void aCardRedeemsFromTheAdsBalanceAndNotifiesWithHistory() {
        // The Shop's coinsText shows the ads balance, which is why it is passed together with the
        // `ads` path.
        Map<String, Object> request = assertOneCardRedeemed(shop, uid, "ads", shop.coinsText);
        // The first card's request stores its item label under the "phone" key.
        assertEquals("PUBG $5 (325uc)", request.get("phone"));
        assertTrue(((String) request.get("image")).startsWith("https://"));
    }

    /** With exactly the price in `ads`, every card takes its own price, files its own item in Withdraw/<uid> and notifies. */
    @Test
    public void everyCardChargesItsOwnPriceForItsOwnItem() {
        for (Object[] card : CARDS) {
            // Each pass checks one card against its own CARDS row.
            assertCostsItsPrice(shop, uid, "ads", shop.coinsText, card);
        }
    }

    @Test
    public void noCardFilesARequestWhenTheDebitIsRefused() {
        int[] cards = new int[CARDS.length];
        for (int i = 0; i < cards.length; i++) {
            cards[i] = (int) CARDS[i][0];
        }
        // The ads path is the one whose debit is refused here.
        assertNothingFiledWhenTheDebitIsRefused(shop, uid, "ads", cards);
    }

    /** Once the Shop is closed, a later balance change no longer reaches it. */
    @Test
    public void aClosedScreenNoLongerFollowsTheBalance() {
        ShopActivity closed = TestSupport.closed(ShopActivity.class);
        // Written after the Shop closed; the text keeping 5000 shows that the listener was
        // removed.
        TestSupport.write("Users/" + uid + "/ads", 7000);
        assertEquals("5000", closed.coinsText.getText().toString());
    }
}
