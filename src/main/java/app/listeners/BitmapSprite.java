/*
 * Pairs a bitmap with an x and y position, held in public fields that callers read and change
 * directly.
 */
package app.listeners;

import android.graphics.Bitmap;

public class BitmapSprite
{
    public Bitmap bitmap = null;
    public int x = 0;
    public int y = 0;

    public BitmapSprite(Bitmap bitmap, int startX, int startY, int width, int height)
    {
        this.bitmap = bitmap;
        x = startX;
        y = startY;
    }
}
