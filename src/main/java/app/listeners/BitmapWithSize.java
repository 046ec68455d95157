package app.listeners;

import android.graphics.Bitmap;

public class BitmapWithSize {
    public Bitmap bitmap;
    public int width;
    public int height;
    public BitmapWithSize(Bitmap b, int w, int h) {
        this.bitmap = b;
        this.width = w;
        this.height = h;
    }
}
