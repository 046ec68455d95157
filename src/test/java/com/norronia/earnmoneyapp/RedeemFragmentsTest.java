package com.norronia.earnmoneyapp;

import static com.norronia.earnmoneyapp.TestSupport.idle;
import static com.norronia.earnmoneyapp.TestSupport.read;
import static com.norronia.earnmoneyapp.TestSupport.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.karumi.dexter.DexterActivity;
import com.norronia.earnmoneyapp.fragment.FragmentReblacerActivity;
import com.norronia.earnmoneyapp.fragment.ranking;
import com.norronia.earnmoneyapp.model.ProfileModel;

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
import org.robolectric.shadows.ShadowDialog;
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
import cn.pedant.SweetAlert.SweetAlertDialog;

/** The redeem fragments host and its screens: top-ups, cash, PayPal, gift cards, leaderboard and About. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(shadows = ShadowPdfDocument.class)
public class RedeemFragmentsTest {

    private static final String ARABIC_EMPTY = "اضع *كود المحافظه ثم رقم الخدمه*";

    private final Context context = RuntimeEnvironment.getApplication();
    private String uid;
    private AppCompatActivity host;

    @Before
    public void signIn() {
        TestSupport.reset();
        // TestSupport.signedInUser waits with Tasks.await, which refuses Robolectric's main thread;
        // the stand-in's task is already complete.
        uid = FirebaseAuth.getInstance().createUserWithEmailAndPassword("sam@example.com", "secret1")
                .getResult().getUser().getUid();
        ProfileModel record = new ProfileModel("Sam", "sam@example.com", "device-sam", uid);
        write("Users/" + uid, record);
    }

    private FragmentReblacerActivity open(int position) {
        Intent intent = new Intent(context, FragmentReblacerActivity.class).putExtra("position", position);
        FragmentReblacerActivity activity = Robolectric.buildActivity(FragmentReblacerActivity.class, intent).setup().get();
        idle();
        host = activity;
        return activity;
    }

    private ranking openRanking(int which) {
        Intent intent = new Intent(context, ranking.class).putExtra("Ranking", which);
        ranking activity = Robolectric.buildActivity(ranking.class, intent).setup().get();
        idle();
        host = activity;
        return activity;
    }

    private Fragment shown() {
        return host.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    private void setCoins(int coins) {
        write("Users/" + uid + "/coins", coins);
    }

    private long coins() {
        return ((Number) ((Map<?, ?>) read("Users/" + uid)).get("coins")).longValue();
    }

    @SuppressWarnings("unchecked")
    private Map<String, Map<String, Object>> requests() {
        return (Map<String, Map<String, Object>>) read("Withdraw/" + uid);
    }

    private Map<String, Object> onlyRequest() {
        Map<String, Map<String, Object>> requests = requests();
        assertEquals(1, requests.size());
        return requests.values().iterator().next();
    }

    private void click(int id) {
        host.findViewById(id).performClick();
        idle();
    }

    private void type(int id, String text) {
        ((EditText) host.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    private SweetAlertDialog alert() {
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps a card and returns its form (the "Please Wait" alert is shown just before it). */
    private Dialog openCard(int cardId) {
        click(cardId);
        Dialog form = ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());
        return form;
    }

    private void confirm(Dialog form, String input) {
        ((EditText) form.findViewById(R.id.payment_number)).setText(input);
        form.findViewById(R.id.confirm).performClick();
        idle();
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
        for (Object[] row : POSITIONS) {
            String name = "position " + row[0];
            setCoins(1234);
            open((int) row[0]);
            assertEquals(name, row[1], shown().getClass());
            if (row[2] != null) {
                assertEquals(name, row[2], host.getSupportActionBar().getTitle());
            }
            int balance = (int) row[3];
            if (balance != 0) {
                assertEquals(name, "1234", text(balance));
                setCoins(4321);
                assertEquals(name, "4321", text(balance));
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
        for (int which = 1; which <= 3; which++) {
            openRanking(which);
            assertEquals(expected[which - 1], shown().getClass());
        }
    }

    @Test
    public void aTopUpRedeemsFromCoinsAndNotifiesWithHistory() {
        setCoins(3500);
        open(7);
        Dialog form = openCard(R.id.pubg325);
        List<Dialog> shownDialogs = ShadowDialog.getShownDialogs();
        Dialog wait = shownDialogs.get(shownDialogs.size() - 2);
        assertEquals("Please Wait", ((SweetAlertDialog) wait).getTitleText());
        form.findViewById(R.id.cancel).performClick();
        idle();
        assertFalse(form.isShowing());
        assertFalse(wait.isShowing());

        form = openCard(R.id.pubg325);
        confirm(form, "");
        assertEquals(host.getString(R.string.Please_include_your_player_ID), ShadowToast.getTextOfLatestToast());
        assertTrue(form.isShowing());
        assertNull(requests());

        confirm(form, "5123");
        assertFalse(form.isShowing());
        assertEquals(500, coins());
        assertEquals("500", text(R.id.coinsTv));
        Map<String, Map<String, Object>> requests = requests();
        String key = requests.keySet().iterator().next();
        Map<String, Object> request = onlyRequest();
        assertEquals("PUBG MOPILE", request.get("type"));
        assertEquals("PUBG $5 (325uc)", request.get("amount"));
        assertEquals("5123", request.get("ID PUBG MOBILE"));
        assertEquals(uid, request.get("uid"));
        assertEquals(key, request.get("id"));
        assertEquals("Pending", request.get("status"));
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, alert().getAlertType());
        assertEquals(host.getString(R.string.Success), alert().getTitleText());
        assertEquals(host.getString(R.string.request_redeem), alert().getContentText());

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        assertEquals(1, notifications.size());
        assertEquals("no", notifications.get(0).getChannelId());
        assertEquals(HistoryActivity.class.getName(),
                shadowOf(notifications.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /** position, card, price, item recorded, type, key of the typed id, toast for an empty id (null: player ID) */
    private static final Object[][] CARDS = {
            {6, R.id.free583, 3000, "FREE $ 5.00 (583 Diamonds)", "FREE FIRE", "ID FREE FIRE", null},
            {6, R.id.free1188, 6000, "FREE $ 10.00 (1188 Diamonds)", "FREE FIRE", "ID FREE FIRE", null},
            {6, R.id.free2440, 12000, "FREE $ 20.00 (2240 Diamonds)", "FREE FIRE", "ID FREE FIRE", null},
            {7, R.id.pubg325, 3000, "PUBG $5 (325uc)", "PUBG MOPILE", "ID PUBG MOBILE", null},
            {7, R.id.pubg660, 6000, "PUBG $10 (660uc)", "PUBG MOPILE", "ID PUBG MOBILE", null},
            {7, R.id.pubg1800, 15000, "PUBG $25 (1800uc)", "PUBG MOPILE", "ID PUBG MOBILE", null},
            {7, R.id.pubg3850, 30000, "PUBG $50 (3850uc)", "PUBG MOPILE", "ID PUBG MOBILE", null},
            {7, R.id.pubg8100, 60000, "PUBG $100 (8100uc)", "PUBG MOPILE", "ID PUBG MOBILE", null},
            {7, R.id.pubg16200, 120000, "PUBG $200 (16200uc)", "PUBG MOPILE", "ID PUBG MOBILE", null},
            {7, R.id.pubg32400, 240000, "PUBG $400 (32400uc)", "PUBG MOPILE", "ID PUBG MOBILE", null},
            {10, R.id.we140GB, 6000, "We 140 GB Super", "We Internet", "we internet phone number", ARABIC_EMPTY},
            {10, R.id.we250GB, 10200, "We 250 GB Super", "We Internet", "we internet phone number", ARABIC_EMPTY},
            {10, R.id.we400GB, 16500, "We 400 GB Super", "We Internet", "we internet phone number", ARABIC_EMPTY},
            {11, R.id.Vodafone140GB, 6000, "Vodafone 140 GB Super", "Vodafone Internet", "Vodafone internet phone number", ARABIC_EMPTY},
            {11, R.id.Vodafone250GB, 10200, "Vodafone 200 GB Super", "Vodafone Internet", "Vodafone internet phone number", ARABIC_EMPTY},
            {11, R.id.Vodafone300GB, 14500, "Vodafone 300 GB Super", "Vodafone Internet", "Vodafone internet phone number", ARABIC_EMPTY},
            {12, R.id.Etisalat140GB, 6000, "Etisalat 140 GB Super", "Etisalat Internet", "Etisalat internet phone number", ARABIC_EMPTY},
            {12, R.id.Etisalat250GB, 10200, "Etisalat 200 GB Super", "Etisalat Internet", "Etisalat internet phone number", ARABIC_EMPTY},
            {12, R.id.Etisalat300GB, 14500, "Etisalat 300 GB Super", "Etisalat Internet", "Etisalat internet phone number", ARABIC_EMPTY},
    };

    /**
     * Every card: an empty id only toasts; one coin short shows Failed and writes nothing; exactly the price
     * leaves 0 coins and files the card's own item.
     */
    @Test
    public void everyCardChargesItsOwnPriceForItsOwnItem() {
        for (Object[] card : CARDS) {
            String name = context.getResources().getResourceEntryName((int) card[1]);
            int price = (int) card[2];
            write("Withdraw/" + uid, null);
            setCoins(price - 1);
            open((int) card[0]);

            Dialog form = openCard((int) card[1]);
            confirm(form, "");
            String empty = card[6] == null ? host.getString(R.string.Please_include_your_player_ID) : (String) card[6];
            assertEquals(name, empty, ShadowToast.getTextOfLatestToast());
            assertTrue(name, form.isShowing());
            confirm(form, "01012345678");
            assertEquals(name, SweetAlertDialog.ERROR_TYPE, alert().getAlertType());
            assertEquals(name, host.getString(R.string.You_do_not_have_enough_coins), alert().getContentText());
            assertNull(name, requests());
            assertEquals(name, price - 1, coins());

            setCoins(price);
            confirm(openCard((int) card[1]), "01012345678");
            assertEquals(name, 0, coins());
            Map<String, Object> request = onlyRequest();
            assertEquals(name, card[3], request.get("amount"));
            assertEquals(name, card[4], request.get("type"));
            assertEquals(name, "01012345678", request.get(card[5]));
            assertEquals(name, "Pending", request.get("status"));
            assertEquals(name, SweetAlertDialog.SUCCESS_TYPE, alert().getAlertType());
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

            String empty = host.getString(position == 9 ? R.string.Please_include_your_PayPal_account
                    : R.string.Fill_all_the_fields);
            click((int) form[2]);
            assertEquals(name, empty, ShadowToast.getTextOfLatestToast());
            String typed = position == 9 ? "sam@example.com" : "01012345678";
            type(fields[fields.length - 1], typed);
            if (fields.length > 1) {
                click((int) form[2]);
                assertEquals(name, empty, ShadowToast.getTextOfLatestToast());
                type(fields[0], "Sam Doe");
            }
            assertNull(name, requests());

            click((int) form[2]);
            assertEquals(name, host.getString(R.string.You_do_not_have_enough_coins), ShadowToast.getTextOfLatestToast());
            assertNull(name, requests());

            setCoins(price);
            click((int) form[2]);
            assertEquals(name, 0, coins());
            assertEquals(name, host.getString(R.string.Successfully_Completed), ShadowToast.getTextOfLatestToast());
            Map<String, Object> request = onlyRequest();
            assertEquals(name, ((Number) form[5]).longValue(), ((Number) request.get("amount")).longValue());
            assertEquals(name, form[6], request.get("type"));
            assertEquals(name, typed, request.get("phone"));
            if (fields.length > 1) {
                assertEquals(name, "Sam Doe", request.get("name"));
            }
            assertEquals(name, "Pending", request.get("status"));
        }
    }

    /** Clicks submit, then answers Dexter's storage request as granted. */
    private void submitWithStorageGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(R.id.submitBtn);
        // Dexter asks through its own screen unless the permissions are already known to be granted.
        Intent dexter = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (dexter != null && dexter.getComponent() != null
                && DexterActivity.class.getName().equals(dexter.getComponent().getClassName())) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Robolectric.buildActivity(DexterActivity.class, dexter).setup();
            idle();
        }
    }

    private File receipt(String folder) {
        File[] files = new File(Environment.getExternalStorageDirectory(), "Earning App/" + folder).listFiles();
        assertNotNull(files);
        assertEquals(1, files.length);
        return files[0];
    }

    /** The receipt's text lines (see ShadowPdfDocument). */
    private static List<String> lines(File receipt) {
        try {
            return Files.readAllLines(receipt.toPath());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private void assertReceiptOffered(File receipt) {
        Intent chooser = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(receipt.getAbsolutePath(), view.getData().getPath());
    }

    /** A Google Play card takes a $5 code from stock, files it, lowers `coins` and writes a receipt in the Google folder. */
    @Test
    public void aGoogleCardGivesACodeFromStockWithAReceipt() {
        setCoins(3100);
        open(5);
        ((RadioGroup) host.findViewById(R.id.radioGroup)).check(R.id.google5);
        submitWithStorageGranted();

        assertEquals(100, coins());
        assertEquals(host.getString(R.string.Successfully_Completed), ShadowToast.getTextOfLatestToast());
        Map<String, Object> request = onlyRequest();
        assertEquals("google", request.get("type"));
        assertEquals(5L, ((Number) request.get("amount")).longValue());
        assertTrue(request.get("phone").toString(),
                Arrays.asList("G5A7-K2PQ-9XM4-T1RB", "G5B3-H8WN-2LC6-Q0ZD").contains(request.get("phone")));
        File receipt = receipt("Google Gift Card");
        assertTrue(receipt.getName().endsWith(uid + "googleCode.pdf"));
        List<String> lines = lines(receipt);
        assertTrue(lines.toString(), lines.containsAll(Arrays.asList("Name: Sam", "Email: sam@example.com",
                "Google Play Code: " + request.get("phone"))));
        assertReceiptOffered(receipt);
    }

    /** With no code of the chosen value in stock the screen says so, writes nothing and closes its loading dialog. */
    @Test
    public void aGoogleCardOutOfStockEndsInAMessage() {
        write("Gift Cards/Google/g10a", null);
        write("Gift Cards/Google/g10b", null);
        setCoins(7000);
        open(5);
        ((RadioGroup) host.findViewById(R.id.radioGroup)).check(R.id.google10);
        submitWithStorageGranted();

        assertEquals(host.getString(R.string.No_gift_codes_left), ShadowToast.getTextOfLatestToast());
        assertFalse(((GiftCardFragment) shown()).loadingDialog.isShowing());
        assertEquals(7000, coins());
        assertNull(requests());
    }

    /** The Amazon card: too few coins for $50 toasts; $25 takes a code of that value the same way as the Google card. */
    @Test
    public void anAmazonCardGoesTheSameWay() {
        setCoins(15000);
        open(1);
        ((RadioGroup) host.findViewById(R.id.radioGroup)).check(R.id.amazon50);
        submitWithStorageGranted();
        assertEquals(host.getString(R.string.You_do_not_have_enough_coins), ShadowToast.getTextOfLatestToast());
        assertNull(requests());

        ((RadioGroup) host.findViewById(R.id.radioGroup)).check(R.id.amazon25);
        submitWithStorageGranted();
        assertEquals(0, coins());
        Map<String, Object> request = onlyRequest();
        assertEquals("amazon", request.get("type"));
        assertEquals(25L, ((Number) request.get("amount")).longValue());
        assertTrue(Arrays.asList("A25A-QW7E-R4TY-8UIP", "A25B-ZX3C-V6BN-1MLK").contains(request.get("phone")));
        File receipt = receipt("Amazon Gift Card");
        assertTrue(receipt.getName().endsWith(uid + "amazonCode.pdf"));
        List<String> lines = lines(receipt);
        assertTrue(lines.toString(), lines.containsAll(Arrays.asList("Name: Sam", "Email: sam@example.com",
                "Amazon Claim Code: " + request.get("phone"))));
        assertReceiptOffered(receipt);
    }

    private List<String> leaderboardNames() {
        RecyclerView list = host.findViewById(R.id.recyclerView);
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
        write("Users/" + uid, null);
        user("u1", "Ann", 300);
        user("u2", "Bob", 900);
        user("u3", "Cid", 50);
        openRanking(1);
        assertEquals(Arrays.asList("Bob", "Ann", "Cid"), leaderboardNames());

        write("Users/u3/coins", 1000);
        assertEquals(Arrays.asList("Cid", "Bob", "Ann"), leaderboardNames());
    }

    @Test
    public void aboutShowsTheVersionWithItsAnimations() {
        open(3);
        assertEquals("Version 3.3.1", text(R.id.version));
        AboutFragment about = (AboutFragment) shown();
        assertTrue(about.topAnimation.hasStarted());
        assertTrue(about.bottomAnimation.hasStarted());
    }

}
