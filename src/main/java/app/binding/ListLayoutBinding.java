package app.binding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ListLayoutBinding {
    public final FrameLayout footerFrame;
    public final FrameLayout headerFrame;
    public final RecyclerView recyclerView;

    public ListLayoutBinding(FrameLayout frameLayout, FrameLayout frameLayout2, RecyclerView recyclerView2) {
        this.headerFrame = frameLayout;
        this.footerFrame = frameLayout2;
        this.recyclerView = recyclerView2;
    }
}
