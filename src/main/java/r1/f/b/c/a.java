package r1.f.b.c;

/** The shrunk build's shared statics: the screen size in pixels, stored by SnakeActivity for the Snake board. */
public final class a {

    /** Screen width in pixels. */
    public static int c_3;

    /** Screen height in pixels. */
    public static int d_4;

    private a() {
    }
}
