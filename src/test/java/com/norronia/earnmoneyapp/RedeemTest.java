package com.norronia.earnmoneyapp;

import static com.norronia.earnmoneyapp.TestSupport.idle;
import static com.norronia.earnmoneyapp.TestSupport.read;
import static com.norronia.earnmoneyapp.TestSupport.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.norronia.earnmoneyapp.model.ProfileModel;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Redeem screen: each card's form takes its price from Users/<uid>/coins and files its request in Withdraw/<uid>. */
@RunWith(RobolectricTestRunner.class)
public class RedeemTest {

    @Before
    public void reset() {
        TestSupport.reset();
    }

    /** TestSupport.signedInUser awaits its Task, which Robolectric refuses on the main thread; the same steps here. */
    static String signedInUser(String name, int coins) {
        String email = name.toLowerCase() + "@example.com";
        String uid = FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1")
                .getResult().getUser().getUid();
        ProfileModel record = new ProfileModel(name, email, "device-" + name, uid);
        record.coins = coins;
        write("Users/" + uid, record);
        return uid;
    }

    static RedeemActivity open() {
        RedeemActivity redeem = Robolectric.buildActivity(RedeemActivity.class).setup().get();
        idle();
        return redeem;
    }

    /** Taps a card, types {@code input} into its form and confirms; returns the form. */
    static Dialog redeem(RedeemActivity redeem, int card, String input) {
        redeem.findViewById(card).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.payment_number)).setText(input);
        form.findViewById(R.id.confirm).performClick();
        idle();
        return form;
    }

    static SweetAlertDialog resultDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof SweetAlertDialog && dialog.isShowing()) {
                return (SweetAlertDialog) dialog;
            }
        }
        throw new AssertionError("no result dialog");
    }

    @SuppressWarnings("unchecked")
    static Map<String, Map<String, Object>> requests(String uid) {
        Object value = read("Withdraw/" + uid);
        return value == null ? Map.of() : (Map<String, Map<String, Object>>) value;
    }

    static long coins(String uid) {
        return ((Number) read("Users/" + uid + "/coins")).longValue();
    }

    @Test
    public void oneCardFromBalanceToHistoryNotification() {
        String uid = signedInUser("Ann", 5000);
        RedeemActivity redeem = open();
        assertEquals("5000", redeem.coinsText.getText().toString());

        Dialog form = redeem(redeem, R.id.pubg325, "");
        assertEquals(redeem.getString(R.string.Please_include_your_player_ID), ShadowToast.getTextOfLatestToast());
        assertTrue(form.isShowing());
        form.findViewById(R.id.cancel).performClick();
        idle();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }

        redeem(redeem, R.id.pubg660, "5551234");
        SweetAlertDialog failed = resultDialog();
        assertEquals(SweetAlertDialog.ERROR_TYPE, failed.getAlertType());
        assertEquals(redeem.getString(R.string.Failed), failed.getTitleText());
        assertEquals(redeem.getString(R.string.You_do_not_have_enough_coins), failed.getContentText());
        assertEquals(5000, coins(uid));
        assertTrue(requests(uid).isEmpty());
        failed.dismiss();

        form = redeem(redeem, R.id.pubg325, "5551234");
        assertFalse(form.isShowing());
        assertEquals(2000, coins(uid));
        assertEquals("2000", redeem.coinsText.getText().toString());
        Map<String, Map<String, Object>> requests = requests(uid);
        assertEquals(1, requests.size());
        Map.Entry<String, Map<String, Object>> entry = requests.entrySet().iterator().next();
        Map<String, Object> request = entry.getValue();
        assertEquals("PUBG MOPILE", request.get("type"));
        assertEquals("PUBG $5 (325uc)", request.get("amount"));
        assertEquals("5551234", request.get("ID PUBG MOBILE"));
        assertEquals(uid, request.get("uid"));
        assertEquals(entry.getKey(), request.get("id"));
        assertEquals("Pending", request.get("status"));

        SweetAlertDialog success = resultDialog();
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, success.getAlertType());
        assertEquals(redeem.getString(R.string.Success), success.getTitleText());
        assertEquals(redeem.getString(R.string.request_redeem), success.getContentText());

        NotificationManager manager = (NotificationManager) redeem.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("no", notification.getChannelId());
        assertEquals(redeem.getString(R.string.Complete_Mission),
                notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(HistoryActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /** Card, price in coins, item recorded. */
    static final Object[][] CARDS = {
            {R.id.pubg325, 3000, "PUBG $5 (325uc)"},
            {R.id.pubg660, 6000, "PUBG $10 (660uc)"},
            {R.id.pubg1800, 15000, "PUBG $25 (1800uc)"},
            {R.id.pubg3850, 30000, "PUBG $50 (3850uc)"},
            {R.id.pubg8100, 60000, "PUBG $100 (8100uc)"},
            {R.id.pubg16200, 120000, "PUBG $200 (16200uc)"},
            {R.id.pubg32400, 240000, "PUBG $400 (32400uc)"},
            {R.id.free583, 3000, "FREE $ 5.00 (583 Diamonds)"},
            {R.id.free1188, 6000, "FREE $ 10.00 (1188 Diamonds)"},
            {R.id.free2440, 12000, "FREE $ 20.00 (2240 Diamonds)"},
            {R.id.mobile278, 3000, "MOBILE LEGENDS $5 (278 Diamonds)"},
            {R.id.mobile571, 6000, "MOBILE LEGENDS $10 (571 Diamonds)"},
            {R.id.mobile1167, 12000, "MOBILE LEGENDS $20 (1167 Diamonds)"},
            {R.id.lite380, 4000, "PUBG LITE $5 (380uc)"},
            {R.id.lite1020, 9000, "PUBG LITE (1020uc)"},
            {R.id.lite2100, 18000, "PUBG LITE (2100uc)"},
            {R.id.lords599, 4000, "LORDS MOBILE (599 Diamonds)"},
            {R.id.lords1500, 9000, "LORDS MOBILE (1500 Diamonds)"},
            {R.id.lords3000, 13000, "LORDS MOBILE (3000 Diamonds)"},
            {R.id.call500, 3000, "CALL OF DUTY (500 CP)"},
            {R.id.call1100, 6000, "CALL OF DUTY (1100 CP)"},
            {R.id.call2400, 12000, "CALL OF DUTY (2400 CP)"},
            {R.id.paybal5, 3000, "PayPal $ 5.00"},
            {R.id.paypal10, 6000, "PayPal $ 10.00"},
            {R.id.paypal25, 15000, "PayPal $ 25.00"},
            {R.id.we140GB, 6000, "We 140 GB Super"},
            {R.id.we250GB, 10200, "We 250 GB Super"},
            {R.id.we400GB, 16500, "We 400 GB Super"},
            {R.id.Vodafone140GB, 6000, "Vodafone 140 GB Super"},
            {R.id.Vodafone250GB, 10200, "Vodafone 200 GB Super"},
            {R.id.Vodafone300GB, 14500, "Vodafone 300 GB Super"},
            {R.id.Etisalat140GB, 6000, "Etisalat 140 GB Super"},
            {R.id.Etisalat250GB, 10200, "Etisalat 200 GB Super"},
            {R.id.Etisalat300GB, 14500, "Etisalat 300 GB Super"},
    };

    @Test
    public void everyCardDebitsItsPriceAndFilesItsItem() {
        String uid = signedInUser("Bob", 2_000_000);
        RedeemActivity redeem = open();
        Set<String> seen = new HashSet<>();
        long balance = 2_000_000;
        for (Object[] card : CARDS) {
            String input = "id" + card[0];
            Dialog form = redeem(redeem, (Integer) card[0], input);
            String item = (String) card[2];
            assertFalse(item, form.isShowing());
            balance -= (Integer) card[1];
            assertEquals(item, balance, coins(uid));
            assertEquals(item, String.valueOf(balance), redeem.coinsText.getText().toString());

            Map<String, Map<String, Object>> requests = requests(uid);
            Map<String, Object> request = null;
            for (Map.Entry<String, Map<String, Object>> entry : requests.entrySet()) {
                if (seen.add(entry.getKey())) {
                    assertNull(item, request);
                    request = entry.getValue();
                }
            }
            assertEquals(item, request.get("amount"));
            assertEquals(item, "Pending", request.get("status"));
            assertTrue(item, request.containsValue(input));
            assertTrue(item, String.valueOf(request.get("image")).contains(".top4top.io/"));
            assertEquals(SweetAlertDialog.SUCCESS_TYPE, resultDialog().getAlertType());
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                dialog.dismiss();
            }
        }
    }
}
