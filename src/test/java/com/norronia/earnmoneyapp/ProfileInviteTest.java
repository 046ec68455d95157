/*
 * Tests the profile and invite screens for a signed-in user who starts with 5 coins and 30
 * referral coins. The profile tests cover the shown user data, logout, the links to histories,
 * ranking and sharing, and picking, uploading and reloading a profile image. The invite tests
 * cover showing, copying and sharing the referral code and converting referral coins into coins.
 * pick() stands in for the system picker by feeding a file Uri back as the activity result, and
 * convert() confirms the dialog and waits out its delay. Results are read back from the database
 * paths "Users/<uid>/…" and "Withdraw Coins/<uid>".
 */
package com.norronia.earnmoneyapp;

import cn.pedant.SweetAlert.SweetAlertDialog;
import static com.norronia.earnmoneyapp.TestSupport.idle;
import static com.norronia.earnmoneyapp.TestSupport.idleFor;
import static com.norronia.earnmoneyapp.TestSupport.launch;
import static com.norronia.earnmoneyapp.TestSupport.nextScreen;
import static com.norronia.earnmoneyapp.TestSupport.onlyChild;
import static com.norronia.earnmoneyapp.TestSupport.read;
import static com.norronia.earnmoneyapp.TestSupport.signedInUser;
import static com.norronia.earnmoneyapp.TestSupport.waitFor;
import static com.norronia.earnmoneyapp.TestSupport.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.norronia.earnmoneyapp.fragment.ranking;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Profile and Invite. */
@RunWith(RobolectricTestRunner.class)
public class ProfileInviteTest {

    /**
     * Id of the user created before each test, used in the database paths checked below.
     */
    private String uid;

    @Before
    public void signIn() {
        TestSupport.reset();
        uid = signedInUser("Ann", 5, 0);
        // 30 referral coins give the convert tests a nonzero balance to move.
        write("Users/" + uid + "/referCoins", 30);
    }

    /** Picks {@code file} as the profile image, as the picker's answer would. */
    private static void pick(ProfileActivity profile, File file) {
        profile.editImageButton.performClick();
        // Tapping the edit button must ask for content with ACTION_GET_CONTENT. The result is then
        // given back for that same request.
        Intent picker = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The update button appears only once a picture has been chosen.
        assertEquals(View.VISIBLE, profile.updateButton.getVisibility());
    }

    @Test
    public void profileShowsTheUserAndBackFinishesAfterTheInterstitial() {
        ProfileActivity profile = launch(ProfileActivity.class);
        assertEquals("Ann", profile.nameText.getText().toString());
        assertEquals("ann@example.com", profile.emailText.getText().toString());
        assertEquals("5", profile.coinsText.getText().toString());
        profile.onBackPressed();
        // After back is pressed, idle() lets the interstitial step run before the screen finishes.
        idle();
        assertTrue(profile.isFinishing());
    }

    @Test
    public void logoutSignsOutAndOpensSignIn() {
        ProfileActivity profile = launch(ProfileActivity.class);
        profile.logoutText.performClick();
        // Logout clears the signed-in user, opens LoginActivity and finishes the profile screen.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(LoginActivity.class, nextScreen(profile));
        assertTrue(profile.isFinishing());
    }

    @Test
    public void profileLinksOpenTheHistoriesTheRankingAndTheShareText() {
        ProfileActivity profile = launch(ProfileActivity.class);
        profile.redeemHistoryText.performClick();
        assertEquals(HistoryActivity.class, nextScreen(profile));
        profile.coinsHistoryText.performClick();
        assertEquals(CoinsHistoryActivity.class, nextScreen(profile));
        profile.rankingText.performClick();
        Intent ranking = shadowOf(profile).getNextStartedActivity();
        assertEquals(ranking.class.getName(), ranking.getComponent().getClassName());
        // The ranking screen is opened with the extra "Ranking" set to 1.
        assertEquals(1, ranking.getIntExtra("Ranking", 0));
        profile.shareText.performClick();
        Intent share = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=com.norronia.earnmoneyapp"));
    }

    @Test
    public void aPickedImageIsUploadedAndShownAfterReopening() throws Exception {
        // A real 40 by 30 PNG is written so that the upload and the later image load have a
        // readable file.
        File image = File.createTempFile("photo", ".png");
        image.deleteOnExit();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", image);
        ProfileActivity profile = launch(ProfileActivity.class);
        assertEquals(View.GONE, profile.updateButton.getVisibility());
        pick(profile, image);
        profile.updateButton.performClick();
        idle();
        // The picked file's Uri string is stored as the user's image, and afterwards the update
        // button and the progress dialog are hidden again.
        assertEquals(Uri.fromFile(image).toString(), read("Users/" + uid + "/image"));
        assertEquals(View.GONE, profile.updateButton.getVisibility());
        assertFalse(profile.progressDialog.isShowing());

        // A fresh launch has to load the image from what was stored, not from the earlier pick.
        ProfileActivity reopened = launch(ProfileActivity.class);
        waitFor(() -> reopened.profileImage.getDrawable().getIntrinsicWidth() != 64);
    }

    @Test
    public void aFailedUploadToastsTheError() {
        ProfileActivity profile = launch(ProfileActivity.class);
        // A path that doesn't exist makes the upload fail. The error text names the path and the
        // stored image field keeps its starting value.
        pick(profile, new File("/no/such/photo.png"));
        profile.updateButton.performClick();
        idle();
        assertEquals("Error: No such file: /no/such/photo.png", ShadowToast.getTextOfLatestToast());
        assertFalse(profile.progressDialog.isShowing());
        assertEquals("", read("Users/" + uid + "/image"));
    }

    @Test
    public void inviteShowsTheCodeAndATapCopiesIt() {
        InviteActivity invite = launch(InviteActivity.class);
        String code = (String) read("Users/" + uid + "/referCode");
        assertEquals(code, invite.referCodeTv.getText().toString());
        // coinsTv shows the referral coins (30), not the user's coins.
        assertEquals("30", invite.coinsTv.getText().toString());
        // Tapping the code copies it to the clipboard as the first clip item and shows a toast.
        invite.referCodeTv.performClick();
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(invite.getString(R.string.Your_referral_code_has_been_copied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheInviteCode() {
        InviteActivity invite = launch(InviteActivity.class);
        invite.shareLayout.performClick();
        Intent share = shadowOf(invite).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text contains the code followed by a line break and ends with the store link.
        assertTrue(text.contains("My invite code is " + read("Users/" + uid + "/referCode") + "\n"));
        assertTrue(text.endsWith("https://play.google.com/store/apps/details?id=com.norronia.earnmoneyapp"));
    }

    /** Confirms the conversion in the CONVERT dialog and waits out its delay. */
    private static void convert(InviteActivity invite) {
        // Convert opens a confirmation dialog. Its ok button starts the conversion, and the
        // three-second wait lets the delayed step finish.
        invite.convertButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void convertMovesTheReferralCoinsIntoCoinsAndListsTheConversion() {
        InviteActivity invite = launch(InviteActivity.class);
        convert(invite);
        // Converting adds the referral coins to the coins (5 + 30 = 35) and sets referCoins to 0.
        // It also writes one approved "Withdraw Coins" entry that names the 30 coins.
        assertEquals(35L, read("Users/" + uid + "/coins"));
        assertEquals(0L, read("Users/" + uid + "/referCoins"));
        assertEquals("0", invite.coinsTv.getText().toString());
        Map<?, ?> conversion = onlyChild("Withdraw Coins/" + uid);
        assertEquals("Referral 30 coins", conversion.get("phone"));
        assertEquals("Request approved!", conversion.get("status"));
        Dialog success = ShadowDialog.getLatestDialog();
        success.findViewById(R.id.ok).performClick();
        assertFalse(success.isShowing());

        // The history button opens the list of conversions.
        invite.historyButton.performClick();
        assertEquals(HistoryActivityCoins.class, nextScreen(invite));
    }

    @Test
    public void convertWithoutReferralCoinsFails() {
        // With no referral coins, converting shows a Failed SweetAlertDialog, leaves coins at 5
        // and writes no "Withdraw Coins" entry.
        write("Users/" + uid + "/referCoins", 0);
        InviteActivity invite = launch(InviteActivity.class);
        convert(invite);
        SweetAlertDialog failed = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(failed.isShowing());
        assertEquals(invite.getString(R.string.Failed), failed.getTitleText());
        assertEquals(5L, read("Users/" + uid + "/coins"));
        assertNull(read("Withdraw Coins/" + uid));
    }
}
