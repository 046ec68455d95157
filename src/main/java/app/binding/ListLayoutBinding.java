/*
 * Holds the header frame, footer frame and recycler view of a list layout, so callers reach them
 * as fields instead of looking them up again.
 */
package app.binding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ListLayoutBinding {
    public final FrameLayout footerFrame;
    public final FrameLayout headerFrame;
    public final RecyclerView recyclerView;

    public ListLayoutBinding(FrameLayout headerFrame, FrameLayout footerFrame, RecyclerView recyclerView) {
        this.headerFrame = headerFrame;
        this.footerFrame = footerFrame;
        this.recyclerView = recyclerView;
    }
}
