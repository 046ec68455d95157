/*
 * Both fields start at zero, so any read before SnakeActivity stores the size gets 0.
 */
package app.util;

/** The screen size in pixels, stored by SnakeActivity for the Snake board. */
public final class ScreenSize {

    /** Screen width in pixels. */
    public static int widthPixels;

    /** Screen height in pixels. */
    public static int heightPixels;

    private ScreenSize() {
    }
}
