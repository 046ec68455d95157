/*
 * Helpers shared by the Robolectric tests. They drive the paused main looper, start and destroy
 * activities, follow the intents those activities fire, read and write database paths, and create
 * a signed-in user with a Users record. Nearly every helper idles the main looper after its
 * request, so posted callbacks, listener updates and dialogs have happened before it returns. The
 * redeem helpers build on each other: a CARDS row picks a card, openCard and confirm drive its
 * form, and assertRefused or assertFiled check the alerts, Withdraw/<uid> and the notification
 * that follow. Tests call reset before signedInUser, so each test starts from an empty database.
 */
package com.norronia.earnmoneyapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.norronia.earnmoneyapp.model.ProfileModel;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** Shared steps for the tests: the looper, the next screen, the stand-in database, a signed-in user, the redeem forms. */
public final class TestSupport {

    /**
     * Holds only static helpers, so no instance is ever made.
     */
    private TestSupport() {
    }

    /** Clears the stand-in database and accounts. */
    public static void reset() {
        // WatchHistoryTest calls this first in its setup, before creating its user, so accounts
        // and records from an earlier test are gone.
        FirebaseAuth.resetForTests();
        FirebaseDatabase.resetForTests();
    }

    /**
     * Runs every task on the paused main looper that is due now, without moving the clock, so
     * delayed tasks stay queued until idleFor lets time pass.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets {@code time} pass on the main looper, running what falls due. */
    public static void idleFor(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** Waits up to five seconds for work on other threads, running the main looper meanwhile, until {@code done}. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 200 rounds of 25 ms give the five-second cap. Each round idles the main looper, so
        // callbacks posted from the other thread run too, and the loop stops early once done is
        // true.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        // Checks once more after the loop, so a timeout fails the test instead of returning
        // quietly.
        assertTrue(done.getAsBoolean());
    }

    /** Starts the screen as the app would, and lets what it posted run. */
    public static <T extends Activity> T launch(Class<T> type) {
        // setup() takes the activity through create, start, post-create, resume and visible.
        // idle() then runs what those steps posted, such as first database callbacks.
        T activity = Robolectric.buildActivity(type).setup().get();
        idle();
        return activity;
    }

    /** Starts the screen, lets what it posted run, then destroys it, as leaving it does. */
    public static <T extends Activity> T closed(Class<T> type) {
        ActivityController<T> screen = Robolectric.buildActivity(type).setup();
        idle();
        // destroy() runs onDestroy. The closed-screen tests then write data and check that the
        // returned activity did not change.
        return screen.destroy().get();
    }

    /** The intent of the next activity that {@code activity} started, or null. */
    public static Intent nextIntent(Activity activity) {
        // Idles first, so that a start posted to the looper has already happened.
        // getNextStartedActivity also takes the intent off the queue, so a second call gives the
        // one after.
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The class of the next activity that {@code activity} started, or null. */
    public static Class<?> nextScreen(Activity activity) {
        Intent intent = nextIntent(activity);
        try {
            // Resolves the component name to a class, so tests can compare with
            // assertEquals(SomeActivity.class, ...). A name that does not load becomes an
            // assertion failure.
            return intent == null ? null : Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next screen that {@code from} started, which must be a {@code type}, set up from its intent. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = nextIntent(from);
        // Compares names, with null when nothing was started, so a missing or wrong screen fails
        // with both names in the message.
        assertEquals(type.getName(), intent == null ? null : intent.getComponent().getClassName());
        // Builds the new activity from that same intent, so the extras it was started with reach
        // it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The value stored at {@code path}. */
    public static Object read(String path) {
        // An AtomicReference lets the anonymous listener hand its value back, since it can only
        // capture effectively final locals.
        AtomicReference<Object> value = new AtomicReference<>();
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value.set(snapshot.getValue());
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // idle() lets the single-value callback run if it was posted to the main looper. If it
        // never fires, or onCancelled fires, the result stays null, just as it is for an empty
        // path.
        idle();
        return value.get();
    }

    /** The number stored at {@code path}. */
    public static long number(String path) {
        // An empty path makes read return null, so this throws NullPointerException. Use read
        // where absence is expected.
        return ((Number) read(path)).longValue();
    }

    /** The only child under {@code path} (a history or request list with one entry). */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> onlyChild(String path) {
        // read gives the children as a map from push key to entry. The key is dropped and only the
        // one entry is returned, with the path as the message of each check.
        Map<String, Object> children = (Map<String, Object>) read(path);
        assertNotNull(path, children);
        assertEquals(path, 1, children.size());
        return (Map<String, Object>) children.values().iterator().next();
    }

    public static void write(String path, Object value) {
        // The write is followed by idle(), so listeners it triggers have run before the caller
        // checks the screen. Writing null, as assertCostsItsPrice does, clears the path.
        FirebaseDatabase.getInstance().getReference(path).setValue(value);
        idle();
    }

    /** Creates an account with its Users record, as sign-up does, signs it in and returns its uid. */
    public static String signedInUser(String name, int coins, int ads) {
        Task<AuthResult> account = FirebaseAuth.getInstance()
                .createUserWithEmailAndPassword(name.toLowerCase() + "@example.com", "secret1");
        // The task completes only once the looper has run. getResult throws if the task is
        // unfinished or failed, so a failed sign-up stops the test here.
        idle();
        String uid = account.getResult().getUser().getUid();
        // The record carries the emulated device's ANDROID_ID, read through Settings.Secure.
        String androidId = Settings.Secure.getString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        ProfileModel record = new ProfileModel(name, name.toLowerCase() + "@example.com", androidId, uid);
        // coins and ads are set after construction. WatchHistoryTest starts with ads 10 and
        // expects the watch screen to show 10.
        record.coins = coins;
        record.ads = ads;
        write("Users/" + uid, record);
        return uid;
    }

    /** The SweetAlert shown last. */
    public static SweetAlertDialog alert() {
        // The cast fails if the latest dialog is a plain form, so call this only after an alert
        // has appeared over it.
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The app's only notification. */
    public static Notification onlyNotification() {
        List<Notification> all = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Requires exactly one, so a second post, or one left over from an earlier step, fails the
        // test. assertCostsItsPrice cancels all notifications first for this reason.
        assertEquals(1, all.size());
        return all.get(0);
    }

    // ---- The redeem forms of the Redeem and Shop screens and the top-up fragments ----

    /** The cards that the Redeem and Shop screens list (the top-up fragments a part each): id, price, item filed, key of the typed id. */
    public static final Object[][] CARDS = {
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

    /** The row of {@link #CARDS} for {@code card}. */
    public static Object[] card(int card) {
        for (Object[] row : CARDS) {
            // row[0] was autoboxed to an Integer, so the cast unboxes it for the == comparison. An
            // unknown id fails the test below rather than returning null.
            if ((int) row[0] == card) {
                return row;
            }
        }
        throw new AssertionError("no card " + card);
    }

    /** Taps a card and returns its form (shown over a "Please Wait" alert). */
    public static Dialog openCard(Activity screen, int card) {
        // The screen handles the tap, and idle() lets it show the wait alert and then the form, so
        // the latest dialog is the form.
        screen.findViewById(card).performClick();
        idle();
        Dialog form = ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());
        return form;
    }

    /** Types {@code input} into the form and confirms. */
    public static void confirm(Dialog form, String input) {
        ((EditText) form.findViewById(R.id.payment_number)).setText(input);
        // The confirm tap runs the screen's check and its database work. idle() lets the resulting
        // writes, toasts and alerts happen before the caller asserts.
        form.findViewById(R.id.confirm).performClick();
        idle();
    }

    /** The requests filed in Withdraw/<uid>, or null. */
    @SuppressWarnings("unchecked")
    public static Map<String, Map<String, Object>> requests(String uid) {
        // Gives null, not an empty map, when nothing was filed. assertRefused relies on that.
        return (Map<String, Map<String, Object>>) read("Withdraw/" + uid);
    }

    /** A form confirmed with too few coins: it closes on Failed, "not enough coins", and nothing is filed. */
    public static void assertRefused(String name, Dialog form, String uid) {
        Context app = RuntimeEnvironment.getApplication();
        assertFalse(name, form.isShowing());
        // alert() is read after the form has closed, so it is the error alert the refusal showed.
        // The texts come from the app's resources.
        assertEquals(name, SweetAlertDialog.ERROR_TYPE, alert().getAlertType());
        assertEquals(name, app.getString(R.string.Failed), alert().getTitleText());
        assertEquals(name, app.getString(R.string.You_do_not_have_enough_coins), alert().getContentText());
        assertNull(name, requests(uid));
    }

    /**
     * A confirmed form: it is closed, the one request in Withdraw/<uid> is {@code card}'s item with the typed id under the
     * card's key, filed under its own key for the user as Pending; Success shows and one notification opens History.
     * Returns the request.
     */
    public static Map<String, Object> assertFiled(Dialog form, String uid, Object[] card, String typed) {
        Context app = RuntimeEnvironment.getApplication();
        // Turns the card's view id into its entry name, such as pubg325, which is the message of
        // every check, so a failing card is named.
        String name = app.getResources().getResourceEntryName((int) card[0]);
        assertFalse(name, form.isShowing());
        Map<String, Map<String, Object>> requests = requests(uid);
        // Exactly one: a card that filed twice would leave two entries.
        assertEquals(name, 1, requests.size());
        Map.Entry<String, Map<String, Object>> entry = requests.entrySet().iterator().next();
        Map<String, Object> request = entry.getValue();
        // card[2] is the item text and card[3] the field under which the typed id is stored. For
        // example, the PUBG cards use "ID PUBG MOBILE".
        assertEquals(name, card[2], request.get("amount"));
        assertEquals(name, typed, request.get(card[3]));
        assertEquals(name, uid, request.get("uid"));
        // The push key under Withdraw/<uid> must equal the record's own id field.
        assertEquals(name, entry.getKey(), request.get("id"));
        assertEquals(name, "Pending", request.get("status"));
        assertTrue(name, alert().isShowing());
        assertEquals(name, SweetAlertDialog.SUCCESS_TYPE, alert().getAlertType());
        assertEquals(name, app.getString(R.string.Success), alert().getTitleText());
        assertEquals(name, app.getString(R.string.request_redeem), alert().getContentText());
        Notification notification = onlyNotification();
        assertEquals(name, "no", notification.getChannelId());
        assertEquals(name, HistoryActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        return request;
    }

    /**
     * One card as a user meets it on a screen that pays from Users/<uid>/<balance>, 5000 to start, and shows it in
     * {@code shown}: the form opens over "Please Wait" and Cancel closes both; an empty id only toasts; PUBG 660 UC (6000)
     * is refused; PUBG 325 UC (3000) files the typed id and leaves 2000. Returns the request.
     */
    public static Map<String, Object> assertOneCardRedeemed(Activity screen, String uid, String balance, TextView shown) {
        assertEquals("5000", shown.getText().toString());
        Dialog form = openCard(screen, R.id.pubg325);
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Opening a card shows two dialogs, the wait alert and then the form, so the wait alert is
        // the second from the end of the shown list.
        Dialog wait = dialogs.get(dialogs.size() - 2);
        assertEquals("Please Wait", ((SweetAlertDialog) wait).getTitleText());
        form.findViewById(R.id.cancel).performClick();
        idle();
        assertFalse(form.isShowing());
        assertFalse(wait.isShowing());

        form = openCard(screen, R.id.pubg325);
        // An empty id is turned away before any balance check: the form stays open and
        // Withdraw/<uid> stays empty.
        confirm(form, "");
        assertEquals(screen.getString(R.string.Please_include_your_player_ID), ShadowToast.getTextOfLatestToast());
        assertTrue(form.isShowing());
        assertNull(requests(uid));

        // PUBG 660 costs 6000 against 5000, so it is refused, and the balance below stays at 5000.
        form = openCard(screen, R.id.pubg660);
        confirm(form, "5123");
        assertRefused("pubg660", form, uid);
        assertEquals(5000, number("Users/" + uid + "/" + balance));

        // PUBG 325 costs 3000, so 5000 - 3000 leaves 2000, in the database and on the screen. The
        // type field is checked as the exact string the app writes.
        form = openCard(screen, R.id.pubg325);
        confirm(form, "5123");
        Map<String, Object> request = assertFiled(form, uid, card(R.id.pubg325), "5123");
        assertEquals("PUBG MOPILE", request.get("type"));
        assertEquals(2000, number("Users/" + uid + "/" + balance));
        assertEquals("2000", shown.getText().toString());
        return request;
    }

    /**
     * With exactly the card's price in Users/<uid>/<balance> (shown in {@code shown}), the card, confirmed with two quick
     * taps, takes it all once, files its own item once and notifies anew. Returns the request.
     */
    public static Map<String, Object> assertCostsItsPrice(Activity screen, String uid, String balance, TextView shown,
            Object[] card) {
        String name = screen.getResources().getResourceEntryName((int) card[0]);
        // Clears earlier requests and notifications, so the one-request and one-notification
        // checks in assertFiled see only this card.
        write("Withdraw/" + uid, null);
        ((NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // card[1] is the price, so paying once leaves exactly 0.
        write("Users/" + uid + "/" + balance, card[1]);
        Dialog form = openCard(screen, (int) card[0]);
        ((EditText) form.findViewById(R.id.payment_number)).setText("01012345678");
        View confirm = form.findViewById(R.id.confirm);
        // Both taps come before idle(), so the first debit has not landed when the second tap
        // arrives. A balance of 0 and a single request then show that only one was paid.
        confirm.performClick();
        if (confirm.isEnabled()) { // a second tap before the balance shown refreshes; a disabled button takes none
            confirm.performClick();
        }
        idle();
        assertEquals(name, 0, number("Users/" + uid + "/" + balance));
        assertEquals(name, "0", shown.getText().toString());
        return assertFiled(form, uid, card, "01012345678");
    }

    /**
     * While the database refuses writes to Users/<uid>, whose {@code balance} is set to 240000 first, each of
     * {@code cards} files nothing and keeps the balance: the error shows and the form's confirm takes a new tap.
     */
    public static void assertNothingFiledWhenTheDebitIsRefused(Activity screen, String uid, String balance, int... cards) {
        // 240000 is the price of the dearest card, PUBG 400, so no card is refused for too few
        // coins, and the refused write is what stops each one.
        write("Users/" + uid + "/" + balance, 240000);
        // From here on, every write under Users/<uid> fails, including the balance debit.
        FirebaseDatabase.denyWrites("Users/" + uid);
        for (int id : cards) {
            String name = screen.getResources().getResourceEntryName(id);
            Dialog form = openCard(screen, id);
            confirm(form, "5123");
            // The exact text shows the screen reports the database's own error message in its
            // toast.
            assertEquals(name, "Error: Firebase Database error: Permission denied", ShadowToast.getTextOfLatestToast());
            assertTrue(name, form.findViewById(R.id.confirm).isEnabled());
            assertNull(name, requests(uid));
            assertEquals(name, 240000, number("Users/" + uid + "/" + balance));
            // Dismissed before the next card, so only one form is open at a time.
            form.dismiss();
        }
    }
}
