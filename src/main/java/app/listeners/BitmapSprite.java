package app.listeners;

import android.graphics.Bitmap;

public class BitmapSprite
{
    public Bitmap bitmap = null;
    public int x = 0;
    public int y = 0;

    public BitmapSprite(Bitmap bitmap, int iStartX, int iStartY, int iWidth, int iHeight)
    {
        this.bitmap = bitmap;
        x = iStartX;
        y = iStartY;
    }
}
