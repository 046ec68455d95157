/*
 * Cuts a horizontal sheet of 14 equal-width images into separate bitmaps and lays out a row of
 * TileBounds running leftward from a start position. The rightmost tile uses slice 8, the inner
 * tiles use slice 2 and the leftmost uses slice 11. The running, onGround, dead and jumping flags
 * are cleared by reset, which the constructor calls before setting running to true.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.norronia.earnmoneyapp.GameView;

import java.util.ArrayList;

//TileSet-Class
public class TileSet
{
    public boolean running = false;
    public boolean onGround = false;
    public boolean dead = false;
    public boolean jumping = false;

    public Bitmap tile0;
    public Bitmap tile1;
    public Bitmap tile2;
    public Bitmap tile3;
    public Bitmap tile4;
    public Bitmap tile5;
    public Bitmap tile6;
    public Bitmap tile7;
    public Bitmap tile8;
    public Bitmap tile9;
    public Bitmap tile10;
    public Bitmap tile11;
    public Bitmap tile12;
    public Bitmap tile13;

    //All Tiles of this set
    public ArrayList<TileBounds> rows = new ArrayList<TileBounds>();
    //creates the TileSet based on the parameters
    public TileSet(Bitmap dirt, int xPos, int yPos, int rowCount)
    {
        // rowCount must be at least 2; with 1 or 0 the final add reads rows at index -1 or -2 and
        // throws.
        this.rowCount = rowCount;
        //resets all values to the original values
        reset();

        //running is set to true
        running = true;

        //the sheet is cut into 14 tiles of equal width
        tile0 = Bitmap.createBitmap(dirt, 0, 0, dirt.getWidth()/14, dirt.getHeight());

        // Each offset is multiplied before dividing, so a 700-pixel-wide sheet gives slices 50
        // wide starting at x = 0, 50, 100 and so on up to 650.
        tile1 = Bitmap.createBitmap(dirt, dirt.getWidth()/14, 0, dirt.getWidth()/14, dirt.getHeight());

        tile2 = Bitmap.createBitmap(dirt, dirt.getWidth()*2/14, 0, dirt.getWidth()/14, dirt.getHeight());

        tile3 = Bitmap.createBitmap(dirt, dirt.getWidth()*3/14, 0, dirt.getWidth()/14, dirt.getHeight());

        tile4 = Bitmap.createBitmap(dirt, dirt.getWidth()*4/14, 0, dirt.getWidth()/14, dirt.getHeight());

        tile5 = Bitmap.createBitmap(dirt, dirt.getWidth()*5/14, 0, dirt.getWidth()/14, dirt.getHeight());

        tile6 = Bitmap.createBitmap(dirt, dirt.getWidth()*6/14, 0, dirt.getWidth()/14, dirt.getHeight());

        tile7 = Bitmap.createBitmap(dirt, dirt.getWidth()*7/14, 0, dirt.getWidth()/14, dirt.getHeight());

        tile8 = Bitmap.createBitmap(dirt, dirt.getWidth()*8/14, 0, dirt.getWidth()/14, dirt.getHeight());

        tile9 = Bitmap.createBitmap(dirt, dirt.getWidth()*9/14, 0, dirt.getWidth()/14, dirt.getHeight());

        tile10 = Bitmap.createBitmap(dirt, dirt.getWidth()*10/14, 0, dirt.getWidth()/14, dirt.getHeight());

        tile11 = Bitmap.createBitmap(dirt, dirt.getWidth()*11/14, 0, dirt.getWidth()/14, dirt.getHeight());

        tile12 = Bitmap.createBitmap(dirt, dirt.getWidth()*12/14, 0, dirt.getWidth()/14, dirt.getHeight());

        tile13 = Bitmap.createBitmap(dirt, dirt.getWidth()*13/14, 0, dirt.getWidth()/14, dirt.getHeight());

        //the first tile sits at the start position
        rows.add(new TileBounds(tile8, xPos, yPos));

        //each following tile is placed one tile width to the left of the previous one
        for(int index = 1; index < rowCount - 1; index++)
        {
            // Spacing uses GameView.tileWidth, not the slice width; with xPos 500, tileWidth 64
            // and rowCount 4 the x values are 500, 436, 372 and 308.
            rows.add(new TileBounds(tile2, rows.get(index-1).x - GameView.tileWidth, yPos));
        }

        // The end tile copies the y of the tile before it, which is yPos, and brings the total
        // number of tiles to rowCount.
        rows.add(new TileBounds(tile11, rows.get(rowCount-2).x - GameView.tileWidth, rows.get(rowCount-2).y));

    }

    //we reset all values to the original value.
    public void reset()
    {
        // Clears all four state flags; the constructor then sets running again, so a newly built
        // TileSet starts out running.
        running = false;
        onGround = false;
        dead = false;
        jumping = false;
    }

    //member data
    //the number of tiles in this set
    public int rowCount;
}
