/*
 * Loads four bird bitmaps as animation frames and scales them all to one shared size. The size is
 * derived from the first frame and FlappyGameView's screen ratios, and the sprite starts just
 * above the visible area.
 */
package app.listeners;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.norronia.earnmoneyapp.R;

/**
 * Class for frame animation
 */
public class BirdSprites {
    /**
     * All four frames end up the same size because each is rescaled to the width and height taken
     * from frame1.
     */
    public Bitmap frame1, frame2, frame3, frame4;

    public int width, height, startY;
    public int x;
    public int pipeGap = 20;
    public boolean running = true;
    public int score = 0;
    public int step = 1;

    public BirdSprites(Resources res) {
        frame1 = BitmapFactory.decodeResource(res, R.drawable.bird1);
        frame2 = BitmapFactory.decodeResource(res, R.drawable.bird2);
        frame3 = BitmapFactory.decodeResource(res, R.drawable.bird3);
        frame4 = BitmapFactory.decodeResource(res, R.drawable.bird4);

        width = frame1.getWidth();
        height = frame1.getHeight();
        // Shrinks the source to a sixth before the screen ratios apply. For example, a 600x600
        // frame becomes 100x100, and with ratios of 1.5 and 2.0 it becomes 150x200.
        width /= 6;
        height /= 6;
        width = (int) (width * FlappyGameView.screenRatioX);
        height = (int) (height * FlappyGameView.screenRatioY);
        frame1 = Bitmap.createScaledBitmap(frame1, width, height, false);
        frame2 = Bitmap.createScaledBitmap(frame2, width, height, false);
        frame3 = Bitmap.createScaledBitmap(frame3, width, height, false);
        frame4 = Bitmap.createScaledBitmap(frame4, width, height, false);

        // A negative start equal to the scaled height puts the bird's bottom edge exactly at y =
        // 0, fully off-screen above.
        startY = -height;
    }
}
