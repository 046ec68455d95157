/*
 * Covers the start-up path screen by screen: the launcher splash, the intro screens that run once,
 * and the version gate in SplashActivity. It also covers sign-up with its field checks and
 * one-account-per-device rule, sign-in, and the main screen's header. Screens are built directly
 * rather than followed, and nextScreen reports which activity a screen started, or null when it
 * started none. signUp is the shared way to get a signed-in user with a Users record. reset runs
 * before each test so users and records do not carry over between tests.
 */
package com.norronia.earnmoneyapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.norronia.earnmoneyapp.TestSupport.idle;
import static com.norronia.earnmoneyapp.TestSupport.idleFor;
import static com.norronia.earnmoneyapp.TestSupport.nextScreen;
import static com.norronia.earnmoneyapp.TestSupport.read;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The start: progress splash, intro, version gate, sign-up, sign-in and the main screen's header. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void reset() {
        TestSupport.reset();
    }

    /** Signs up through the register screen and returns the new user's uid. */
    private static String signUp(String name, String email, String password) {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.nameEditText.setText(name);
        register.emailEditText.setText(email);
        register.passwordEditText.setText(password);
        register.confirmPasswordEditText.setText(password);
        // idle lets the account creation and the record write finish before the test checks that
        // main was opened and reads the new current user.
        register.registerButton.performClick();
        idle();
        assertEquals(MainActivity.class, nextScreen(register));
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    @Test
    public void launcherShowsTheProgressSplashFilledToOneHundredThenTheIntro() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        // The progress bar fills in real time, so the test sleeps one tick at a time, capped at
        // 200 ticks.
        for (int i = 0; i < 200 && splash.progressBar.getProgress() < 100; i++) {
            Thread.sleep(SplashScreen.TICK_MILLIS);
        }
        assertEquals(100, splash.progressBar.getProgress());
        // Once the bar is full, 101 ticks of fake time let the splash move on to the intro.
        idleFor(Duration.ofMillis(SplashScreen.TICK_MILLIS * 101));
        assertEquals(splash_own.class, nextScreen(splash));
    }

    @Test
    public void introRunsOnceThenGoesStraightToTheVersionCheck() {
        splash_own own = Robolectric.buildActivity(splash_own.class).setup().get();
        // The first visit stays on the intro instead of moving on.
        assertNull(nextScreen(own));
        own.findViewById(R.id.statfree).performClick();
        assertEquals(splash_two.class, nextScreen(own));
        splash_two two = Robolectric.buildActivity(splash_two.class).setup().get();
        // On the second intro screen, imagebutton1 goes back to the first one and imagebutton goes
        // forward.
        two.findViewById(R.id.imagebutton1).performClick();
        assertEquals(splash_own.class, nextScreen(two));
        two.findViewById(R.id.imagebutton).performClick();
        assertEquals(splash_three.class, nextScreen(two));
        splash_three three = Robolectric.buildActivity(splash_three.class).setup().get();
        three.findViewById(R.id.startMain).performClick();
        assertEquals(SplashActivity.class, nextScreen(three));

        // Completing the intro is remembered, so a later visit to the first intro screen goes
        // straight to the version check. This relies on the steps above having run first.
        splash_own later = Robolectric.buildActivity(splash_own.class).setup().get();
        assertEquals(SplashActivity.class, nextScreen(later));
    }

    @Test
    public void versionGateOpensSignInOrMainWhenTheVersionMatches() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 1600 ms of fake time let the gate's delay and version read finish. With no user signed
        // in it opens login and finishes itself.
        idleFor(Duration.ofMillis(1600));
        assertEquals(LoginActivity.class, nextScreen(splash));
        assertTrue(splash.isFinishing());

        signUp("Ann", "ann@example.com", "secret1");
        // After signUp a user is current, so the same gate opens main instead.
        SplashActivity signedIn = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleFor(Duration.ofMillis(1600));
        assertEquals(MainActivity.class, nextScreen(signedIn));
    }

    @Test
    public void versionGateAsksForTheUpdateWhenTheVersionDiffers() {
        // A versionNumber that differs from the app's makes the gate stop, start no screen and ask
        // for an update.
        FirebaseDatabase.getInstance().getReference("Version/versionNumber").setValue("2.0");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleFor(Duration.ofMillis(1600));
        assertNull(nextScreen(splash));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(splash.getString(R.string.UPDATE), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The update button opens ACTION_VIEW on the appUrl stored next to the version in the
        // database.
        Intent update = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertEquals(read("Version/appUrl"), update.getDataString());

        SplashActivity other = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(other.isFinishing());
    }

    @Test
    public void signUpChecksItsFields() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.registerButton.performClick();
        // An empty form marks the name with "Required". A confirmation that differs from the
        // password marks the confirm field, and neither case opens a screen.
        assertEquals("Required", register.nameEditText.getError().toString());
        register.nameEditText.setText("Ann");
        register.emailEditText.setText("ann@example.com");
        register.passwordEditText.setText("secret1");
        register.confirmPasswordEditText.setText("other");
        register.registerButton.performClick();
        assertEquals("Invalid Password", register.confirmPasswordEditText.getError().toString());
        assertNull(nextScreen(register));
    }

    @Test
    public void signUpWritesTheUserRecordAndOpensMain() {
        String uid = signUp("Ann", "ann@example.com", "secret1");
        Map<?, ?> user = (Map<?, ?>) read("Users/" + uid);
        assertEquals("Ann", user.get("name"));
        assertEquals("ann@example.com", user.get("email"));
        // deviceID must equal the device's ANDROID_ID, and coins start at 0, read back from the
        // database as a Long.
        String androidId = Settings.Secure.getString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        assertEquals(androidId, user.get("deviceID"));
        assertEquals(0L, user.get("coins"));
    }

    @Test
    public void signUpRefusesADeviceThatIsAlreadyRegistered() {
        signUp("Ann", "ann@example.com", "secret1");
        // Signing out makes the register screen treat Bob as a new sign-up. The device is already
        // tied to Ann's record, so he is refused with a toast and stays on the screen.
        FirebaseAuth.getInstance().signOut();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.nameEditText.setText("Bob");
        register.emailEditText.setText("bob@example.com");
        register.passwordEditText.setText("secret2");
        register.confirmPasswordEditText.setText("secret2");
        register.registerButton.performClick();
        idle();
        assertEquals(register.getString(R.string.This_device_is_already_registered_on_another_email_please_login),
                ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen(register));
    }

    @Test
    public void signInOpensMainAndRefusesAWrongPassword() {
        signUp("Ann", "ann@example.com", "secret1");
        FirebaseAuth.getInstance().signOut();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.emailEditText.setText("ann@example.com");
        // A wrong password shows a toast starting "Error: " and opens nothing. The right one then
        // opens main.
        login.passwordEditText.setText("wrong");
        login.findViewById(R.id.cirLoginButton).performClick();
        idle();
        assertNull(nextScreen(login));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error: "));
        login.passwordEditText.setText("secret1");
        login.findViewById(R.id.cirLoginButton).performClick();
        idle();
        assertEquals(MainActivity.class, nextScreen(login));
        // The register link on the sign-in screen opens the register screen.
        login.findViewById(R.id.registerTv).performClick();
        assertEquals(RegisterActivity.class, nextScreen(login));
    }

    @Test
    public void mainHeaderShowsTheSignedInUser() {
        String uid = signUp("Ann", "ann@example.com", "secret1");
        // Coins are set to 25 after sign-up, so the header must show the database value and not
        // the 0 that signUp wrote. The loading dialog must be closed once the data has arrived.
        FirebaseDatabase.getInstance().getReference("Users").child(uid).child("coins").setValue(25);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertEquals("Ann", main.nameTv.getText().toString());
        assertEquals("ann@example.com", main.emailTv.getText().toString());
        assertEquals("25", main.coinsTv.getText().toString());
        assertTrue(!main.loadingDialog.isShowing());
    }
}
