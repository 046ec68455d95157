/*
 * Drives the games hub and the screens it opens under Robolectric. Most buttons sit behind a
 * rewarded ad, so tapThroughAd taps, asserts nothing has started yet, and lets
 * TestSupport.nextIntent return the screen opened afterwards. Which ad network runs changes some
 * buttons' game addresses. Because Robolectric only records started activities, each follow-on
 * screen (the shooter start, the categories, Contact and GameLoader) is built separately and
 * driven on its own.
 */
package com.norronia.earnmoneyapp;

import static com.norronia.earnmoneyapp.TestSupport.idle;
import static com.norronia.earnmoneyapp.TestSupport.nextIntent;
import static com.norronia.earnmoneyapp.TestSupport.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.facebook.ads.RewardedVideoAd;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The games screen: its ad-gated buttons, the web-game categories, the More sheet, and the web game screen. */
@RunWith(RobolectricTestRunner.class)
public class GamesTest {

    private static GamesActivity games() {
        // Builds the hub through the full create, start and resume sequence.
        return Robolectric.buildActivity(GamesActivity.class).setup().get();
    }

    /** Taps {@code view}, checks that nothing opens before the ad has run, and returns what opens after it. */
    private static Intent tapThroughAd(Activity activity, int view) {
        activity.findViewById(view).performClick();
        // Nothing may start on the tap itself; the screen opens only once the ad has run.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        return nextIntent(activity);
    }

    private static void assertOpensGame(Intent intent, String url) {
        // Every web game goes through GameLoader, with its address carried in the WEB_PASSING
        // extra.
        assertEquals(GameLoader.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("WEB_PASSING"));
    }

    @Test
    public void eachWebGameButtonOpensItsGameAfterItsAd() {
        GamesActivity games = games();
        // Audience Network ad when loaded (it reloads after each show), Unity for the Unity-only buttons.
        assertOpensGame(tapThroughAd(games, R.id.web_game1), "http://localhost/games/1");
        // Several buttons share an address: web_game3, web_game7 and web_game10 all open games/2.
        assertOpensGame(tapThroughAd(games, R.id.web_game2), "http://localhost/games/3");
        assertOpensGame(tapThroughAd(games, R.id.web_game3), "http://localhost/games/2");
        assertOpensGame(tapThroughAd(games, R.id.web_game4), "http://localhost/games/5");
        assertOpensGame(tapThroughAd(games, R.id.web_game5), "http://localhost/games/6");
        assertOpensGame(tapThroughAd(games, R.id.web_game6), "http://localhost/games/10");
        assertOpensGame(tapThroughAd(games, R.id.web_game7), "http://localhost/games/2");
        assertOpensGame(tapThroughAd(games, R.id.web_game8), "http://localhost/games/7");
        assertOpensGame(tapThroughAd(games, R.id.web_game9), "http://localhost/games/8");
        assertOpensGame(tapThroughAd(games, R.id.web_game10), "http://localhost/games/2");
        // The dice and tic-tac-toe buttons open their own screens rather than GameLoader.
        assertEquals(DiceActivity.class.getName(), tapThroughAd(games, R.id.dice).getComponent().getClassName());
        assertEquals(XoActivity.class.getName(), tapThroughAd(games, R.id.xo).getComponent().getClassName());
        assertTrue(games.rewardedVideoAd.isAdLoaded());
    }

    @Test
    public void withoutAnAudienceNetworkAdTheButtonsFallBackToUnity() {
        GamesActivity games = games();
        // An ad that never loaded forces the Unity path, under which several buttons open other
        // games. For example, web_game1 opens games/2 instead of games/1, while web_game10 opens
        // games/2 either way.
        games.rewardedVideoAd = new RewardedVideoAd(games, "not loaded");
        assertOpensGame(tapThroughAd(games, R.id.web_game1), "http://localhost/games/2");
        assertOpensGame(tapThroughAd(games, R.id.web_game2), "http://localhost/games/4");
        assertOpensGame(tapThroughAd(games, R.id.web_game8), "http://localhost/games/9");
        assertOpensGame(tapThroughAd(games, R.id.web_game9), "http://localhost/games/9");
        assertOpensGame(tapThroughAd(games, R.id.web_game10), "http://localhost/games/2");
        // The shooter opens DGameActivity on this path as well as with a loaded ad.
        assertEquals(DGameActivity.class.getName(), tapThroughAd(games, R.id.shooter).getComponent().getClassName());
        assertEquals(DiceActivity.class.getName(), tapThroughAd(games, R.id.dice).getComponent().getClassName());
        assertEquals(XoActivity.class.getName(), tapThroughAd(games, R.id.xo).getComponent().getClassName());
    }

    @Test
    public void shooterOpensItsStartScreenThenTheGameAfterAnotherAd() {
        GamesActivity games = games();
        assertEquals(DGameActivity.class.getName(), tapThroughAd(games, R.id.shooter).getComponent().getClassName());
        // The start screen is built by hand, since the hub's tap only records the launch.
        DGameActivity start = Robolectric.buildActivity(DGameActivity.class).setup().get();
        assertEquals(GameActivity.class.getName(), tapThroughAd(start, R.id.play).getComponent().getClassName());
    }

    @Test
    public void shooterOpensTheGameWhenItsAdFailsToShow() {
        DGameActivity start = Robolectric.buildActivity(DGameActivity.class).setup().get();
        // Failing the next Unity show with NO_CONNECTION checks that a failed ad still lets the
        // game open.
        UnityAds.failNextShow(UnityAds.UnityAdsShowError.NO_CONNECTION);
        start.findViewById(R.id.play).performClick();
        assertEquals(GameActivity.class, nextScreen(start));
    }

    @Test
    public void eachCategoryListsItsGamesAndOpensOneInGameLoader() {
        GamesActivity games = games();
        games.findViewById(R.id.categories).performClick();
        // nextScreen yields the class of the screen just started.
        assertEquals(Category.class, nextScreen(games));
        Category category = Robolectric.buildActivity(Category.class).setup().get();
        ListView categories = category.findViewById(R.id.list);
        String[] names = {"Action", "Cards", "Classic", "Mind", "Racing"};
        // These are parallel arrays: list row i reads names[i] and opens screens[i].
        Class<?>[] screens = {Action.class, Cards.class, Classic.class, Mind.class, Racing.class};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], categories.getAdapter().getItem(i));
            shadowOf(categories).performItemClick(i);
            assertEquals(screens[i], nextScreen(category));
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup().get();
            ListView list = screen.findViewById(R.id.list);
            // Row 1 of every category reads "<name> game 2" and opens games/<lower-cased name>/2,
            // so Racing opens games/racing/2.
            assertEquals(names[i] + " game 2", list.getAdapter().getItem(1));
            shadowOf(list).performItemClick(1);
            // Idles before reading the started intent, so anything the click queued has run.
            idle();
            assertOpensGame(shadowOf(screen).getNextStartedActivity(),
                    "http://localhost/games/" + names[i].toLowerCase() + "/2");
        }
    }

    @Test
    public void moreSheetSharesRatesAndMailsAndTheTopButtonsAnswer() {
        GamesActivity games = games();
        games.findViewById(R.id.more).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // More opens a sheet dialog whose three buttons each start an outside intent.
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.share).performClick();
        Intent share = shadowOf(games).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Download Earn Money from Play Store"));
        // The share text ends with a store query naming this app's package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + games.getPackageName()));
        sheet.findViewById(R.id.rating).performClick();
        // Rating goes straight to the market: scheme for this package.
        assertEquals("market://details?id=" + games.getPackageName(),
                shadowOf(games).getNextStartedActivity().getDataString());
        sheet.findViewById(R.id.contact).performClick();
        // The contact row's address is the inbox address with the package name appended directly.
        assertEquals("https://mail.google.com/mail/u/0/#inbox" + games.getPackageName(),
                shadowOf(games).getNextStartedActivity().getDataString());

        // The top Home button only shows a toast.
        games.findViewById(R.id.home).performClick();
        assertEquals("Home", ShadowToast.getTextOfLatestToast());
        games.findViewById(R.id.contact).performClick();
        // The top contact button opens the Contact screen, which is then built separately.
        assertEquals(Contact.class, nextScreen(games));
        Contact contact = Robolectric.buildActivity(Contact.class).setup().get();
        contact.findViewById(R.id.contact_mail).performClick();
        Intent mail = shadowOf(contact).getNextStartedActivity();
        // Contact's mail button sends ACTION_SENDTO to a mailto: address.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@localhost", mail.getDataString());
    }

    private static GameLoader loader(String url) {
        // GameLoader reads its address from the same WEB_PASSING extra that the buttons send.
        Intent intent = new Intent().putExtra("WEB_PASSING", url);
        return Robolectric.buildActivity(GameLoader.class, intent).setup().get();
    }

    @Test
    public void gameLoaderPlaysTheAddressAndLeavesAfterTwoInterstitials() {
        GameLoader loader = loader("http://localhost/games/7");
        assertEquals("http://localhost/games/7", shadowOf(loader.webView).getLastLoadedUrl());
        // JavaScript is switched on for the loaded page.
        assertTrue(loader.webView.getSettings().getJavaScriptEnabled());
        idle();
        // Idling first lets the interstitials load; Back then shows them before leaving.
        loader.onBackPressed();
        idle();
        assertFalse(loader.facebookInterstitial.isAdLoaded());
        assertFalse(loader.adMobInterstitial.isLoaded());
        // After showing, neither interstitial reports loaded, and the screen is finishing.
        assertTrue(loader.isFinishing());
    }

    @Test
    public void withoutAnInterstitialBackGoesBackInThePageThenLeaves() {
        GameLoader loader = loader("http://localhost/games/7");
        // An interstitial that never loaded makes Back fall back to the page history.
        loader.facebookInterstitial = new com.facebook.ads.InterstitialAd(loader, "not loaded");
        shadowOf(loader.webView).pushEntryToHistory("http://localhost/games/7");
        // With two history entries, the first Back goes back a page instead of leaving.
        shadowOf(loader.webView).pushEntryToHistory("http://localhost/games/7/level2");
        loader.onBackPressed();
        assertFalse(loader.isFinishing());
        assertEquals(1, shadowOf(loader.webView).getGoBackInvocations());
        loader.onBackPressed();
        // With no page history left, the second Back finishes the screen.
        assertTrue(loader.isFinishing());
    }
}
