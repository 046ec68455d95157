/*
 * Loads the bullet drawable, cuts it to a quarter of its pixel size, then scales that by the game
 * view's screen ratios so the bullet follows the device's resolution.
 */
package app.listeners;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.norronia.earnmoneyapp.R;

public class BulletSprite {

    public Bitmap bitmap;
    public int width, height;
    public int xOffset, yOffset;

    public BulletSprite(Resources resources){

        bitmap = BitmapFactory.decodeResource(resources, R.drawable.bullet);

        width = bitmap.getWidth();
        height = bitmap.getHeight();
        //Resize Image
        width /= 4;
        // Division happens in int first, so a 90×30 bitmap becomes 22×7 before the ratios apply,
        // and the compound assignments below truncate the scaled result back to int.
        height /= 4;
        width *= GameView.screenRatioX;
        height *= GameView.screenRatioY;
        bitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);

    }
}
