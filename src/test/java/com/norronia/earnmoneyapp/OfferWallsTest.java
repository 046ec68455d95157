/*
 * Tests the survey wall and the other offer walls. The survey flow (welcome screen, profile
 * wizard, wall) runs against a local HttpServer that listens on the port of the app's wall_api_url
 * resource; it answers each path from the answers map and records every request in received.
 * welcome() starts the flow as the main screen would and waits for the user check and the address
 * look-up. wizard(), next(), choose(), pickBirthDate() and fill() then walk through the wizard
 * steps, which are checked through currentStep and errorText. The Lootably, MyLead, ironSource,
 * ayeT and Tapjoy tests run without the server and check loaded URLs, link handling, intents and
 * the `ads` balance.
 */
package com.norronia.earnmoneyapp;

import static com.norronia.earnmoneyapp.TestSupport.follow;
import static com.norronia.earnmoneyapp.TestSupport.idle;
import static com.norronia.earnmoneyapp.TestSupport.launch;
import static com.norronia.earnmoneyapp.TestSupport.onlyChild;
import static com.norronia.earnmoneyapp.TestSupport.onlyNotification;
import static com.norronia.earnmoneyapp.TestSupport.read;
import static com.norronia.earnmoneyapp.TestSupport.signedInUser;
import static com.norronia.earnmoneyapp.TestSupport.nextScreen;
import static com.norronia.earnmoneyapp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ayetstudios.publishersdk.AyetSdk;
import com.ironsource.mediationsdk.OfferwallActivity;
import com.sun.net.httpserver.HttpServer;
import com.wannads.sdk.SurveysOfferWallActivity;
import com.wannads.sdk.SurveysProfileActivity;
import com.wannads.sdk.SurveysWelcomeActivity;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.survey.WallSession;
import app.survey.profile.QuestionStep;

/** The survey wall (welcome, profile wizard, wall) against a local wall server, and the other offer walls. */
@RunWith(RobolectricTestRunner.class)
public class OfferWallsTest {

    /** What the local wall server answers, by path, and the last request body or query it got there. */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * Keyed by "METHOD /path", for example "POST /api/panelist". The value is the last request
     * body, or the URL query when the body is empty, so GET parameters can be asserted too.
     */
    private final Map<String, String> received = new ConcurrentHashMap<>();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Default answers used by every test. Single tests overwrite entries before starting the
        // flow, for example setting /api/user to a nonzero sub_id or /api/panelist to "ERROR".
        TestSupport.reset();
        // The %s is filled with the caller's address by String.format in the handler, so the wall
        // stores the loopback address as its external IP. The regex here is what the postal-code
        // step checks against.
        answers.put("/ipsrv", "{\"ip\": \"%s\", \"postal_code_regex\": \"^[0-9]{5}$\"}");
        answers.put("/api/user", "{\"sub_id\": 0}");
        answers.put("/api/panelist", "OK");
        answers.put("/api/offers", "[{\"title\": \"Daily poll\", \"points\": 120}, {\"title\": \"Shopping survey\", \"points\": 300}]");
        answers.put("/api/claims", "[{\"offer\": \"Daily poll\", \"status\": \"pending\"}]");
        answers.put("/api/providers", "[{\"name\": \"Panel A\"}, {\"name\": \"Panel B\"}]");
        // The server binds to the same port the app's wall URL names, so the app's wall requests
        // reach this server.
        int port = URI.create(RuntimeEnvironment.getApplication().getString(R.string.wall_api_url)).getPort();
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // When there is no body, the query is stored. String.valueOf turns a missing query
            // into the text "null" rather than failing.
            received.put(exchange.getRequestMethod() + " " + path,
                    request.isEmpty() ? String.valueOf(exchange.getRequestURI().getQuery()) : request);
            // Claim POSTs always get the fixed confirmation, while GET /api/claims still returns
            // the listed claims from answers.
            String answer = exchange.getRequestMethod().equals("POST") && path.equals("/api/claims")
                    ? "{\"message\": \"Claim received\"}"
                    : String.format(answers.get(path), exchange.getRemoteAddress().getAddress().getHostAddress());
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            // The exact body length is sent as the content length before the body is written.
            // Closing the stream ends the exchange.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        // The server is stopped with no delay, which frees the port for the next test's server.
        server.stop(0);
    }

    private static SharedPreferences wallPrefs() {
        // These are the shared preferences of the WallSession singleton, where the tests look up
        // the registered flag and the external IP.
        return WallSession.getInstance().prefs;
    }

    /** The welcome screen as the main screen opens it, once its user check and address look-up are back. */
    private SurveysWelcomeActivity welcome() throws Exception {
        // The user id "uid-7" given here reappears in the offers query and in the panelist POST.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SurveysWelcomeActivity.class)
                .putExtra(SurveysWelcomeActivity.EXTRA_USER_ID, "uid-7");
        SurveysWelcomeActivity welcome = Robolectric.buildActivity(SurveysWelcomeActivity.class, intent).setup().get();
        // The screen is returned only after the server has seen GET /api/user and the session
        // holds an external IP. Steps that depend on either would otherwise race the background
        // requests.
        waitFor(() -> received.containsKey("GET /api/user") && WallSession.hasExternalIp(WallSession.getInstance()));
        return welcome;
    }

    private SurveysProfileActivity wizard() throws Exception {
        SurveysWelcomeActivity welcome = welcome();
        welcome.findViewById(R.id.survey_start).performClick();
        // Tapping start for an unregistered user opens the profile wizard. follow then gives back
        // that started activity.
        return follow(welcome, SurveysProfileActivity.class);
    }

    private static void next(SurveysProfileActivity wizard) {
        wizard.findViewById(R.id.survey_next).performClick();
    }

    private static void choose(SurveysProfileActivity wizard, int index) {
        ((RadioButton) wizard.answerList.getChildAt(index)).setChecked(true);
    }

    /**
     * Opens the date picker from the answer field, sets the date yearsAgo years before today and
     * confirms. For example, 17 gives the under-age case and 18 the accepted one.
     */
    private static void pickBirthDate(SurveysProfileActivity wizard, int yearsAgo) {
        wizard.answerInput.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar date = Calendar.getInstance();
        date.add(Calendar.YEAR, -yearsAgo);
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void assertError(SurveysProfileActivity wizard, String text) {
        // A visible error with the exact text is how a refused step shows.
        assertEquals(View.VISIBLE, wizard.errorText.getVisibility());
        assertEquals(text, wizard.errorText.getText().toString());
    }

    /** Good answers for every step, up to the last click that sends them. */
    private static void fill(SurveysProfileActivity wizard) {
        // The steps are mail, gender (index 1, sent as answers[1]=2), postal code "12345" matching
        // the five-digit regex, birth date 30 years back, then the first option on steps 4 to 7.
        // The last next() sends the profile.
        wizard.answerInput.setText("ann@example.com");
        next(wizard);
        choose(wizard, 1);
        next(wizard);
        wizard.answerInput.setText("12345");
        next(wizard);
        pickBirthDate(wizard, 30);
        next(wizard);
        // The step numbers 4 to 7 match QuestionStep ordinals, as the step test confirms.
        for (int step = 4; step < 8; step++) {
            choose(wizard, 0);
            next(wizard);
        }
    }

    @Test
    public void welcomeOpensTheWizardForNewUsersAndTheWallForRegisteredOnes() throws Exception {
        SurveysWelcomeActivity welcome = welcome();
        // The privacy link leaves the app through an ACTION_VIEW intent rather than opening a
        // screen of the app.
        welcome.findViewById(R.id.survey_privacy).performClick();
        Intent privacy = shadowOf(welcome).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://wall.wannads.com/privacy", privacy.getDataString());
        welcome.findViewById(R.id.survey_start).performClick();
        assertEquals(SurveysProfileActivity.class, nextScreen(welcome));

        // A nonzero sub_id should make the welcome screen mark the user registered. received is
        // cleared so that the next welcome() waits for a fresh GET /api/user.
        answers.put("/api/user", "{\"sub_id\": 42}");
        received.clear();
        SurveysWelcomeActivity again = welcome();
        waitFor(() -> wallPrefs().getBoolean("WANNADS_USER_REGISTERED_PREF", false));
        again.findViewById(R.id.survey_start).performClick();
        // A registered user skips the wizard: start finishes the welcome screen and opens the
        // offer wall.
        assertTrue(again.isFinishing());
        assertEquals(SurveysOfferWallActivity.class, nextScreen(again));
    }

    @Test
    public void eachWizardStepRejectsMissingOrBadAnswers() throws Exception {
        SurveysProfileActivity wizard = wizard();
        // The empty-answer messages are indexed by step ordinal, so empty[0] belongs to the mail
        // step and empty[7] to the last step.
        String[] empty = wizard.getResources().getStringArray(R.array.surveys_profile_question_empty_error);

        next(wizard);
        assertError(wizard, empty[0]);
        wizard.answerInput.setText("ann@example");
        next(wizard);
        assertError(wizard, wizard.getString(R.string.invalid_email_error));
        wizard.answerInput.setText("ann@example.com");
        next(wizard);
        assertEquals(QuestionStep.GENDER, wizard.currentStep);
        // Passing a step hides the error as INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, wizard.errorText.getVisibility());

        next(wizard);
        assertError(wizard, empty[1]);
        choose(wizard, 0);
        next(wizard);

        next(wizard);
        assertError(wizard, empty[2]);
        // "12" is too short and the 13-digit value is too long, and both give the length error.
        for (String tooShortOrLong : new String[]{"12", "1234567890123"}) {
            wizard.answerInput.setText(tooShortOrLong);
            next(wizard);
            assertError(wizard, wizard.getString(R.string.postal_code_length_error));
        }
        // "AB-12" has an accepted length but fails the served regex, which gives the
        // unknown-postal-code error instead.
        wizard.answerInput.setText("AB-12");
        next(wizard);
        assertError(wizard, wizard.getString(R.string.postal_code_unknown_error));
        wizard.answerInput.setText("12345");
        next(wizard);

        assertEquals(QuestionStep.BIRTH_DATE, wizard.currentStep);
        next(wizard);
        assertError(wizard, empty[3]);
        pickBirthDate(wizard, 17);
        next(wizard);
        assertError(wizard, wizard.getString(R.string.under_age_error));
        pickBirthDate(wizard, 18);
        next(wizard);

        // Each step from 4 to 7 first refuses an empty answer and then accepts the first option.
        for (int step = 4; step < 8; step++) {
            assertEquals(QuestionStep.values()[step], wizard.currentStep);
            next(wizard);
            assertError(wizard, empty[step]);
            choose(wizard, 0);
            // No next() is done after the last step's choice, because that click would send the
            // profile.
            if (step < 7) {
                next(wizard);
            }
        }
    }

    @Test
    public void savedProfileMarksTheUserRegisteredAndOpensTheWall() throws Exception {
        SurveysWelcomeActivity welcome = welcome();
        welcome.findViewById(R.id.survey_start).performClick();
        SurveysProfileActivity wizard = follow(welcome, SurveysProfileActivity.class);
        fill(wizard);
        // The progress view shows while the profile is being sent.
        assertEquals(View.VISIBLE, wizard.progressView.getVisibility());
        // The test waits until the wizard finishes, which happens after the server answered "OK"
        // to the panelist POST.
        waitFor(wizard::isFinishing);

        assertEquals(View.GONE, wizard.progressView.getVisibility());
        assertEquals(Activity.RESULT_OK, shadowOf(wizard).getResultCode());
        assertTrue(wallPrefs().getBoolean("WANNADS_USER_REGISTERED_PREF", false));
        // The form body is URL-decoded so that keys with brackets, such as answers[0], can be
        // matched as plain text.
        String sent = URLDecoder.decode(received.get("POST /api/panelist"), "UTF-8");
        Calendar born = Calendar.getInstance();
        born.add(Calendar.YEAR, -30);
        // answers[1]=2 and answers[4]=1 follow from picking option index 1 and index 0. The birth
        // date is expected as the date 30 years back followed by the fixed time part shown.
        for (String field : new String[]{"api_key=YOUR_API_KEY", "user_id=uid-7", "answers[0]=ann@example.com",
                "answers[1]=2", "answers[2]=12345",
                "answers[3]=" + new SimpleDateFormat("yyyy-MM-dd").format(born.getTime()) + "T23:00:00.000Z",
                "answers[4]=1", "answers[7]=1"}) {
            assertTrue(sent, sent.contains(field));
        }

        // Handing RESULT_OK back to the welcome screen is what makes it open the offer wall.
        shadowOf(welcome).receiveResult(shadowOf(welcome).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent());
        assertEquals(SurveysOfferWallActivity.class, nextScreen(welcome));
    }

    @Test
    public void refusedProfileShowsTheSaveErrorAndStays() throws Exception {
        // Any answer other than the one the success path gets, here "ERROR", makes the save fail.
        answers.put("/api/panelist", "ERROR");
        SurveysProfileActivity wizard = wizard();
        fill(wizard);
        // The save error is shown in an AlertDialog. The test waits for it because the request
        // runs off the main thread.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(wizard.getString(R.string.survey_profile_save_error), message.getText().toString());
        assertEquals(View.GONE, wizard.progressView.getVisibility());
        // After the error the wizard stays open and the user is still not registered, so the
        // profile can be sent again.
        assertFalse(wizard.isFinishing());
        assertFalse(wallPrefs().getBoolean("WANNADS_USER_REGISTERED_PREF", false));
    }

    @Test
    public void backGoesOneStepBackAndLeavesFromTheFirst() throws Exception {
        SurveysProfileActivity wizard = wizard();
        wizard.answerInput.setText("ann@example.com");
        next(wizard);
        choose(wizard, 1);
        next(wizard);
        assertEquals(QuestionStep.POSTAL_CODE, wizard.currentStep);

        // Back restores the earlier answer: gender keeps the value "2" and mail keeps the typed
        // address. Back on the first step closes the wizard.
        wizard.findViewById(R.id.survey_back).performClick();
        assertEquals(QuestionStep.GENDER, wizard.currentStep);
        assertEquals("2", wizard.answerList.getSelectedAnswer().value);
        wizard.findViewById(R.id.survey_back).performClick();
        assertEquals(QuestionStep.MAIL, wizard.currentStep);
        assertEquals("ann@example.com", wizard.answerInput.getText().toString());
        wizard.findViewById(R.id.survey_back).performClick();
        assertTrue(wizard.isFinishing());
    }

    @Test
    public void wallListsProvidersOffersAndClaimsAndSendsAClaim() throws Exception {
        // The user comes back as registered, so start leads straight to the wall.
        answers.put("/api/user", "{\"sub_id\": 42}");
        SurveysWelcomeActivity welcome = welcome();
        waitFor(() -> wallPrefs().getBoolean("WANNADS_USER_REGISTERED_PREF", false));
        welcome.findViewById(R.id.survey_start).performClick();
        SurveysOfferWallActivity wall = follow(welcome, SurveysOfferWallActivity.class);
        // The wall fills offers, claims and providers from three separate requests, so the test
        // waits until all three have arrived.
        waitFor(() -> wall.offers.getChildCount() == 2 && wall.claims.length() > 0 && wall.providers.length() > 0);

        assertEquals("Panel A, Panel B", wall.providers.getText().toString());
        assertEquals("Daily poll (120)", ((TextView) wall.offers.getChildAt(0)).getText().toString());
        assertEquals("Daily poll: pending", wall.claims.getText().toString());
        assertEquals(2, WallSession.getInstance().providers.length);
        // The offers request carries the category, the user id and the external IP stored from the
        // address look-up.
        String query = received.get("GET /api/offers");
        assertTrue(query, query.contains("category=all") && query.contains("user_id=uid-7")
                && query.contains("ip=" + wallPrefs().getString("EXTERNAL_IP_PREF_KEY", "?")));

        wall.claimOffer.setText("Shopping survey");
        wall.claimMessage.setText("No coins after finishing");
        wall.findViewById(R.id.claim_send).performClick();
        waitFor(() -> "Claim received".equals(ShadowToast.getTextOfLatestToast()));
        // The claim is sent as a JSON body with offer and message. The server answers it with the
        // toast text that the test waited for.
        assertEquals("{\"offer\":\"Shopping survey\",\"message\":\"No coins after finishing\"}",
                received.get("POST /api/claims"));
    }

    @Test
    public void lootablyLoadsItsWallForTheUserAndHandsOtherLinksToTheSystem() {
        String uid = TestSupport.signedInUser("Ann", 0, 0);
        LootablyActivity lootably = Robolectric.buildActivity(LootablyActivity.class).setup().get();
        WebView web = lootably.findViewById(R.id.Lootably);
        // The wall URL ends with the signed-in uid as sid, which ties completed offers to this
        // user.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("&sid=" + uid));
        assertTrue(web.getSettings().getJavaScriptEnabled());

        // Ordinary web links stay in the WebView (false). market: links are taken over (true) and
        // handed to the system as an ACTION_VIEW intent.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://wall.example/offer"));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "market://details?id=game"));
        Intent store = shadowOf(lootably).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=game", store.getDataString());
    }

    @Test
    public void myLeadLoadsItsWall() {
        // MyLead is built directly, without a signed-in user, and only its loaded URL and WebView
        // settings are checked.
        MyLeadActivity myLead = Robolectric.buildActivity(MyLeadActivity.class).setup().get();
        assertTrue(shadowOf(myLead.webView).getLastLoadedUrl().startsWith("https://mobilerewards.pl/iframe/"));
        assertTrue(myLead.webView.getSettings().getJavaScriptEnabled());
        assertTrue(myLead.webView.getSettings().getDomStorageEnabled());
    }

    @Test
    public void offerWallEntryOnMainShowsTheDefaultPlacement() {
        TestSupport.signedInUser("Ann", 0, 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.offerwall).performClick();
        Intent shown = shadowOf(main).getNextStartedActivity();
        assertEquals(OfferwallActivity.class.getName(), shown.getComponent().getClassName());
        // The offer wall intent names the placement "DefaultOfferWall".
        assertEquals("DefaultOfferWall", shown.getStringExtra(OfferwallActivity.EXTRA_PLACEMENT));
    }

    /** ayeT and Tapjoy opened from the main screen: each completed offer raises `ads` once; ayeT also notifies and logs it. */
    @Test
    public void completedAyetAndTapjoyOffersAreCreditedOnceToTheShopBalance() {
        // The user starts with 4 `ads`. An ayeT offer of 40 gives 44, and a Tapjoy offer of 25
        // then gives 69.
        String uid = signedInUser("Ann", 0, 4);
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.ayet).performClick();
        AyetSdk.completeOffer(40);
        idle();
        assertEquals(44L, read("Users/" + uid + "/ads"));
        assertEquals(main.getString(R.string.Complete_Mission),
                onlyNotification().extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The ayeT credit is logged as a single "History Coins" entry with the amount under the
        // key "ID PUBG MOBILE".
        Map<?, ?> history = onlyChild("History Coins/" + uid);
        assertEquals(40L, history.get("ID PUBG MOBILE"));
        assertEquals(main.getString(R.string.Successfully_Completed), history.get("status"));

        main.findViewById(R.id.tapjoy).performClick();
        idle();
        // The Tapjoy placement is requested under the name "tapjoys" before any offer is
        // completed.
        assertEquals("tapjoys", main.tapjoyPlacement.getName());
        main.tapjoyPlacement.completeOffer(25);
        idle();
        assertEquals(69L, read("Users/" + uid + "/ads"));
    }
}
