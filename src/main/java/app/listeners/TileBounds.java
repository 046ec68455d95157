/*
 * Holds a tile bitmap and its top-left corner, and builds rectangles for the tile cell and for
 * thin strips along its edges. Each strip runs cellSize along the side it borders. Its thickness
 * is 10 pixels on a 1080 by 1920 reference screen, scaled to the current ScreenSize.
 */
package app.listeners;

import app.util.ScreenSize;
import app.util.AppUtils;
import android.graphics.Bitmap;
import android.graphics.Rect;

import com.norronia.earnmoneyapp.GameView;

public class TileBounds {

    public  Bitmap image;
    public  int x, y;

    public TileBounds(Bitmap image, int x, int y) {
        this.image = image;
        this.x = x;
        this.y = y;
    }

    /**
     * A square of GameView.cellSize with its top-left corner at (x, y).
     */
    public Rect innerRect() {
        return new Rect(x, y, x + GameView.cellSize, y + GameView.cellSize);
    }

    public Rect bottomRect() {
        return new Rect(x, y + GameView.cellSize, x + GameView.cellSize, AppUtils.scaleToScreen( ScreenSize.heightPixels ,10, 1920, y + GameView.cellSize));
    }

    public Rect leftRect() {
        // Integer division rounds down: a width of 1080 gives a 10-pixel strip, while 720 gives
        // 7200 / 1080 = 6.
        return new Rect(x - ScreenSize.widthPixels * 10 / 1080, y, x, y + GameView.cellSize);
    }

    public Rect rightRect() {
        return new Rect(x + GameView.cellSize, y, AppUtils.scaleToScreen(ScreenSize.widthPixels, 10, 1080, x + GameView.cellSize), y + GameView.cellSize);
    }

    public Rect topRect() {
        // Height scaling works the same way: 1920 gives 10 pixels above the tile, while 1280 gives
        // 12800 / 1920 = 6.
        return new Rect(x, y - ScreenSize.heightPixels * 10 / 1920, x + GameView.cellSize, y);
    }
}
