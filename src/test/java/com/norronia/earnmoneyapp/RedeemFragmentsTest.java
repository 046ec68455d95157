/*
 * Exercises the fragments that FragmentReblacerActivity and ranking show for an int extra: each
 * position's fragment and title, a balance label that follows Users/<uid>/coins, top-up cards,
 * cash and account payout forms, gift-card codes with PDF receipts, the leaderboard and About.
 * Each test starts from a reset and a signed-in user, sets the balance with write(), opens a
 * screen through open() or screen(), drives it by view id and reads the outcome back from the
 * database through coins(), requests() and onlyChild(). The host field always holds the screen
 * opened last, and click(), type() and text() act on it. The table-driven tests (POSITIONS,
 * TOP_UPS, FORMS) run every row through the same steps and pass a row label as the assertion
 * message, so a failure names its screen.
 */
package com.norronia.earnmoneyapp;

import static com.norronia.earnmoneyapp.TestSupport.assertCostsItsPrice;
import static com.norronia.earnmoneyapp.TestSupport.assertNothingFiledWhenTheDebitIsRefused;
import static com.norronia.earnmoneyapp.TestSupport.assertOneCardRedeemed;
import static com.norronia.earnmoneyapp.TestSupport.assertRefused;
import static com.norronia.earnmoneyapp.TestSupport.card;
import static com.norronia.earnmoneyapp.TestSupport.confirm;
import static com.norronia.earnmoneyapp.TestSupport.idle;
import static com.norronia.earnmoneyapp.TestSupport.launch;
import static com.norronia.earnmoneyapp.TestSupport.number;
import static com.norronia.earnmoneyapp.TestSupport.onlyChild;
import static com.norronia.earnmoneyapp.TestSupport.openCard;
import static com.norronia.earnmoneyapp.TestSupport.requests;
import static com.norronia.earnmoneyapp.TestSupport.signedInUser;
import static com.norronia.earnmoneyapp.TestSupport.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.karumi.dexter.DexterActivity;
import com.norronia.earnmoneyapp.fragment.FragmentReblacerActivity;
import com.norronia.earnmoneyapp.fragment.ranking;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.redeem.AboutFragment;
import app.redeem.CashWithdrawFragment;
import app.redeem.EtisalatFragment;
import app.redeem.FreeFragment;
import app.redeem.GiftCardFragment;
import app.redeem.LeaderboardFragment;
import app.redeem.LuckySpinFragment;
import app.redeem.MobileWithdrawFragment;
import app.redeem.PayPalFragment;
import app.redeem.PubgFragment;
import app.redeem.VodafoneFragment;
import app.redeem.WirelessOffersFragment;
import app.redeem.WithdrawHost;

/** The redeem fragments host and its screens: top-ups, cash, PayPal, gift cards, leaderboard and About. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(shadows = ShadowPdfDocument.class)
public class RedeemFragmentsTest {

    /**
     * Both storage permissions are always denied or granted together in the permission test.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Toast expected when the id field of the internet top-up screens (positions 10 to 12) is left
     * empty; compared verbatim.
     */
    private static final String ARABIC_EMPTY = "اضع *كود المحافظه ثم رقم الخدمه*";

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set in signIn() before every test; it keys every Users/ and Withdraw/ path below.
     */
    private String uid;
    /**
     * Replaced by every open() and screen(), so the helpers below always act on the screen opened
     * last.
     */
    private AppCompatActivity host;

    @Before
    public void signIn() {
        TestSupport.reset();
        // Each test begins with a signed-in user whose coins the tests then set explicitly.
        uid = signedInUser("Sam", 0, 0);
    }

    /** Opens {@code type} with an int extra, as the main and profile screens do. */
    private void open(Class<? extends AppCompatActivity> type, String extra, int value) {
        // idle() lets the fragment transaction and the first database callbacks run, so balances
        // and titles are in place on return.
        host = Robolectric.buildActivity(type, new Intent(context, type).putExtra(extra, value)).setup().get();
        idle();
    }

    /**
     * The position extra picks which fragment FragmentReblacerActivity shows; POSITIONS lists the
     * mapping.
     */
    private void open(int position) {
        open(FragmentReblacerActivity.class, "position", position);
    }

    private Fragment shown() {
        // The fragment currently in R.id.frameLayout, the container these hosts show their screen
        // in.
        return host.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    private void setCoins(int coins) {
        // eachPositionShowsItsFragmentWithTheLiveBalance reads the new balance right after this
        // call without idling, so it relies on write() reaching listeners at once.
        write("Users/" + uid + "/coins", coins);
    }

    private long coins() {
        return number("Users/" + uid + "/coins");
    }

    private void click(int id) {
        // Idles after the click so database callbacks and toasts triggered by it finish before the
        // next assertion.
        host.findViewById(id).performClick();
        idle();
    }

    private void type(int id, String text) {
        ((EditText) host.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    /** position, fragment, title, balance label (0: none) */
    private static final Object[][] POSITIONS = {
            {1, WithdrawHost.class, "Amazon", R.id.coinsTv},
            {2, LuckySpinFragment.class, "Lucky Spin", 0},
            {3, AboutFragment.class, "About", 0},
            {4, MobileWithdrawFragment.class, "Phone", R.id.coinsTv},
            {5, GiftCardFragment.class, "Google Play", R.id.coinsTv},
            {6, FreeFragment.class, "FREE FIRE", R.id.coinsTv},
            {7, PubgFragment.class, "PUBG MOBILE", R.id.coinsTv},
            {8, CashWithdrawFragment.class, "Vodafone Cash", R.id.coinsTv6},
            {9, PayPalFragment.class, "PayPal", R.id.coinsTv},
            {10, WirelessOffersFragment.class, "We", R.id.coinsTv},
            {11, VodafoneFragment.class, "Vodafone", R.id.coinsTv},
            {12, EtisalatFragment.class, "Etisalat", R.id.coinsTv},
            {13, LeaderboardFragment.class, null, 0},
    };

    /** Each position shows its fragment under its title; a redeem screen follows Users/<uid>/coins and shows both banners. */
    @Test
    public void eachPositionShowsItsFragmentWithTheLiveBalance() {
        // Coins are reset to 1234 before every open, so each screen's first balance text is known
        // whatever the previous row changed.
        for (Object[] row : POSITIONS) {
            String name = "position " + row[0];
            setCoins(1234);
            open((int) row[0]);
            assertEquals(name, row[1], shown().getClass());
            // A null title (the leaderboard row) means the title is not checked.
            if (row[2] != null) {
                assertEquals(name, row[2], host.getSupportActionBar().getTitle());
            }
            int balance = (int) row[3];
            // 0 marks screens with no balance label; for the rest the label must show 1234 on open
            // and then 4321 once the stored value changes.
            if (balance != 0) {
                assertEquals(name, "1234", text(balance));
                setCoins(4321);
                assertEquals(name, "4321", text(balance));
                // Position 9 keeps its banners under a different id; a screen without a banner
                // container is skipped, otherwise it must hold exactly two.
                View banners = host.findViewById(row[0].equals(9) ? R.id.banner_containerPaypal : R.id.banner_container);
                if (banners != null) {
                    assertEquals(name, 2, ((ViewGroup) banners).getChildCount());
                }
            }
        }
    }

    @Test
    public void theRankingExtraShowsLeaderboardLuckySpinOrAbout() {
        Class<?>[] expected = {LeaderboardFragment.class, LuckySpinFragment.class, AboutFragment.class};
        // The Ranking extra runs 1 to 3 and maps to expected[which - 1]: 1 is the leaderboard, 2
        // Lucky Spin, 3 About.
        for (int which = 1; which <= 3; which++) {
            open(ranking.class, "Ranking", which);
            assertEquals(expected[which - 1], shown().getClass());
        }
    }

    @Test
    public void aTopUpRedeemsFromCoinsAndNotifiesWithHistory() {
        setCoins(5000);
        open(7);
        // Position 7 pays from the "coins" field and shows its balance in R.id.coinsTv.
        assertOneCardRedeemed(host, uid, "coins", host.findViewById(R.id.coinsTv));
    }

    /** position, its cards (prices and items in TestSupport.CARDS), type, toast for an empty id (null: player ID) */
    private static final Object[][] TOP_UPS = {
            {6, new int[]{R.id.free583, R.id.free1188, R.id.free2440}, "FREE FIRE", null},
            {7, new int[]{R.id.pubg325, R.id.pubg660, R.id.pubg1800, R.id.pubg3850, R.id.pubg8100, R.id.pubg16200,
                    R.id.pubg32400}, "PUBG MOPILE", null},
            {10, new int[]{R.id.we140GB, R.id.we250GB, R.id.we400GB}, "We Internet", ARABIC_EMPTY},
            {11, new int[]{R.id.Vodafone140GB, R.id.Vodafone250GB, R.id.Vodafone300GB}, "Vodafone Internet", ARABIC_EMPTY},
            {12, new int[]{R.id.Etisalat140GB, R.id.Etisalat250GB, R.id.Etisalat300GB}, "Etisalat Internet", ARABIC_EMPTY},
    };

    /**
     * Every card: an empty id only toasts; one coin short shows Failed and writes nothing; exactly the price
     * leaves 0 coins and files the card's own item.
     */
    @Test
    public void everyCardChargesItsOwnPriceForItsOwnItem() {
        for (Object[] screen : TOP_UPS) {
            open((int) screen[0]);
            for (int id : (int[]) screen[1]) {
                // card(id) gives the card's row, with its price at index 1.
                Object[] card = card(id);
                String name = context.getResources().getResourceEntryName(id);
                int price = (int) card[1];
                // Clears earlier requests so the refusal checks below see only what this card
                // files.
                write("Withdraw/" + uid, null);
                // One coin short: for a price of 3000 the balance is 2999.
                setCoins(price - 1);

                Dialog form = openCard(host, id);
                // An empty id must only toast and leave the form open; nothing is charged yet.
                confirm(form, "");
                // A null toast entry in TOP_UPS means the player-id string resource is expected.
                String empty = screen[3] == null ? host.getString(R.string.Please_include_your_player_ID) : (String) screen[3];
                assertEquals(name, empty, ShadowToast.getTextOfLatestToast());
                assertTrue(name, form.isShowing());
                // With a valid id but one coin short the card is refused and the balance stays at
                // price - 1.
                confirm(form, "01012345678");
                assertRefused(name, form, uid);
                assertEquals(name, price - 1, coins());

                // The helper then covers paying exactly the price and returns the filed request,
                // whose type must match the row's own type string.
                Map<String, Object> request = assertCostsItsPrice(host, uid, "coins", host.findViewById(R.id.coinsTv), card);
                assertEquals(name, screen[2], request.get("type"));
            }
        }
    }

    @Test
    public void noTopUpCardFilesARequestWhenTheDebitIsRefused() {
        for (Object[] screen : TOP_UPS) {
            open((int) screen[0]);
            // Runs every card of the screen through the refused-debit case, with the balance taken
            // from the "coins" field.
            assertNothingFiledWhenTheDebitIsRefused(host, uid, "coins", (int[]) screen[1]);
        }
    }

    /** position, fields (the last one is the number or e-mail), submit button, choice, price, amount, type */
    private static final Object[][] FORMS = {
            {8, new int[]{R.id.nameET6, R.id.numberET6}, R.id.submitBtn6, R.id.phone5, 3000, 5, "Vodafone Cash"},
            {8, new int[]{R.id.nameET6, R.id.numberET6}, R.id.submitBtn6, R.id.phone10, 6000, 10, "Vodafone Cash"},
            {9, new int[]{R.id.emailBox}, R.id.sendRequest, R.id.phone50, 3000, 5, "PayPal Account"},
            {9, new int[]{R.id.emailBox}, R.id.sendRequest, R.id.phone100, 6000, 10, "PayPal Account"},
            {4, new int[]{R.id.nameET, R.id.numberET}, R.id.submitBtn, R.id.mobile50, 6000, 50, "Mobile Pay"},
            {4, new int[]{R.id.nameET, R.id.numberET}, R.id.submitBtn, R.id.mobile100, 12000, 100, "Mobile Pay"},
    };

    /**
     * Vodafone Cash, PayPal and Mobile Pay: an empty field toasts; a short balance toasts; otherwise the price
     * leaves `coins` and the request is filed with what was typed.
     */
    @Test
    public void cashPayPalAndMobileFormsCheckTheirFieldsAndPrices() {
        // Each row starts one coin short of its price, e.g. 6000 - 1 = 5999 for the 50 mobile
        // amount.
        for (Object[] form : FORMS) {
            int position = (int) form[0];
            int[] fields = (int[]) form[1];
            int price = (int) form[4];
            String name = position + "/" + form[5];
            write("Withdraw/" + uid, null);
            setCoins(price - 1);
            open(position);
            ((RadioGroup) host.findViewById(form[3].equals(R.id.phone5) || form[3].equals(R.id.phone10)
                    ? R.id.radioGroup6 : R.id.radioGroup)).check((int) form[3]);

            // Position 9 has its own empty-field message; the other forms share the
            // fill-all-fields one.
            String empty = host.getString(position == 9 ? R.string.Please_include_your_PayPal_account
                    : R.string.Fill_all_the_fields);
            // Submitting with every field empty must only toast.
            click((int) form[2]);
            assertEquals(name, empty, ShadowToast.getTextOfLatestToast());
            String typed = position == 9 ? "sam@example.com" : "01012345678";
            // The last field holds the number or e-mail; on two-field forms the name is still
            // empty, so submitting again must give the same toast.
            type(fields[fields.length - 1], typed);
            if (fields.length > 1) {
                click((int) form[2]);
                assertEquals(name, empty, ShadowToast.getTextOfLatestToast());
                type(fields[0], "Sam Doe");
            }
            // No empty-field attempt may have filed a request.
            assertNull(name, requests(uid));

            // All fields are filled but the balance is one coin short, so only the
            // not-enough-coins toast may appear.
            click((int) form[2]);
            assertEquals(name, host.getString(R.string.You_do_not_have_enough_coins), ShadowToast.getTextOfLatestToast());
            assertNull(name, requests(uid));

            // Exactly the price: e.g. 3000 for 5 leaves 0, toasts success and files one Pending
            // request holding what was typed.
            setCoins(price);
            click((int) form[2]);
            assertEquals(name, 0, coins());
            assertEquals(name, host.getString(R.string.Successfully_Completed), ShadowToast.getTextOfLatestToast());
            Map<String, Object> request = onlyChild("Withdraw/" + uid);
            // Compared as long through Number, since the stored amount may come back as either
            // Integer or Long.
            assertEquals(name, ((Number) form[5]).longValue(), ((Number) request.get("amount")).longValue());
            assertEquals(name, form[6], request.get("type"));
            assertEquals(name, typed, request.get("phone"));
            if (fields.length > 1) {
                assertEquals(name, "Sam Doe", request.get("name"));
            }
            assertEquals(name, "Pending", request.get("status"));
        }
    }

    /** Opens {@code position} as {@link #open(int)} does; returns the screen to close it later. */
    private ActivityController<FragmentReblacerActivity> screen(int position) {
        // Returns the controller so the test can later close the screen while keeping its views.
        ActivityController<FragmentReblacerActivity> screen = Robolectric.buildActivity(FragmentReblacerActivity.class,
                new Intent(context, FragmentReblacerActivity.class).putExtra("position", position)).setup();
        host = screen.get();
        idle();
        return screen;
    }

    /** Opens the form's screen, picks its choice and fills its fields; returns the screen. */
    private ActivityController<FragmentReblacerActivity> fill(Object[] form) {
        ActivityController<FragmentReblacerActivity> screen = screen((int) form[0]);
        ((RadioGroup) host.findViewById((int) form[0] == 8 ? R.id.radioGroup6 : R.id.radioGroup)).check((int) form[3]);
        for (int field : (int[]) form[1]) {
            type(field, field == R.id.emailBox ? "sam@example.com" : "01012345678");
        }
        return screen;
    }

    /** As a finger taps: a disabled button takes no tap. */
    private void tap(int id) {
        // performClick() runs the click listener even on a disabled view, so this check is what
        // makes a disabled send button ignore the tap.
        View button = host.findViewById(id);
        if (button.isEnabled()) {
            button.performClick();
        }
    }

    /** Vodafone Cash, PayPal and Mobile Pay: when the request cannot be filed the coins stay and the error shows. */
    @Test
    public void aFormWhoseRequestIsRefusedKeepsTheCoins() {
        // Writes under Withdraw/<uid> are denied, so filing the request fails.
        assertFormsFileNothingWhileRefused("Withdraw/" + uid);
    }

    /** The same forms when the coins cannot be taken: nothing is filed. */
    @Test
    public void aFormWhoseDebitIsRefusedFilesNothing() {
        // Writes under Users/<uid> are denied, so taking the coins fails.
        assertFormsFileNothingWhileRefused("Users/" + uid);
    }

    private void assertFormsFileNothingWhileRefused(String path) {
        // 6000 covers the first row of every form screen (3000, 3000 and 6000).
        setCoins(6000);
        FirebaseDatabase.denyWrites(path);
        // One row per screen: positions 8, 9 and 4.
        for (Object[] form : new Object[][]{FORMS[0], FORMS[2], FORMS[4]}) {
            String name = form[0] + "/" + form[5];
            fill(form);
            click((int) form[2]);
            assertEquals(name, 6000, coins());
            assertNull(name, requests(uid));
            assertEquals(name, "Error: Firebase Database error: Permission denied", ShadowToast.getTextOfLatestToast());
            // After the error the send button must be enabled again so the user can retry.
            assertTrue(name, host.findViewById((int) form[2]).isEnabled());
        }
    }

    /** Two quick taps on send file one request; once it is filed the button takes the next one. */
    @Test
    public void aFormTappedTwiceFilesOneRequest() {
        for (Object[] form : new Object[][]{FORMS[0], FORMS[2], FORMS[4]}) {
            String name = form[0] + "/" + form[5];
            write("Withdraw/" + uid, null);
            // Twice the price, e.g. 2 × 3000 = 6000: one request leaves 3000, the second leaves 0.
            setCoins(2 * (int) form[4]);
            fill(form);
            tap((int) form[2]);
            // Tapped again before idling, while the first request is still in flight; tap() skips
            // the button if it is disabled, so only one request may be filed.
            tap((int) form[2]);
            idle();
            assertEquals(name, 1, requests(uid).size());
            assertEquals(name, (int) form[4], coins());
            // Once the first request is done, the button must accept the next tap.
            tap((int) form[2]);
            idle();
            assertEquals(name, 2, requests(uid).size());
            assertEquals(name, 0, coins());
        }
    }

    /** A request sent just before the user leaves the screen is still filed, paid and reported. */
    @Test
    public void aFormLeftBeforeItsRequestIsFiledStillCompletes() {
        for (Object[] form : new Object[][]{FORMS[0], FORMS[2], FORMS[4]}) {
            String name = form[0] + "/" + form[5];
            write("Withdraw/" + uid, null);
            setCoins((int) form[4]);
            ActivityController<FragmentReblacerActivity> screen = fill(form);
            host.findViewById((int) form[2]).performClick();
            // The screen is destroyed right after the click and before any idling, so the request
            // must complete without it.
            screen.pause().stop().destroy();
            idle();
            assertEquals(name, 1, requests(uid).size());
            assertEquals(name, 0, coins());
            // The success toast must still appear after the screen is gone.
            assertEquals(name, host.getString(R.string.Successfully_Completed), ShadowToast.getTextOfLatestToast());
        }
    }

    /** Once a redeem screen is closed, its fragment no longer follows Users/<uid>/coins. */
    @Test
    public void aClosedRedeemScreenStopsFollowingTheBalance() {
        // Only positions that show a balance label; position 8 uses coinsTv6.
        for (int position : new int[]{4, 5, 7, 8, 9, 12}) {
            setCoins(1234);
            ActivityController<FragmentReblacerActivity> screen = screen(position);
            TextView balance = host.findViewById(position == 8 ? R.id.coinsTv6 : R.id.coinsTv);
            assertEquals("position " + position, "1234", balance.getText().toString());
            // The label view is kept after the screen is closed; a change to the stored coins
            // followed by idling must leave it at 1234.
            screen.pause().stop().destroy();
            setCoins(4321);
            idle();
            assertEquals("position " + position, "1234", balance.getText().toString());
        }
    }

    /** A Vodafone Cash request (its amount a number) and a Shop request (its item's name) both show in History. */
    @Test
    public void historyListsAFragmentRequestBesideAShopRequest() {
        setCoins(3000);
        // ads is given a balance as well, for the Shop card bought below.
        write("Users/" + uid + "/ads", 3000);
        open(8);
        ((RadioGroup) host.findViewById(R.id.radioGroup6)).check(R.id.phone5);
        type(R.id.nameET6, "Sam Doe");
        type(R.id.numberET6, "01012345678");
        click(R.id.submitBtn6);
        ShopActivity shop = launch(ShopActivity.class);
        confirm(openCard(shop, R.id.pubg325), "5123");

        HistoryActivity history = launch(HistoryActivity.class);
        // Both sources share one list: the cash request shows its phone number in the phone field,
        // and the Shop request shows its item name there.
        assertEquals(2, history.adapter.getItemCount());
        assertEquals("01012345678", WatchHistoryTest.row(history.recyclerView, 0, R.id.phone).getText().toString());
        assertEquals("PUBG $5 (325uc)", WatchHistoryTest.row(history.recyclerView, 1, R.id.phone).getText().toString());
    }

    /** Clicks submit, then answers Dexter's storage request as granted. */
    private void submitWithStorageGranted() {
        // Granting first lets Dexter skip its own screen when it already knows the permissions are
        // granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(R.id.submitBtn);
        // Dexter asks through its own screen unless the permissions are already known to be granted.
        Intent dexter = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (dexter != null && dexter.getComponent() != null
                && DexterActivity.class.getName().equals(dexter.getComponent().getClassName())) {
            // Takes Dexter's screen off the queue and runs it, so its permission check finishes
            // and the submit goes on.
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Robolectric.buildActivity(DexterActivity.class, dexter).setup();
            idle();
        }
    }

    /**
     * The one request: a {@code type} code of {@code amount} dollars from {@code stock}; its receipt, in {@code folder},
     * names the user and gives the code after {@code label}, and is offered to view.
     */
    private void assertCodeWithReceipt(String type, long amount, List<String> stock, String folder, String label)
            throws IOException {
        // onlyChild() requires exactly one request under Withdraw/<uid>.
        Map<String, Object> request = onlyChild("Withdraw/" + uid);
        assertEquals(type, request.get("type"));
        assertEquals(amount, ((Number) request.get("amount")).longValue());
        // The code is stored in the "phone" field and must be one of the stock codes given; the
        // message shows the value found.
        assertTrue(request.get("phone").toString(), stock.contains(request.get("phone")));
        // Receipts go under "Earning App/<folder>" on external storage, and exactly one must
        // exist.
        File[] files = new File(Environment.getExternalStorageDirectory(), "Earning App/" + folder).listFiles();
        assertEquals(1, files.length);
        // The file name ends with uid + type + "Code.pdf", so it is unique per user and card type.
        assertTrue(files[0].getName().endsWith(uid + type + "Code.pdf"));
        List<String> lines = Files.readAllLines(files[0].toPath()); // the text lines, see ShadowPdfDocument
        assertTrue(lines.toString(), lines.containsAll(Arrays.asList("Name: Sam", "Email: sam@example.com",
                label + request.get("phone"))));
        // The receipt is offered through a chooser wrapping an ACTION_VIEW intent whose data path
        // is the receipt file.
        Intent chooser = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(files[0].getAbsolutePath(), view.getData().getPath());
    }

    /** A Google Play card takes a $5 code from stock, files it, lowers `coins` and writes a receipt in the Google folder. */
    @Test
    public void aGoogleCardGivesACodeFromStockWithAReceipt() throws IOException {
        // 3100 - 3000 for the $5 card leaves the 100 checked below.
        setCoins(3100);
        open(5);
        ((RadioGroup) host.findViewById(R.id.radioGroup)).check(R.id.google5);
        submitWithStorageGranted();

        assertEquals(100, coins());
        assertEquals(host.getString(R.string.Successfully_Completed), ShadowToast.getTextOfLatestToast());
        assertCodeWithReceipt("google", 5, Arrays.asList("G5A7-K2PQ-9XM4-T1RB", "G5B3-H8WN-2LC6-Q0ZD"),
                "Google Gift Card", "Google Play Code: ");
    }

    /** With no code of the chosen value in stock the screen says so, writes nothing and closes its loading dialog. */
    @Test
    public void aGoogleCardOutOfStockEndsInAMessage() {
        // Deletes both $10 stock entries so none is left for the choice below.
        write("Gift Cards/Google/g10a", null);
        write("Gift Cards/Google/g10b", null);
        setCoins(7000);
        open(5);
        ((RadioGroup) host.findViewById(R.id.radioGroup)).check(R.id.google10);
        submitWithStorageGranted();

        assertEquals(host.getString(R.string.No_gift_codes_left), ShadowToast.getTextOfLatestToast());
        // The loading dialog must be closed even though no code was found.
        assertFalse(((GiftCardFragment) shown()).loadingDialog.isShowing());
        assertEquals(7000, coins());
        assertNull(requests(uid));
    }

    /** The Amazon card: too few coins for $50 toasts; $25 takes a code of that value the same way as the Google card. */
    @Test
    public void anAmazonCardGoesTheSameWay() throws IOException {
        // 15000 is short for the $50 card but exactly the $25 price, so the second submit leaves
        // 0.
        setCoins(15000);
        open(1);
        ((RadioGroup) host.findViewById(R.id.radioGroup)).check(R.id.amazon50);
        submitWithStorageGranted();
        assertEquals(host.getString(R.string.You_do_not_have_enough_coins), ShadowToast.getTextOfLatestToast());
        assertNull(requests(uid));

        ((RadioGroup) host.findViewById(R.id.radioGroup)).check(R.id.amazon25);
        submitWithStorageGranted();
        assertEquals(0, coins());
        assertCodeWithReceipt("amazon", 25, Arrays.asList("A25A-QW7E-R4TY-8UIP", "A25B-ZX3C-V6BN-1MLK"),
                "Amazon Gift Card", "Amazon Claim Code: ");
    }

    /**
     * After an earlier refusal Dexter first offers its rationale; the request then goes on to the system, and a grant
     * there redeems the Amazon or Google card.
     */
    @Test
    public void aCardAsksForStorageAgainAfterAnEarlierRefusal() {
        // Each row: position, choice and a balance equal to that choice's price.
        for (int[] row : new int[][]{{1, R.id.amazon25, 15000}, {5, R.id.google5, 3000}}) {
            write("Withdraw/" + uid, null);
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(STORAGE);
            // Clears queued activities so the next started one is Dexter's screen.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            setCoins(row[2]);
            open(row[0]);
            ((RadioGroup) host.findViewById(R.id.radioGroup)).check(row[1]);
            for (String permission : STORAGE) {
                // Rationale set to true stands for the earlier refusal.
                shadowOf(context.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
            }
            click(R.id.submitBtn);
            Intent dexter = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            DexterActivity asking = Robolectric.buildActivity(DexterActivity.class, dexter).setup().get();
            idle();
            // DexterActivity must have requested the permissions from the system after the
            // rationale.
            ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
            assertNotNull("position " + row[0], request);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
            // Delivers the grant as the system would, which must complete the redeem and file one
            // request.
            asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
            idle();
            assertEquals("position " + row[0], 0, coins());
            assertEquals("position " + row[0], 1, requests(uid).size());
        }
    }

    private List<String> leaderboardNames() {
        RecyclerView list = host.findViewById(R.id.recyclerView);
        // Measures and lays out the list at a fixed size so its RecyclerView creates the row views
        // read below.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    private void user(String key, String name, int coins) {
        Map<String, Object> user = new HashMap<>();
        user.put("name", name);
        user.put("coins", coins);
        write("Users/" + key, user);
    }

    /** The leaderboard lists users by coins, highest first, and keeps one row each when the data changes. */
    @Test
    public void theLeaderboardOrdersUsersByCoinsWithoutDuplicates() {
        // Removes the signed-in user so only the three users written here are ranked.
        write("Users/" + uid, null);
        user("u1", "Ann", 300);
        user("u2", "Bob", 900);
        user("u3", "Cid", 50);
        open(ranking.class, "Ranking", 1);
        assertEquals(Arrays.asList("Bob", "Ann", "Cid"), leaderboardNames());

        // Cid moves from 50 to 1000 and must rise to the top while the list still holds just three
        // names.
        write("Users/u3/coins", 1000);
        assertEquals(Arrays.asList("Cid", "Bob", "Ann"), leaderboardNames());
    }

    @Test
    public void aboutShowsTheVersionWithItsAnimations() {
        open(3);
        // The About screen must show the version text and both of its animations must have
        // started.
        assertEquals("Version 3.3.1", text(R.id.version));
        AboutFragment about = (AboutFragment) shown();
        assertTrue(about.topAnimation.hasStarted());
        assertTrue(about.bottomAnimation.hasStarted());
    }

}
