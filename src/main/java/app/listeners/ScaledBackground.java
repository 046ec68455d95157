/*
 * Holds the background drawable, decoded once and scaled to the given width and height. It also
 * holds an offset field that starts at 0 for callers to use.
 */
package app.listeners;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.norronia.earnmoneyapp.R;

public class ScaledBackground {

    public Bitmap background;
    public int offset = 0;

    public ScaledBackground(int width, int height, Resources resources) {

        background = BitmapFactory.decodeResource(resources, R.drawable.background);
        // Filter false picks nearest-neighbour scaling. The decoded bitmap is replaced by its
        // scaled copy.
        background = Bitmap.createScaledBitmap(background, width, height, false);

    }
}
