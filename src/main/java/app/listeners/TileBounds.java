package app.listeners;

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

    public Rect innerRect() {
        return new Rect(x, y, x + GameView.cellSize, y + GameView.cellSize);
    }

    public Rect bottomRect() {
        return new Rect(x, y + GameView.cellSize, x + GameView.cellSize, r1.b.b.a.a.b( r1.f.b.c.a.d_4 ,10, 1920, y + GameView.cellSize));
    }

    public Rect leftRect() {
        return new Rect(x - r1.f.b.c.a.c_3 * 10 / 1080, y, x, y + GameView.cellSize);
    }

    public Rect rightRect() {
        return new Rect(x + GameView.cellSize, y, r1.b.b.a.a.b(r1.f.b.c.a.c_3, 10, 1080, x + GameView.cellSize), y + GameView.cellSize);
    }

    public Rect topRect() {
        return new Rect(x, y - r1.f.b.c.a.d_4 * 10 / 1920, x + GameView.cellSize, y);
    }
}
