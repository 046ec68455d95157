/*
 * A custom View runs the whole game on the UI thread. A Runnable posted every FRAME_MS calls
 * update, which moves everything and checks hits, and then invalidate, so that onDraw paints the
 * new state. Setup waits for onSizeChanged because placement needs the view's size; until then
 * player is null, and both onTouchEvent and onDraw return early. player.paused is the shared stop
 * flag: end sets it, the frame loop stops reposting itself, touches are ignored, and onDraw shows
 * the dead frame and the best score.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.norronia.earnmoneyapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The shooter game (GameActivity; its reward is labelled Flappy Bird). The player flies along the
 * bottom after the finger and shoots upward at each tap; birds fly down from the top. A bullet
 * that hits a bird scores one and sends the bird back to the top; a bird that reaches the player
 * ends the game, which keeps the best score, pays the score into the user's {@code ads}
 * (AdsBalanceListener) and closes the screen after a moment.
 */
public class GameView extends View {

    /** The screen's size over the 1080 x 1920 size the sprites are drawn for. */
    public static float screenRatioX, screenRatioY;

    /**
     * The delay between frames is 30 ms, about 33 frames a second. Every speed below is in pixels
     * per frame, so changing this value changes how fast the game plays.
     */
    public static final long FRAME_MS = 30;
    /**
     * How long the game-over picture stays on screen before the activity finishes.
     */
    static final long CLOSE_MS = 3000;
    /**
     * The number of birds alive at once; each one is recycled by respawn rather than replaced.
     */
    static final int BIRDS = 3;

    /**
     * Null when no one is signed in; end then skips the payout.
     */
    public FirebaseUser currentUser;
    public ShooterSprites player;
    public ScaledBackground background;
    public final List<BirdSprites> birds = new ArrayList<>();
    public final List<BulletSprite> bullets = new ArrayList<>();
    /**
     * The number of birds hit this round, which is also the amount paid at game over.
     */
    public int score;

    private final Random random = new Random();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int screenHeight;
    /**
     * The last finger x; update moves the player toward it by a capped step each frame.
     */
    private float targetX;
    /**
     * Counts update calls; onDraw uses this count to choose the bird animation frame.
     */
    private long frames;

    /**
     * Each run advances the game one step, requests a redraw and posts itself again, until end
     * pauses the player.
     */
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            update();
            invalidate();
            if (!player.paused) {
                postDelayed(this, FRAME_MS);
            }
        }
    };

    public GameView(Context context) {
        super(context);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // On a 1440 x 2560 screen, both ratios are 1440/1080 = 2560/1920 = 1.333; the float
        // divisor keeps the fraction that int division would drop.
        screenRatioX = metrics.widthPixels / 1080f;
        screenRatioY = metrics.heightPixels / 1920f;
        // Read only once, at construction, so a sign-in after the view exists is not seen.
        currentUser = FirebaseAuth.getInstance().getCurrentUser();
        text.setColor(Color.WHITE);
        text.setTextSize(60 * screenRatioX);
    }

    /** The game starts once the view has its size. */
    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // onSizeChanged can fire again, for example on a resize; returning here keeps the birds
        // and the score from being reset and stops a second frame loop from running alongside the
        // first.
        if (player != null) {
            return;
        }
        screenHeight = height;
        background = new ScaledBackground(width, height, getResources());
        player = new ShooterSprites(this, width, getResources());
        // Starting the target at the player's centre keeps the player still until the first touch.
        targetX = player.midX;
        for (int i = 0; i < BIRDS; i++) {
            BirdSprites bird = new BirdSprites(getResources());
            respawn(bird);
            birds.add(bird);
        }
        // The loop starts only now, because update needs the player and the background to exist.
        postDelayed(frame, FRAME_MS);
    }

    /** Sends a bird back above the top at a random place and speed. */
    private void respawn(BirdSprites bird) {
        // x falls in [0, width - bird width); the max with 1 stops nextInt from throwing when a
        // bird is as wide as the view or wider, and pins such a bird at 0.
        bird.x = random.nextInt(Math.max(1, getWidth() - bird.width));
        // The bird is placed exactly its own height above the top, so it slides into view instead
        // of appearing suddenly.
        bird.startY = -bird.height;
        // Speed is 20 to 39 reference pixels per frame, scaled by height: for example, 30 at ratio
        // 1.333 gives 40, and the floor of 1 keeps a bird moving on a very small screen.
        bird.step = Math.max(1, (int) ((20 + random.nextInt(20)) * screenRatioY));
    }

    /** The player's top edge: above the bottom by its base margin. */
    int playerY() {
        // Example: a height of 1920, a baseY of 100 and a frameHeight of 200 put the top edge at
        // 1620.
        return screenHeight - player.baseY - player.frameHeight;
    }

    Rect playerRect() {
        int left = player.midX - player.frameWidth / 2;
        return new Rect(left, playerY(), left + player.frameWidth, playerY() + player.frameHeight);
    }

    /** A tap shoots and steers, a drag steers. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before setup or after game over, touches are consumed but ignored.
        if (player == null || player.paused) {
            return true;
        }
        // Any action, whether down, move or up, moves the steering target.
        targetX = event.getX();
        // Only the first finger down fires a bullet, so holding or dragging shoots once.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            BulletSprite bullet = new BulletSprite(getResources());
            bullet.xOffset = player.midX - bullet.width / 2;
            bullet.yOffset = playerY() - bullet.height;
            bullets.add(bullet);
            // Starts the five-frame shooting animation, which update advances.
            player.shootIndex = 1;
        }
        return true;
    }

    /** One frame: the player, the bullets and the birds move; hits score; a bird on the player ends the game. */
    void update() {
        frames++;
        // The background scrolls 10 reference pixels per frame and wraps at the screen height;
        // onDraw fills the gap this leaves.
        background.offset = (background.offset + Math.max(1, (int) (10 * screenRatioY))) % screenHeight;
        int speed = Math.max(1, (int) (30 * screenRatioX));
        // Moves at most speed pixels toward targetX: with speed 40 and the player at 500, a finger
        // at 700 gives +40, and a finger at 520 gives +20, which lands exactly on it.
        player.midX += (int) Math.max(-speed, Math.min(speed, targetX - player.midX));
        player.frameIndex = (player.frameIndex + player.step) % 2;
        // shootIndex runs from 1 to 5 and then wraps to 0, which ends the animation; at 0 it stays
        // 0 until the next tap.
        if (player.shootIndex > 0) {
            player.shootIndex = (player.shootIndex + 1) % 6;
        }
        int bulletSpeed = Math.max(1, (int) (50 * screenRatioY));
        // Walks backward so that remove(i) does not shift bullets that are still to be visited.
        for (int i = bullets.size() - 1; i >= 0; i--) {
            BulletSprite bullet = bullets.get(i);
            bullet.yOffset -= bulletSpeed;
            Rect shot = new Rect(bullet.xOffset, bullet.yOffset, bullet.xOffset + bullet.width, bullet.yOffset + bullet.height);
            // A bullet that is wholly above the top is dropped.
            boolean gone = bullet.yOffset + bullet.height < 0;
            for (BirdSprites bird : birds) {
                // Once a bullet is gone it hits nothing more, so a single bullet scores at most
                // once even when two birds overlap it.
                if (!gone && Rect.intersects(shot, birdRect(bird))) {
                    score++;
                    respawn(bird);
                    gone = true;
                }
            }
            if (gone) {
                bullets.remove(i);
            }
        }
        Rect playerRect = playerRect();
        for (BirdSprites bird : birds) {
            // Birds move after the bullets, so each bullet is tested against the birds' positions
            // from the previous frame.
            bird.startY += bird.step;
            // Any overlap ends the game at once, and the remaining birds are not moved this frame.
            if (Rect.intersects(birdRect(bird), playerRect)) {
                end();
                return;
            }
            // A bird whose top has passed the bottom of the screen missed the player; it is
            // recycled with no penalty.
            if (bird.startY > screenHeight) {
                respawn(bird);
            }
        }
    }

    static Rect birdRect(BirdSprites bird) {
        return new Rect(bird.x, bird.startY, bird.x + bird.width, bird.startY + bird.height);
    }

    /** Game over: keeps the best score, pays the score into {@code ads} and closes the screen. */
    private void end() {
        // paused is set first so that the frame loop and touch input stop before the payout
        // begins.
        player.paused = true;
        SharedPreferences prefs = getContext().getSharedPreferences("gamesetting", Context.MODE_PRIVATE);
        // Keeps the higher of this score and the stored best; apply updates memory at once and
        // writes to disk in the background.
        prefs.edit().putInt("shooterbestscore", Math.max(score, prefs.getInt("shooterbestscore", 0))).apply();
        // A score of zero, or a signed-out user, writes nothing to the database.
        if (score > 0 && currentUser != null) {
            DatabaseReference user = FirebaseDatabase.getInstance().getReference("Users").child(currentUser.getUid());
            user.addListenerForSingleValueEvent(new AdsBalanceListener(this, score, user));
        }
        // The view's Context must be an Activity or this cast fails; the delay leaves the dead
        // frame and the best score on screen for three seconds.
        postDelayed(((Activity) getContext())::finish, CLOSE_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending frame so that the loop does not keep running for a view that is no
        // longer attached.
        removeCallbacks(frame);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (player == null) {
            return;
        }
        // Two copies of the background tile the scroll: with an offset of 300, they are drawn at
        // 300 and at 300 - 1920 = -1620, which together cover the whole screen.
        canvas.drawBitmap(background.background, 0, background.offset, null);
        canvas.drawBitmap(background.background, 0, background.offset - screenHeight, null);
        for (BirdSprites bird : birds) {
            Bitmap[] birdFrames = {bird.frame1, bird.frame2, bird.frame3, bird.frame4};
            // frames / 2 % 4 changes the picture every second update and cycles through the four
            // frames every 8 updates; all birds flap in step.
            canvas.drawBitmap(birdFrames[(int) (frames / 2 % 4)], bird.x, bird.startY, null);
        }
        for (BulletSprite bullet : bullets) {
            canvas.drawBitmap(bullet.bitmap, bullet.xOffset, bullet.yOffset, null);
        }
        Bitmap[] shooting = {player.shootFrame1, player.shootFrame2, player.shootFrame3, player.shootFrame4, player.shootFrame5};
        // The dead frame takes priority over shooting, and shooting over flying; shootIndex values
        // 1 to 5 map to array slots 0 to 4.
        Bitmap look = player.paused ? player.deadFrame
                : player.shootIndex > 0 ? shooting[player.shootIndex - 1]
                : player.frameIndex == 0 ? player.flyFrame1 : player.flyFrame2;
        canvas.drawBitmap(look, player.midX - player.frameWidth / 2f, playerY(), null);
        String line = getResources().getString(R.string.game_score) + " " + score;
        // The text is inset one text size from the left edge and placed 1.5 text sizes down, so
        // its position scales with the font.
        canvas.drawText(line, text.getTextSize(), text.getTextSize() * 1.5f, text);
        if (player.paused) {
            // This reads the stored best, which end has already raised to at least the current
            // score.
            int best = getContext().getSharedPreferences("gamesetting", Context.MODE_PRIVATE).getInt("shooterbestscore", 0);
            canvas.drawText(getResources().getString(R.string.game_best) + " " + best, text.getTextSize(), text.getTextSize() * 3, text);
        }
    }
}
