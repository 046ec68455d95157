/*
 * Loads the fly, shoot and dead bitmaps once and scales them all to one frame size taken from the
 * first fly image and GameView's screen ratios. It also fixes a start point at half the screen
 * width. The counters and the paused flag are never changed by this class itself.
 */
package app.listeners;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.norronia.earnmoneyapp.R;

public class ShooterSprites {
    public int frameIndex =0;
    public int step = 1;
    public int frameWidth, frameHeight;

     public Bitmap flyFrame1, flyFrame2;
     public Bitmap shootFrame1;
     public int shootIndex = 0;
    public Bitmap shootFrame2;
    public Bitmap shootFrame3;
    public Bitmap shootFrame4;
    public Bitmap shootFrame5;
    public Bitmap deadFrame;

    public int midX, baseY;
    public GameView game;
    public ShooterSprites(GameView game, int screenWidth, Resources res) {
        this.game = game;
         flyFrame1 = BitmapFactory.decodeResource(res,R.drawable.fly1);
         flyFrame2 = BitmapFactory.decodeResource(res,R.drawable.fly2);
        // One frame is a quarter of fly1 on each axis before screen scaling: a 400 by 320 bitmap
        // gives 100 by 80.
        frameWidth = flyFrame1.getWidth() / 4;
        frameHeight = flyFrame1.getHeight() / 4;
         // Compound assignment casts the scaled product back to int and drops any fraction; a
         // ratio of 1.5 turns 100 into 150.
         frameWidth *= GameView.screenRatioX;
         frameHeight *= GameView.screenRatioY;
        // Filtering is off, so scaling samples the nearest pixels; every later frame is forced to
        // this same size whatever its own dimensions.
        flyFrame1 = Bitmap.createScaledBitmap(flyFrame1, frameWidth, frameHeight, false);
        flyFrame2 = Bitmap.createScaledBitmap(flyFrame2, frameWidth, frameHeight, false);
        shootFrame1 = BitmapFactory.decodeResource(res,R.drawable.shoot1);
        shootFrame2 = BitmapFactory.decodeResource(res,R.drawable.shoot2);
        shootFrame3 = BitmapFactory.decodeResource(res,R.drawable.shoot3);
        shootFrame4 = BitmapFactory.decodeResource(res,R.drawable.shoot4);
        shootFrame5 = BitmapFactory.decodeResource(res, R.drawable.shoot5);
        shootFrame1 = Bitmap.createScaledBitmap(shootFrame1, frameWidth, frameHeight, false);

        shootFrame2 = Bitmap.createScaledBitmap(shootFrame2, frameWidth, frameHeight, false);
        shootFrame3 = Bitmap.createScaledBitmap(shootFrame3, frameWidth, frameHeight, false);
        shootFrame4 = Bitmap.createScaledBitmap(shootFrame4, frameWidth, frameHeight, false);
        shootFrame5 = Bitmap.createScaledBitmap(shootFrame5, frameWidth, frameHeight, false);
        deadFrame = BitmapFactory.decodeResource(res,R.drawable.dead);
        deadFrame = Bitmap.createScaledBitmap(deadFrame, frameWidth, frameHeight, false);

        midX = screenWidth / 2;
        // The vertical offset is 64 scaled by the horizontal ratio, cut down to an int.
        baseY = (int) (64 * GameView.screenRatioX);
    }


    public boolean paused =false;

}
