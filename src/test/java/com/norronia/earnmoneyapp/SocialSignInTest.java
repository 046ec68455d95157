/*
 * Drives the register screen's Facebook and Google buttons end to end. Each sign-in taps the
 * button, then builds the host activity that the button started. It then builds the login screen
 * that the host launched for a result, accepts there, and feeds the result back to the host. The
 * first sign-in is checked against the signed-in user and the Users record. The second checks that
 * signing in again keeps the same uid and leaves alone a coins value written in between.
 */
package com.norronia.earnmoneyapp;

import static com.norronia.earnmoneyapp.TestSupport.idle;
import static com.norronia.earnmoneyapp.TestSupport.read;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;

import com.facebook.FacebookActivity;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sign-up screen's Facebook and Google buttons, run through their login screens as a user would. */
@RunWith(RobolectricTestRunner.class)
public class SocialSignInTest {

    @Before
    public void setUp() {
        TestSupport.reset();
        // Reset runs first, then ANDROID_ID is fixed, so assertRecord can expect "a1b2c3d4" as
        // deviceID and in the Facebook e-mail built from it.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1b2c3d4");
    }

    @Test
    public void facebookButtonSignsInWritesRecordAndOpensMain() {
        Activity host = signIn(R.id.faceBtn, FacebookActivity.class, null);
        String uid = assertRecord(host, "Facebook user", "a1b2c3d4@facebook.local");

        // Coins change between the two sign-ins. The second sign-in must keep 50 rather than
        // rewrite the record with 0, which is what tells a returning user apart from a new one.
        FirebaseDatabase.getInstance().getReference("Users/" + uid + "/coins").setValue(50);
        host = signIn(R.id.faceBtn, FacebookActivity.class, null);
        assertEquals(uid, FirebaseAuth.getInstance().getCurrentUser().getUid());
        assertEquals(50L, ((Map<?, ?>) read("Users/" + uid)).get("coins"));
        assertMainStarted(host);
    }

    @Test
    public void googleButtonSignsInTypedAccountWritesRecordAndOpensMain() {
        Activity host = signIn(R.id.googleaccount, SignInHubActivity.class, "Jane.Doe@gmail.com");
        String uid = assertRecord(host, "jane.doe", "jane.doe@gmail.com");

        FirebaseDatabase.getInstance().getReference("Users/" + uid + "/coins").setValue(50);
        host = signIn(R.id.googleaccount, SignInHubActivity.class, "jane.doe@gmail.com");
        assertEquals(uid, FirebaseAuth.getInstance().getCurrentUser().getUid());
        assertEquals(50L, ((Map<?, ?>) read("Users/" + uid)).get("coins"));
        assertMainStarted(host);
    }

    /** Taps the button, accepts on the login screen (typing the e-mail if given), hands the result back. */
    private static Activity signIn(int buttonId, Class<? extends Activity> loginScreen, String typed) {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.findViewById(buttonId).performClick();
        // The button does not open the login screen itself: it starts a host activity. classOf
        // turns that intent's component into a class, and the host is built with the same intent
        // so it sees the same extras.
        Intent hostIntent = shadowOf(register).getNextStartedActivity();
        Activity host = Robolectric.buildActivity(classOf(hostIntent), hostIntent).setup().get();
        // The host launches the provider screen for a result, and the assert makes sure the
        // expected provider was chosen.
        Intent loginIntent = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(loginScreen.getName(), loginIntent.getComponent().getClassName());
        Activity login = Robolectric.buildActivity(loginScreen, loginIntent).setup().get();
        // Only the Google screen takes a typed account; the Facebook run passes null and skips the
        // field.
        if (typed != null) {
            ((EditText) login.findViewById(android.R.id.edit)).setText(typed);
        }
        login.findViewById(android.R.id.button1).performClick();
        // Delivers the login screen's result code and data to the host as onActivityResult would
        // arrive. idle then lets the sign-in and database work queued by the host finish before
        // the caller asserts.
        shadowOf(host).receiveResult(loginIntent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        idle();
        return host;
    }

    /**
     * Checks the user's e-mail and the Users/<uid> record a first sign-in writes, with coins read
     * back as the Long 0. It then checks that the host moved on to main, and returns the uid for
     * the returning-user check.
     */
    private static String assertRecord(Activity host, String name, String email) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        assertEquals(email, user.getEmail());
        Map<?, ?> record = (Map<?, ?>) read("Users/" + user.getUid());
        assertEquals(name, record.get("name"));
        assertEquals(email, record.get("email"));
        assertEquals("a1b2c3d4", record.get("deviceID"));
        assertEquals(0L, record.get("coins"));
        assertMainStarted(host);
        return user.getUid();
    }

    private static void assertMainStarted(Activity host) {
        // Consumes the host's next started activity, so each call sees only the start that
        // followed the latest sign-in; the host must also be finishing.
        assertEquals(MainActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertEquals(true, host.isFinishing());
    }

    /**
     * Turns a started intent's component into a buildable class. An unknown class fails the test
     * as an AssertionError instead of a checked exception.
     */
    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
