/*
 * Plays Snake and the shooter under Robolectric by sending touch events and moving the main looper
 * on by one game tick or frame at a time. Tests set GameView fields directly (the food sprite, the
 * birds' positions and steps) so that results never depend on random placement. Two GameView
 * classes are used: Snake's, in this package, and the shooter's, in app.listeners. When a game
 * ends, the best score is kept in the "gamesetting" preferences and the score is paid once into
 * Users/<uid>/ads, with one History Coins entry.
 */
package com.norronia.earnmoneyapp;

import static com.norronia.earnmoneyapp.TestSupport.idle;
import static com.norronia.earnmoneyapp.TestSupport.idleFor;
import static com.norronia.earnmoneyapp.TestSupport.nextScreen;
import static com.norronia.earnmoneyapp.TestSupport.number;
import static com.norronia.earnmoneyapp.TestSupport.onlyChild;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.listeners.BirdSprites;
import app.listeners.BitmapSprite;
import app.listeners.BitmapWithSize;
import app.listeners.TileBounds;

/** Snake (start dialog, board, swipes, food, walls, itself) and the shooter (shots, hits, the end and its pay). */
@RunWith(RobolectricTestRunner.class)
public class SnakeShooterTest {

    @Before
    public void reset() {
        TestSupport.reset();
    }

    private static String text(int id) {
        // startDialog is static, so it belongs to the most recently created SnakeActivity.
        return ((TextView) SnakeActivity.startDialog.findViewById(id)).getText().toString();
    }

    // ---- Snake ----

    /** Opens Snake and starts a game through the start dialog and its ad. */
    private static SnakeActivity startSnake() {
        SnakeActivity snake = Robolectric.buildActivity(SnakeActivity.class).setup().get();
        SnakeActivity.startDialog.findViewById(R.id.rl_start).performClick();
        // The board is laid out only once the looper runs, after the ad step; before that, tileSet
        // is null.
        idle();
        return snake;
    }

    private static void swipe(GameView view, float dx, float dy) {
        // Only the gap between the down and up points counts as the swipe; both events are stamped
        // at time 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100 + dx, 100 + dy, 0));
    }

    private static void tick() {
        // Each tick moves the snake by one cell.
        idleFor(Duration.ofMillis(GameView.TICK_MS));
    }

    private static TileBounds head(GameView view) {
        // Index 0 of rows is the head; the last entry is the tail.
        return view.tileSet.rows.get(0);
    }

    /** Puts the food {@code columns} and {@code rows} cells away from the snake's head. */
    private static void foodAt(GameView view, int columns, int rows) {
        TileBounds head = head(view);
        // The head's position plus whole cells gives a grid-aligned food cell; the position is
        // later read back from the sprite's width and height fields.
        view.foodSprite = new BitmapWithSize(view.foodBitmap,
                head.x + columns * GameView.cellSize, head.y + rows * GameView.cellSize);
    }

    @Test
    public void snakeOpensFromTheGamesScreenWithScoreAndBestInItsStartDialog() {
        // commit() writes synchronously, so the best score of 7 is stored before the screen reads
        // it.
        RuntimeEnvironment.getApplication().getSharedPreferences("gamesetting", Context.MODE_PRIVATE)
                .edit().putInt("bestscore", 7).commit();
        GamesActivity games = Robolectric.buildActivity(GamesActivity.class).setup().get();
        games.findViewById(R.id.snake).performClick();
        assertEquals(SnakeActivity.class, nextScreen(games));

        // nextScreen gives only the class, so Snake is built directly to inspect its dialog.
        SnakeActivity snake = Robolectric.buildActivity(SnakeActivity.class).setup().get();
        assertTrue(SnakeActivity.startDialog.isShowing());
        assertEquals("0", text(R.id.txt_dialog_score));
        assertEquals("7", text(R.id.txt_dialog_best_score));
        assertEquals("7", SnakeActivity.bestScoreText.getText().toString());
        assertTrue(snake.gameView.sprites.isEmpty());
    }

    @Test
    public void startAfterTheAdLaysOutANewBoardEachTime() {
        SnakeActivity snake = Robolectric.buildActivity(SnakeActivity.class).setup().get();
        SnakeActivity.startDialog.findViewById(R.id.rl_start).performClick();
        assertNull(snake.gameView.tileSet);
        idle();
        GameView view = snake.gameView;
        assertFalse(SnakeActivity.startDialog.isShowing());
        assertEquals(View.VISIBLE, SnakeActivity.swipeImage.getVisibility());
        // One sprite per cell: 21 × 12 = 252, with the head on the middle cell, index 126.
        assertEquals(21 * 12, view.sprites.size());
        assertEquals(4, view.tileSet.rows.size());
        BitmapSprite middle = view.sprites.get(126);
        assertEquals(middle.x, head(view).x);
        assertEquals(middle.y, head(view).y);
        // The tail lies three cells left of the head, so the snake starts lying horizontally with
        // its head on the right.
        assertEquals(middle.x - 3 * GameView.cellSize, view.tileSet.rows.get(3).x);

        // Before the first swipe the snake waits.
        tick();
        assertEquals(middle.x, head(view).x);

        // After a game (into the right wall), a new start lays out one fresh board, not a second one.
        swipe(view, 100, 0);
        for (int i = 0; i < 6; i++) {
            tick();
        }
        assertTrue(view.tileSet.dead);
        assertTrue(SnakeActivity.startDialog.isShowing());
        SnakeActivity.startDialog.findViewById(R.id.rl_start).performClick();
        idle();
        // Still 252 sprites, not 504: a restart replaces the board rather than adding a second
        // one, and it resets the head, the heading and the dead flag.
        assertEquals(21 * 12, view.sprites.size());
        assertEquals(middle.x, head(view).x);
        assertEquals(0, GameView.heading);
        assertFalse(view.tileSet.dead);
    }

    @Test
    public void aSwipeTurnsTheSnakeButNeverBackOntoItself() {
        GameView view = startSnake().gameView;
        // Places the food six columns left and six rows up, where none of the moves below can
        // reach it.
        foodAt(view, -6, -6);
        TileBounds start = head(view);

        // The body lies to the left, so a left swipe would turn back onto the neck; it is refused
        // and the hint stays visible.
        swipe(view, -100, 0); // straight back: refused, the game has not started
        tick();
        assertEquals(View.VISIBLE, SnakeActivity.swipeImage.getVisibility());
        assertEquals(start.x, head(view).x);

        // The larger vertical offset makes this a downward swipe, and any accepted swipe hides the
        // hint.
        swipe(view, 10, 120); // down
        assertEquals(View.GONE, SnakeActivity.swipeImage.getVisibility());
        tick();
        assertEquals(start.x, head(view).x);
        assertEquals(start.y + GameView.cellSize, head(view).y);
        // Row 1 takes the cell the head left, and the length stays at 4.
        assertEquals(start.x, view.tileSet.rows.get(1).x);
        assertEquals(start.y, view.tileSet.rows.get(1).y);
        assertEquals(4, view.tileSet.rows.size());

        // The up swipe is refused and the 2,3 swipe is ignored, so the snake keeps going down and
        // ends two cells below its start.
        swipe(view, 0, -120); // up: back onto the neck, refused
        swipe(view, 2, 3); // too short to be a swipe
        tick();
        assertEquals(start.y + 2 * GameView.cellSize, head(view).y);
    }

    @Test
    public void eatingTheFoodGrowsTheSnakeAndScores() {
        GameView view = startSnake().gameView;
        TileBounds start = head(view);
        // Food one cell to the right is eaten on the first tick, which gives 5 tiles and a score
        // of 1.
        foodAt(view, 1, 0);
        swipe(view, 100, 0);
        tick();
        assertEquals(5, view.tileSet.rows.size());
        assertEquals(start.x + GameView.cellSize, head(view).x);
        assertEquals("1", SnakeActivity.scoreText.getText().toString());
        // The food moves to a cell the snake does not cover.
        for (TileBounds tile : view.tileSet.rows) {
            assertFalse(tile.x == view.foodSprite.width && tile.y == view.foodSprite.height);
        }
        // Once the food is out of the way, the next tick keeps 5 tiles; the snake grows only when
        // it eats.
        foodAt(view, -6, -6);
        tick();
        assertEquals(5, view.tileSet.rows.size());
    }

    @Test
    public void hittingAWallEndsTheGameKeepsTheBestScoreAndPaysItOnce() {
        // Starts the user with 10 in ads, so a score of 1 should bring the balance to 11.
        String uid = TestSupport.signedInUser("Sam", 0, 10);
        GameView view = startSnake().gameView;
        foodAt(view, 1, 0);
        swipe(view, 100, 0);
        tick(); // eats: column 7
        foodAt(view, -7, -7);
        for (int i = 0; i < 4; i++) {
            tick(); // columns 8 to 11
        }
        assertFalse(view.tileSet.dead);
        tick(); // the wall
        assertTrue(view.tileSet.dead);
        // A dead snake stays at 5 tiles; the fatal tick neither moves it nor lets it grow.
        assertEquals(5, view.tileSet.rows.size());
        assertTrue(SnakeActivity.startDialog.isShowing());
        assertEquals("1", text(R.id.txt_dialog_score));
        assertEquals("1", text(R.id.txt_dialog_best_score));
        assertEquals("1", SnakeActivity.bestScoreText.getText().toString());
        assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("gamesetting", Context.MODE_PRIVATE)
                .getInt("bestscore", 0));

        // The payment comes only after a delay, so the looper is run on by 1000 ms before the
        // balance is read.
        idleFor(Duration.ofMillis(1000));
        assertEquals(11L, number("Users/" + uid + "/ads"));
        Map<?, ?> entry = onlyChild("History Coins/" + uid);
        assertEquals("Complete Mission Snake 1 coins", entry.get("amount"));
        assertEquals("History Coins", entry.get("type"));

        // A lower score leaves the best score; a game that scores nothing pays nothing.
        SnakeActivity.startDialog.findViewById(R.id.rl_start).performClick();
        idle();
        foodAt(view, -6, -6);
        // Going up from the middle, eleven ticks end in the top wall without eating.
        swipe(view, 0, -100);
        for (int i = 0; i < 11; i++) {
            tick();
        }
        assertTrue(view.tileSet.dead);
        assertEquals("0", text(R.id.txt_dialog_score));
        assertEquals("1", text(R.id.txt_dialog_best_score));
        // A score of 0 leaves the balance at 11 and leaves the best score at 1.
        assertEquals(11L, number("Users/" + uid + "/ads"));
    }

    @Test
    public void runningIntoItselfEndsTheGame() {
        GameView view = startSnake().gameView;
        foodAt(view, 1, 0);
        swipe(view, 100, 0);
        tick(); // 5 tiles
        foodAt(view, -6, -6);
        // After eating, the head is at column 7 with the body at columns 6 down to 3. After down
        // and then left, the head sits under column 6, and moving up hits the body's fourth tile,
        // which does not move away this tick.
        swipe(view, 0, 100);
        tick();
        swipe(view, -100, 0);
        tick();
        assertFalse(view.tileSet.dead);
        swipe(view, 0, -100); // into its own body (not the tail, which moves on)
        tick();
        assertTrue(view.tileSet.dead);
        assertEquals("1", text(R.id.txt_dialog_score));
    }

    @Test
    public void aFourTileSnakeMayFollowItsOwnTail() {
        GameView view = startSnake().gameView;
        // With 4 tiles, after down and left the cell above the head is the tail; the tail leaves
        // it on the same tick, so moving up is allowed.
        foodAt(view, -6, -6);
        swipe(view, 0, 100);
        tick();
        swipe(view, -100, 0);
        tick();
        swipe(view, 0, -100); // into the cell its tail leaves
        tick();
        assertFalse(view.tileSet.dead);
    }

    // ---- Shooter ----

    private static GameActivity startShooter() {
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        // The player exists as soon as setup() returns.
        assertTrue(game.gameView.player != null);
        // The test places every bird itself: all out of the way and still.
        for (BirdSprites bird : game.gameView.birds) {
            // Far above the screen with no step, so no bird can be hit or reach the player unless
            // a test places it.
            bird.startY = -10000;
            bird.step = 0;
        }
        return game;
    }

    private static void tap(View view, float x) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 50, 0));
    }

    /** Runs frames until the score is {@code score}. */
    private static void playUntilScore(app.listeners.GameView view, int score) {
        // Capped at 200 frames, so a game that never scores fails the assertion instead of looping
        // forever.
        for (int i = 0; i < 200 && view.score < score; i++) {
            idleFor(Duration.ofMillis(app.listeners.GameView.FRAME_MS));
        }
        assertEquals(score, view.score);
    }

    /** Puts {@code bird} above the player's middle, {@code y} pixels from the top, still. */
    private static void birdAbove(app.listeners.GameView view, BirdSprites bird, int y) {
        // Centred over the player, so a shot straight up hits it.
        bird.x = view.player.midX - bird.width / 2;
        bird.startY = y;
        bird.step = 0;
    }

    @Test
    public void theShooterFliesShootsAndScoresHits() {
        app.listeners.GameView view = startShooter().gameView;
        int middle = view.player.midX;

        // A shot that misses leaves the screen and scores nothing.
        tap(view, middle);
        assertEquals(1, view.bullets.size());
        // Within 2000 ms the missed bullet leaves the top and is removed, and no score is added.
        idleFor(Duration.ofMillis(2000));
        assertTrue(view.bullets.isEmpty());
        assertEquals(0, view.score);

        // The player flies after the finger.
        tap(view, middle - 60);
        idleFor(Duration.ofMillis(1000));
        assertEquals(middle - 60, view.player.midX);

        BirdSprites bird = view.birds.get(0);
        birdAbove(view, bird, 40);
        tap(view, view.player.midX);
        playUntilScore(view, 1);
        assertTrue(view.bullets.isEmpty());
        // After a hit, the bird goes back above the top edge, offset by its current step, and
        // flies down again.
        assertEquals(-bird.height + bird.step, bird.startY); // back above the top, flying down again
        assertFalse(view.player.paused);
    }

    @Test
    public void aBirdReachingThePlayerEndsTheGameAndPaysTheScoreOnce() {
        String uid = TestSupport.signedInUser("Kim", 0, 5);
        GameActivity game = startShooter();
        app.listeners.GameView view = game.gameView;
        BirdSprites bird = view.birds.get(0);
        birdAbove(view, bird, 40);
        tap(view, view.player.midX);
        playUntilScore(view, 1);

        // Halfway down with a step of 20, the bird reaches the player within the 2000 ms below.
        birdAbove(view, bird, view.getHeight() / 2);
        bird.step = 20;
        idleFor(Duration.ofMillis(2000));
        assertTrue(view.player.paused);
        assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("gamesetting", Context.MODE_PRIVATE)
                .getInt("shooterbestscore", 0));
        // A paused game fires no more bullets.
        tap(view, 0); // no shots after the end
        assertTrue(view.bullets.isEmpty());
        // The user started with 5 in ads and scored 1, which gives 6.
        assertEquals(6L, number("Users/" + uid + "/ads"));
        Map<?, ?> entry = onlyChild("History Coins/" + uid);
        assertEquals("Complete Mission Flappy Bird 1 coins", entry.get("amount"));

        // After 3000 ms more the activity finishes, and the balance is still 6, so the score was
        // paid only once.
        idleFor(Duration.ofMillis(3000));
        assertTrue(game.isFinishing());
        assertEquals(6L, number("Users/" + uid + "/ads"));
    }
}
