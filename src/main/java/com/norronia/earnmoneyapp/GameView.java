/*
 * Runs the snake game as a custom view, driven by a tick that reschedules itself every 150 ms
 * while the view is attached. Shared static state ties the view to its activity and listeners:
 * heading, cellSize and tileWidth here, and SnakeActivity's text views, swipe hint and dialog.
 * sprites, tileSet and foodSprite must be filled from outside before anything moves. A touch only
 * changes the heading. step does all movement and collision checks on the tick, and end saves the
 * best score and starts the reward write.
 */
package com.norronia.earnmoneyapp;

import app.util.ScreenSize;
import app.util.AppUtils;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.listeners.AdRewardListener;
import app.listeners.BitmapSprite;
import app.listeners.BitmapWithSize;
import app.listeners.TileBounds;
import app.listeners.TileSet;

/**
 * Snake's board (R.id.gv). SnakeAdShowListener lays out a new game: the checkerboard of cells
 * ({@link #sprites}, 21 rows of 12), a snake of 4 tiles heading right ({@link #tileSet}) and the
 * food. Once a swipe has set its heading, the snake moves one cell a tick; eating the food grows
 * it by one tile and scores one; hitting a wall or itself ends the game, keeps the best score and
 * pays the score into the user's {@code ads} (AdRewardListener).
 */
public class GameView extends View {

    /** The snake's heading: 0 right, 1 down, 2 left, 3 up. A new board starts heading right. */
    public static int heading;

    /** Side of a board cell in pixels. */
    public static int cellSize;

    /** Width of a snake tile: one cell. */
    public static int tileWidth;

    /**
     * Integer division gives 21 rows and 12 columns, a fixed grid whatever the screen's real size.
     */
    static final int ROWS = 1920 / 90;
    static final int COLUMNS = 1080 / 90;
    /**
     * Tick period: while the game runs, the snake advances one cell every 150 ms.
     */
    static final long TICK_MS = 150;

    /**
     * Indexed by heading; multiplied by cellSize they give the head's pixel offset, e.g. heading 1
     * moves by (0, +cellSize).
     */
    private static final int[] STEP_X = {1, 0, -1, 0};
    private static final int[] STEP_Y = {0, 1, 0, -1};

    /** The board's cells, row by row. */
    public final ArrayList<BitmapSprite> sprites = new ArrayList<>();
    /**
     * Every bitmap is one cell high, so each tile drawn fills exactly one cell row.
     */
    public Bitmap bodyBitmap, altBodyBitmap, headBitmap, foodBitmap;
    /**
     * Set from outside and null until a game is laid out, which the tick, turn and onDraw check
     * before using it.
     */
    public TileSet tileSet;
    /** The food; its width and height hold its cell's x and y, as SnakeAdShowListener builds it. */
    public BitmapWithSize foodSprite;
    /**
     * Read once at construction; when nobody is signed in it is null, and end pays nothing.
     */
    public FirebaseUser currentUser;

    private final Random random = new Random();
    /**
     * Where the current touch began; the release point is compared against it to find the swipe
     * direction.
     */
    private float downX, downY;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Paused until a swipe hides SnakeActivity's hint, but the score below is still
            // refreshed.
            if (tileSet != null && tileSet.running && SnakeActivity.swipeImage.getVisibility() != VISIBLE) {
                step();
            }
            if (tileSet != null) {
                String score = String.valueOf(score());
                // Sets the text only when it changed, so an unchanged score causes no text update
                // every tick.
                if (!score.contentEquals(SnakeActivity.scoreText.getText())) {
                    SnakeActivity.scoreText.setText(score);
                }
            }
            // Redraws on every tick, even while paused, so food and board changes made from
            // outside appear.
            invalidate();
            // Reschedules itself; onDetachedFromWindow removes it, which ends the loop.
            postDelayed(this, TICK_MS);
        }
    };

    public GameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int top = AppUtils.scaleToScreen(ScreenSize.heightPixels, 50, 1920, 0);
        // Room below the board for the scores and the banner.
        int below = Math.round(80 * getResources().getDisplayMetrics().density);
        // Picks the largest whole cell that fits 12 columns across and 21 rows in the height left
        // after top and below, e.g. 1080×2340 with top 60 and below 210 gives min(90, 98) = 90; it
        // is kept at least 1 so bitmaps never get a zero size.
        cellSize = Math.max(1, Math.min(ScreenSize.widthPixels / COLUMNS, (ScreenSize.heightPixels - top - below) / ROWS));
        tileWidth = cellSize;
        bodyBitmap = scaled(R.drawable.snake_cell, cellSize);
        altBodyBitmap = scaled(R.drawable.snake_cell_alt, cellSize);
        headBitmap = scaled(R.drawable.snake_tiles, cellSize * 14);
        foodBitmap = scaled(R.drawable.snake_food, cellSize);
        currentUser = FirebaseAuth.getInstance().getCurrentUser();
    }

    private Bitmap scaled(int drawable, int width) {
        // Scales to the given width but always to cellSize in height.
        return Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), drawable), width, cellSize, true);
    }

    /** Points scored in this game: one per tile grown. */
    public int score() {
        // rowCount is the starting length, so a 4-tile snake that has eaten twice has 6 tiles and
        // scores 2.
        return tileSet.rows.size() - tileSet.rowCount;
    }

    /** Two indices into {@link #sprites} of one random cell free of the snake (x is read from the first, y from the second). */
    public int[] spawnIndices() {
        // Gathers every cell not under a snake tile, so food only ever lands on a free cell.
        List<Integer> free = new ArrayList<>();
        for (int i = 0; i < sprites.size(); i++) {
            if (!covered(sprites.get(i))) {
                free.add(i);
            }
        }
        // Requires at least one free cell: Random.nextInt throws IllegalArgumentException for a
        // bound of 0.
        int cell = free.get(random.nextInt(free.size()));
        // The same index twice, because one cell gives both coordinates; callers read x from the
        // first and y from the second.
        return new int[] {cell, cell};
    }

    private boolean covered(BitmapSprite cell) {
        for (TileBounds tile : tileSet.rows) {
            // An exact pixel match, so snake tiles and board cells must share the same grid origin
            // and step.
            if (tile.x == cell.x && tile.y == cell.y) {
                return true;
            }
        }
        return false;
    }

    /** A swipe turns the snake, never straight back onto its own neck; the first one starts the game. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The method always returns true, so the view also receives the ACTION_UP that follows
        // this down.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            float dy = event.getY() - downY;
            // A move shorter than half a cell on both axes counts as a tap and is ignored, e.g. a
            // 40 px drag with 90 px cells.
            if (Math.max(Math.abs(dx), Math.abs(dy)) >= cellSize / 2f) {
                // The larger axis decides: dx=120, dy=-30 is a right swipe (0), and dx=10, dy=-100
                // is up (3).
                turn(Math.abs(dx) > Math.abs(dy) ? (dx > 0 ? 0 : 2) : (dy > 0 ? 1 : 3));
            }
        }
        return true;
    }

    private void turn(int heading) {
        // Ignored before a board exists and after a game has ended.
        if (tileSet == null || !tileSet.running) {
            return;
        }
        TileBounds head = tileSet.rows.get(0);
        TileBounds neck = tileSet.rows.get(1);
        // Refuses a turn whose first step would land on the second tile, a reversal that step
        // would count as a body hit.
        if (head.x + STEP_X[heading] * cellSize == neck.x && head.y + STEP_Y[heading] * cellSize == neck.y) {
            return;
        }
        GameView.heading = heading;
        // The first valid swipe hides the hint, which lets the tick loop start moving the snake.
        SnakeActivity.swipeImage.setVisibility(GONE);
    }

    /** Moves the snake one cell in its heading; the side of the head it moves to decides food, wall and body hits. */
    void step() {
        List<TileBounds> snake = tileSet.rows;
        TileBounds head = snake.get(0);
        Rect ahead = heading == 0 ? head.rightRect() : heading == 1 ? head.bottomRect() : heading == 2 ? head.leftRect() : head.topRect();
        // The food's coordinates are held in width and height, so this rect covers the food's
        // whole cell.
        Rect food = new Rect(foodSprite.width, foodSprite.height, foodSprite.width + cellSize, foodSprite.height + cellSize);
        boolean eats = Rect.intersects(ahead, food);
        // Unless the snake grows, its tail moves out of the way.
        int body = eats ? snake.size() : snake.size() - 1;
        // A move that leaves the rectangle from the first cell to the last one ends the game.
        boolean hit = !board().contains(ahead);
        // The head is skipped; e.g. a 5-tile snake that is not eating tests tiles 1 to 3, and one
        // that is eating tests tiles 1 to 4.
        for (int i = 1; i < body && !hit; i++) {
            hit = Rect.intersects(ahead, snake.get(i).innerRect());
        }
        if (hit) {
            end();
            return;
        }
        // The old head becomes a body tile before the new head is pushed in front of it.
        head.image = tileSet.tile2;
        // The new head sits one cell along the heading, e.g. heading 2 from x=270 gives
        // x=270-cellSize.
        snake.add(0, new TileBounds(tileSet.tile8, head.x + STEP_X[heading] * cellSize, head.y + STEP_Y[heading] * cellSize));
        if (!eats) {
            // Dropping the last tile keeps the length the same; skipping this when eating is what
            // grows the snake.
            snake.remove(snake.size() - 1);
        }
        // The list has just changed, so whichever tile is now last gets the tail image again.
        snake.get(snake.size() - 1).image = tileSet.tile11;
        if (eats) {
            // The snake already includes its new head here, so the food cannot spawn under it.
            int[] cell = spawnIndices();
            foodSprite = new BitmapWithSize(foodBitmap, sprites.get(cell[0]).x, sprites.get(cell[1]).y);
        }
    }

    private Rect board() {
        BitmapSprite first = sprites.get(0);
        BitmapSprite last = sprites.get(sprites.size() - 1);
        // Runs from the first cell's top-left to the last cell's bottom-right, so sprites must
        // stay in row order.
        return new Rect(first.x, first.y, last.x + cellSize, last.y + cellSize);
    }

    /** Game over: keeps the best score, shows both in the start dialog and pays the score into {@code ads}. */
    private void end() {
        // With running false, turn and the tick ignore input until a new board is laid out.
        tileSet.dead = true;
        tileSet.running = false;
        int score = score();
        SharedPreferences prefs = getContext().getSharedPreferences("gamesetting", Context.MODE_PRIVATE);
        // The best score is kept in the gamesetting preferences; e.g. a best of 7 and a score of 5
        // keeps 7.
        int best = Math.max(score, prefs.getInt("bestscore", 0));
        prefs.edit().putInt("bestscore", best).apply();
        SnakeActivity.scoreText.setText(String.valueOf(score));
        SnakeActivity.bestScoreText.setText(String.valueOf(best));
        SnakeActivity.dialogScoreText.setText(String.valueOf(score));
        SnakeActivity.dialogBestScoreText.setText(String.valueOf(best));
        SnakeActivity.startDialog.show();
        // Nothing is paid for a score of zero or when the user is signed out.
        if (score > 0 && currentUser != null) {
            DatabaseReference user = FirebaseDatabase.getInstance().getReference("Users").child(currentUser.getUid());
            // AdRewardListener is given the score and this reference, and pays out from a single
            // read of the user record.
            user.addListenerForSingleValueEvent(new AdRewardListener(this, score, user));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts the tick loop when the view joins a window; each tick then posts the next one.
        postDelayed(tick, TICK_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed before super, so no tick runs on a detached view.
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The drawing order sets the layers: board cells first, then the food, then the snake on
        // top.
        for (BitmapSprite cell : sprites) {
            canvas.drawBitmap(cell.bitmap, cell.x, cell.y, null);
        }
        if (foodSprite != null) {
            canvas.drawBitmap(foodSprite.bitmap, foodSprite.width, foodSprite.height, null);
        }
        if (tileSet != null) {
            for (TileBounds tile : tileSet.rows) {
                canvas.drawBitmap(tile.image, tile.x, tile.y, null);
            }
        }
    }
}
