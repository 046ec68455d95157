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
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.norronia.earnmoneyapp.model.ProfileModel;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** The Shop: each card's redeem form pays from the `ads` balance and files a request that History lists. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    private String uid;
    private ShopActivity shop;

    @Before
    public void openShop() throws Exception {
        TestSupport.reset();
        // TestSupport.signedInUser awaits its Task, which Robolectric refuses on the main thread; the same steps here.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("sam@example.com", "secret1");
        uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        ProfileModel record = new ProfileModel("Sam", "sam@example.com", "device", uid);
        record.ads = 5000;
        write("Users/" + uid, record);
        shop = Robolectric.buildActivity(ShopActivity.class).setup().get();
        idle();
    }

    /** Taps a card and returns its form (the "Please Wait" alert is shown just before it). */
    private Dialog openCard(int cardId) {
        shop.findViewById(cardId).performClick();
        idle();
        Dialog form = ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());
        return form;
    }

    private void confirm(Dialog form, String input) {
        ((EditText) form.findViewById(R.id.payment_number)).setText(input);
        form.findViewById(R.id.confirm).performClick();
        idle();
    }

    private SweetAlertDialog alert() {
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    @SuppressWarnings("unchecked")
    private Map<String, Map<String, Object>> requests() {
        return (Map<String, Map<String, Object>>) read("Withdraw/" + uid);
    }

    private Object ads() {
        return ((Map<?, ?>) read("Users/" + uid)).get("ads");
    }

    @Test
    public void aCardRedeemsFromTheAdsBalanceAndNotifiesWithHistory() {
        TextView balance = shop.findViewById(R.id.coinsTv);
        assertEquals("5000", balance.getText().toString());

        Dialog form = openCard(R.id.pubg325);
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        Dialog wait = shown.get(shown.size() - 2);
        assertEquals("Please Wait", ((SweetAlertDialog) wait).getTitleText());
        form.findViewById(R.id.cancel).performClick();
        idle();
        assertFalse(form.isShowing());
        assertFalse(wait.isShowing());

        form = openCard(R.id.pubg325);
        confirm(form, "5123");
        assertFalse(form.isShowing());
        assertEquals(2000L, ((Number) ads()).longValue());
        assertEquals("2000", balance.getText().toString());

        Map<String, Map<String, Object>> requests = requests();
        assertEquals(1, requests.size());
        String key = requests.keySet().iterator().next();
        Map<String, Object> request = requests.get(key);
        assertEquals("PUBG MOPILE", request.get("type"));
        assertEquals("PUBG $5 (325uc)", request.get("amount"));
        assertEquals("PUBG $5 (325uc)", request.get("phone"));
        assertEquals("5123", request.get("ID PUBG MOBILE"));
        assertEquals(uid, request.get("uid"));
        assertEquals(key, request.get("id"));
        assertEquals("Pending", request.get("status"));
        assertTrue(((String) request.get("image")).startsWith("https://"));

        assertEquals(SweetAlertDialog.SUCCESS_TYPE, alert().getAlertType());
        assertEquals(shop.getString(R.string.Success), alert().getTitleText());
        assertEquals(shop.getString(R.string.request_redeem), alert().getContentText());
        assertTrue(alert().isShowing());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        assertEquals(1, notifications.size());
        Notification notification = notifications.get(0);
        assertEquals("no", notification.getChannelId());
        assertEquals(HistoryActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void anEmptyFieldOnlyShowsTheToast() {
        Dialog form = openCard(R.id.free1188);
        confirm(form, "");
        assertEquals(shop.getString(R.string.Please_include_your_player_ID), ShadowToast.getTextOfLatestToast());
        assertTrue(form.isShowing());
        assertNull(requests());
        assertEquals(5000L, ((Number) ads()).longValue());
    }

    @Test
    public void aBalanceBelowThePriceShowsFailedAndWritesNothing() {
        Dialog form = openCard(R.id.lite1020);
        confirm(form, "777");
        assertFalse(form.isShowing());
        assertEquals(SweetAlertDialog.ERROR_TYPE, alert().getAlertType());
        assertEquals(shop.getString(R.string.Failed), alert().getTitleText());
        assertEquals(shop.getString(R.string.You_do_not_have_enough_coins), alert().getContentText());
        assertNull(requests());
        assertEquals(5000L, ((Number) ads()).longValue());
    }

    /** card id, price in ads, the item recorded, the key of the typed id. */
    private static final Object[][] CARDS = {
            {R.id.pubg325, 3000, "PUBG $5 (325uc)", "ID PUBG MOBILE"},
            {R.id.pubg660, 6000, "PUBG $10 (660uc)", "ID PUBG MOBILE"},
            {R.id.pubg1800, 15000, "PUBG $25 (1800uc)", "ID PUBG MOBILE"},
            {R.id.pubg3850, 30000, "PUBG $50 (3850uc)", "ID PUBG MOBILE"},
            {R.id.pubg8100, 60000, "PUBG $100 (8100uc)", "ID PUBG MOBILE"},
            {R.id.pubg16200, 120000, "PUBG $200 (16200uc)", "ID PUBG MOBILE"},
            {R.id.pubg32400, 240000, "PUBG $400 (32400uc)", "ID PUBG MOBILE"},
            {R.id.free583, 3000, "FREE $ 5.00 (583 Diamonds)", "ID FREE FIRE"},
            {R.id.free1188, 6000, "FREE $ 10.00 (1188 Diamonds)", "ID FREE FIRE"},
            {R.id.free2440, 12000, "FREE $ 20.00 (2240 Diamonds)", "ID FREE FIRE"},
            {R.id.mobile278, 3000, "MOBILE LEGENDS $5 (278 Diamonds)", "ID MOBILE LEGENDS"},
            {R.id.mobile571, 6000, "MOBILE LEGENDS $10 (571 Diamonds)", "ID MOBILE LEGENDS"},
            {R.id.mobile1167, 12000, "MOBILE LEGENDS $20 (1167 Diamonds)", "ID MOBILE LEGENDS"},
            {R.id.lite380, 4000, "PUBG LITE $5 (380uc)", "ID PUBG LITE PC"},
            {R.id.lite1020, 9000, "PUBG LITE (1020uc)", "ID PUBG LITE PC"},
            {R.id.lite2100, 18000, "PUBG LITE (2100uc)", "ID PUBG LITE PC"},
            {R.id.lords599, 4000, "LORDS MOBILE (599 Diamonds)", "ID LORDS MOBILE"},
            {R.id.lords1500, 9000, "LORDS MOBILE (1500 Diamonds)", "ID LORDS MOBILE"},
            {R.id.lords3000, 13000, "LORDS MOBILE (3000 Diamonds)", "ID LORDS MOBILE"},
            {R.id.call500, 3000, "CALL OF DUTY (500 CP)", "ID CALL OF DUTY"},
            {R.id.call1100, 6000, "CALL OF DUTY (1100 CP)", "ID CALL OF DUTY"},
            {R.id.call2400, 12000, "CALL OF DUTY (2400 CP)", "ID CALL OF DUTY"},
            {R.id.paybal5, 3000, "PayPal $ 5.00", "EMAil ADRESS OF PayPal"},
            {R.id.paypal10, 6000, "PayPal $ 10.00", "EMAil ADRESS OF PayPal"},
            {R.id.paypal25, 15000, "PayPal $ 25.00", "EMAil ADRESS OF PayPal"},
            {R.id.we140GB, 6000, "We 140 GB Super", "we internet phone number"},
            {R.id.we250GB, 10200, "We 250 GB Super", "we internet phone number"},
            {R.id.we400GB, 16500, "We 400 GB Super", "we internet phone number"},
            {R.id.Vodafone140GB, 6000, "Vodafone 140 GB Super", "Vodafone internet phone number"},
            {R.id.Vodafone250GB, 10200, "Vodafone 200 GB Super", "Vodafone internet phone number"},
            {R.id.Vodafone300GB, 14500, "Vodafone 300 GB Super", "Vodafone internet phone number"},
            {R.id.Etisalat140GB, 6000, "Etisalat 140 GB Super", "Etisalat internet phone number"},
            {R.id.Etisalat250GB, 10200, "Etisalat 200 GB Super", "Etisalat internet phone number"},
            {R.id.Etisalat300GB, 14500, "Etisalat 300 GB Super", "Etisalat internet phone number"},
    };

    /** With exactly the price in `ads`, every card takes its own price, files its own item in Withdraw/<uid> and notifies. */
    @Test
    public void everyCardChargesItsOwnPriceForItsOwnItem() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        for (Object[] card : CARDS) {
            String name = shop.getResources().getResourceEntryName((int) card[0]);
            manager.cancelAll();
            write("Withdraw/" + uid, null);
            write("Users/" + uid + "/ads", card[1]);
            confirm(openCard((int) card[0]), "01012345678");
            assertEquals(name, 0L, ((Number) ads()).longValue());
            Map<String, Map<String, Object>> requests = requests();
            assertEquals(name, 1, requests.size());
            Map<String, Object> request = requests.values().iterator().next();
            assertEquals(name, card[2], request.get("amount"));
            assertEquals(name, "01012345678", request.get(card[3]));
            assertEquals(name, "Pending", request.get("status"));
            assertEquals(name, SweetAlertDialog.SUCCESS_TYPE, alert().getAlertType());
            assertEquals(name, HistoryActivity.class.getName(), shadowOf(shadowOf(manager).getNotification(1).contentIntent)
                    .getSavedIntent().getComponent().getClassName());
        }
    }
}
