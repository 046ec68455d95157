/*
 * Drives the Lucky Dice and tic-tac-toe screens under Robolectric; each test starts from
 * TestSupport.reset and a signed-in user whose ads balance reads 50. Dice tests pick a number
 * through the ad-gated dialog and force the roll by swapping the activity's Random. They then
 * check the face drawable, the reward dialog, the balance and the History Coins record.
 * Tic-tac-toe tests go from the start fragment through its ad to the board, tap cells by adapter
 * position and read the board back as nine characters to check turns, lines, draws, scores and the
 * computer's replies.
 */
package com.norronia.earnmoneyapp;

import static com.norronia.earnmoneyapp.TestSupport.idle;
import static com.norronia.earnmoneyapp.TestSupport.closed;
import static com.norronia.earnmoneyapp.TestSupport.idleFor;
import static com.norronia.earnmoneyapp.TestSupport.launch;
import static com.norronia.earnmoneyapp.TestSupport.number;
import static com.norronia.earnmoneyapp.TestSupport.onlyChild;
import static com.norronia.earnmoneyapp.TestSupport.read;
import static com.norronia.earnmoneyapp.TestSupport.signedInUser;
import static com.norronia.earnmoneyapp.TestSupport.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.Map;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.listeners.TicTacToeAdapter;
import app.redeem.StartFragment;
import app.redeem.TicTacToeFragment;

/** Lucky Dice and tic-tac-toe. */
@RunWith(RobolectricTestRunner.class)
public class DiceXoTest {

    private String uid;

    @Before
    public void reset() {
        TestSupport.reset();
        // Kept so the tests can build the user's database paths, such as Users/<uid>/ads.
        uid = signedInUser("Dana", 0, 50);
        // The game's turn is a static field; a JVM runs all tests, so start each one with O to move.
        TicTacToeFragment.isXTurn = true;
    }

    // ---- Lucky Dice ----

    /** Watches the ad behind "Pick Number" and picks {@code number} in the dialog. */
    private static void pick(DiceActivity activity, int number) {
        activity.randomNumberButton.performClick();
        // Lets the ad run out so the number dialog is shown.
        idle();
        assertTrue(activity.numberDialog.isShowing());
        // Ordered so that number n clicks ids[n - 1].
        int[] ids = {R.id.number1, R.id.number2, R.id.number3, R.id.number4, R.id.number5, R.id.number6};
        activity.numberDialog.findViewById(ids[number - 1]).performClick();
    }

    private static void rollComesUp(DiceActivity activity, final int face) {
        // nextInt always returns face - 1, which the activity turns into that face: in the match
        // test, face 3 gives 2 and dice3 is shown.
        activity.random = new Random() {
            @Override
            public int nextInt(int bound) {
                return face - 1;
            }
        };
        // The outcome is checked straight after this click with no idling in between.
        activity.rollDiceButton.performClick();
    }

    @Test
    public void theBalanceShowsAndANumberIsPickedAfterTheAd() {
        DiceActivity activity = launch(DiceActivity.class);
        // The balance text mirrors Users/<uid>/ads, which reset left at 50.
        assertEquals("50", activity.earningCoinsView.getText().toString());
        assertEquals("Pick Number", activity.randomNumberButton.getText().toString());
        pick(activity, 4);
        assertFalse(activity.numberDialog.isShowing());
        assertEquals("4", activity.randomNumberButton.getText().toString());
    }

    @Test
    public void rollingWithoutANumberAsksForOne() {
        DiceActivity activity = launch(DiceActivity.class);
        activity.rollDiceButton.performClick();
        assertEquals("Pick any number to continue", ShadowToast.getTextOfLatestToast());
        // Nothing was picked, so only a toast appears and no dialog of any kind has opened.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aMatchShowsTheRewardPaysTenOnceAndRecordsIt() {
        DiceActivity activity = launch(DiceActivity.class);
        pick(activity, 3);
        rollComesUp(activity, 3);
        assertEquals(R.drawable.dice3, shadowOf(activity.diceImage.getDrawable()).getCreatedFromResId());
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward.isShowing());
        assertEquals("You got points", ((TextView) reward.findViewById(R.id.got)).getText().toString());
        // A match clears the pick, so the next roll needs a new number and another ad.
        assertEquals("Pick Number", activity.randomNumberButton.getText().toString());

        // A bounded number of steps: a listener that paid on its own write would never go idle.
        for (int i = 0; i < 100 && !shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // 50 + 10 = 60, both on screen and in the stored ads value; reading exactly 60 after the
        // bounded loop shows the ten was paid once.
        assertEquals("60", activity.earningCoinsView.getText().toString());
        assertEquals(60, number("Users/" + uid + "/ads"));
        assertEquals("Coins added", ShadowToast.getTextOfLatestToast());
        // The payout also writes a single History Coins entry, with its description held in the
        // phone field.
        Map<?, ?> entry = onlyChild("History Coins/" + uid);
        assertEquals("Successfully Completed", entry.get("status"));
        assertEquals("Lucky Dice 10 coins", entry.get("phone"));
        assertEquals(uid, entry.get("uid"));
    }

    @Test
    public void aMissPaysNothing() {
        DiceActivity activity = launch(DiceActivity.class);
        pick(activity, 2);
        rollComesUp(activity, 5);
        assertEquals(R.drawable.dice5, shadowOf(activity.diceImage.getDrawable()).getCreatedFromResId());
        // The number dialog is still the latest dialog, so no reward dialog opened, and the pick
        // of 2 stays for another roll.
        assertEquals("no reward dialog", activity.numberDialog, ShadowDialog.getLatestDialog());
        assertEquals("2", activity.randomNumberButton.getText().toString());
        assertEquals(50, number("Users/" + uid + "/ads"));
        // With no payment, no history path exists for the user.
        assertNull(read("History Coins/" + uid));
    }

    @Test
    public void playAgainShowsAnAdAndClosesTheReward() {
        DiceActivity activity = launch(DiceActivity.class);
        pick(activity, 6);
        rollComesUp(activity, 6);
        Dialog reward = ShadowDialog.getLatestDialog();
        reward.findViewById(R.id.spinAgain).performClick();
        // Play Again first runs an ad; the reward closes only once idling lets that ad finish.
        assertTrue(reward.isShowing());
        idle();
        assertFalse(reward.isShowing());
    }

    @Test
    public void aClosedDiceScreenStopsFollowingTheBalance() {
        DiceActivity activity = closed(DiceActivity.class);
        // closed() gives a screen that is already shut down, so this later write must not reach
        // its text.
        write("Users/" + uid + "/ads", 70);
        idle();
        assertEquals("50", activity.earningCoinsView.getText().toString());
    }

    // ---- Tic-tac-toe ----

    private XoActivity xo;

    /** Opens the game, chooses the mode and starts after the ad; returns the board. */
    private TicTacToeFragment startGame(int mode) {
        xo = launch(XoActivity.class);
        // The first fragment in frame_main is the start screen holding the mode choices.
        View start = shown().getView();
        start.findViewById(mode).performClick();
        start.findViewById(R.id.btn_start).performClick();
        // Idling runs the start ad, after which the game fragment replaces the start screen.
        idle();
        return (TicTacToeFragment) shown();
    }

    private Fragment shown() {
        // Reads whichever fragment currently fills frame_main: the start screen or the game.
        return xo.getSupportFragmentManager().findFragmentById(R.id.frame_main);
    }

    /** Taps the cells in order and lets the board redraw and the computer answer. */
    private static void tap(TicTacToeFragment game, int... cells) {
        for (int cell : cells) {
            // Positions run row by row from 0 to 8, so 0, 1 and 2 form the top row.
            RecyclerView.ViewHolder holder = game.boardView.findViewHolderForAdapterPosition(cell);
            holder.itemView.performClick();
            // 1500 ms of virtual time covers the redraw and, against the computer, its reply.
            idleFor(Duration.ofMillis(1500));
        }
    }

    /** The board as a string of o, x and '.'. */
    private static String board(TicTacToeFragment game) {
        TicTacToeAdapter adapter = game.boardAdapter;
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < 9; i++) {
            // Cells are told apart by Bitmap identity with oBitmap; any other non-null cell counts
            // as x.
            marks.append(adapter.cells.get(i) == null ? '.' : adapter.cells.get(i) == adapter.oBitmap ? 'o' : 'x');
        }
        return marks.toString();
    }

    @Test
    public void twoPlayersTakeTurnsAndALineOfThreeWinsAndScores() {
        TicTacToeFragment game = startGame(R.id.r_play_2_player);
        tap(game, 0);
        // O moves first, so tapping 0 places o and passes the turn to X.
        assertEquals("o........", board(game));
        assertEquals("turn of X", TicTacToeFragment.turnText.getText().toString());
        // X takes 3, O takes 1 and X takes 4: O holds 0 and 1, with no line yet.
        tap(game, 3, 1, 4);
        assertEquals(View.INVISIBLE, TicTacToeFragment.winLayout.getVisibility());
        // O's 2 completes the top row 0, 1, 2, and the win panel appears.
        tap(game, 2);
        assertEquals("oooxx....", board(game));
        assertEquals(View.VISIBLE, TicTacToeFragment.winLayout.getVisibility());
        assertEquals("win", TicTacToeFragment.winText.getText().toString());
        assertEquals("O: 1", TicTacToeFragment.winOText.getText().toString());
        assertEquals("X: 0", TicTacToeFragment.winXText.getText().toString());
        // The stroke shown is the Bitmap held at strokeBitmaps.get(5).
        assertEquals(game.boardAdapter.strokeBitmaps.get(5), ((android.graphics.drawable.BitmapDrawable)
                TicTacToeFragment.strokeImage.getDrawable()).getBitmap());
        // Taps after a win are ignored, leaving the board as it was.
        tap(game, 8);
        assertEquals("the game is over", "oooxx....", board(game));
    }

    @Test
    public void xWinsAColumnAndAFullBoardWithNoLineIsADraw() {
        TicTacToeFragment game = startGame(R.id.r_play_2_player);
        // O plays 0, 3 and 8 while X plays 1, 4 and 7, so X completes the middle column.
        tap(game, 0, 1, 3, 4, 8, 7);
        assertEquals("win", TicTacToeFragment.winText.getText().toString());
        assertEquals("X: 1", TicTacToeFragment.winXText.getText().toString());
        // Play again clears the board and the win panel but keeps the score, with O to move.
        game.againButton.performClick();
        idle();
        assertEquals(View.INVISIBLE, TicTacToeFragment.winLayout.getVisibility());
        assertEquals(".........", board(game));
        assertEquals("turn of O", TicTacToeFragment.turnText.getText().toString());

        // O plays 0, 2, 3 and 7 while X plays 1, 4, 5 and 6: no line is formed and one cell is
        // left.
        tap(game, 0, 1, 2, 4, 3, 5, 7, 6);
        assertEquals(View.INVISIBLE, TicTacToeFragment.winLayout.getVisibility());
        tap(game, 8);
        // O's 8 fills the board as rows oxo, oxx and xoo. No row, column or diagonal holds one
        // mark, so the game is a draw and neither score moves.
        assertEquals("oxooxxxoo", board(game));
        assertEquals(View.VISIBLE, TicTacToeFragment.winLayout.getVisibility());
        assertEquals("draw", TicTacToeFragment.winText.getText().toString());
        assertEquals("X: 1", TicTacToeFragment.winXText.getText().toString());
        assertEquals("O: 0", TicTacToeFragment.winOText.getText().toString());
    }

    @Test
    public void theComputerAnswersEachMoveBlocksAndWins() {
        TicTacToeFragment game = startGame(R.id.r_play_with_computer);
        // The player is O; after O takes the centre 4, the computer replies with X in corner 0.
        tap(game, 4);
        assertEquals("x...o....", board(game));
        assertEquals("turn of O", TicTacToeFragment.turnText.getText().toString());
        // O on 1 and 4 threatens column 1, 4, 7, so X takes 7.
        tap(game, 1);
        assertEquals("computer blocks the column", "xo..o..x.", board(game));
        // O on 2 and 4 threatens diagonal 2, 4, 6, so X takes 6.
        tap(game, 2);
        assertEquals("computer blocks the diagonal", "xoo.o.xx.", board(game));
        // With X on 0 and 6, taking 3 both finishes column 0, 3, 6 and blocks O's row 3, 4, 5.
        tap(game, 5);
        assertEquals("computer completes the column", "xooxooxx.", board(game));
        assertEquals("win", TicTacToeFragment.winText.getText().toString());
        assertEquals("X: 1", TicTacToeFragment.winXText.getText().toString());
    }

    @Test
    public void resetClearsTheBoardAndHomeGoesBackToTheStart() {
        TicTacToeFragment game = startGame(R.id.r_play_2_player);
        tap(game, 4, 0);
        // Reset clears a game in progress (O on 4, X on 0) and gives the move back to O.
        game.resetButton.performClick();
        idle();
        assertEquals(".........", board(game));
        assertEquals("turn of O", TicTacToeFragment.turnText.getText().toString());
        // Home leaves the game for the start fragment.
        game.homeButton.performClick();
        idle();
        assertTrue(shown() instanceof StartFragment);
    }
}
