/*
 * Holds a bitmap together with a width and height; all three fields are public and are set once by
 * the constructor.
 */
package app.listeners;

import android.graphics.Bitmap;

public class BitmapWithSize {
    public Bitmap bitmap;
    public int width;
    public int height;
    public BitmapWithSize(Bitmap bitmap, int width, int height) {
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
    }
}
