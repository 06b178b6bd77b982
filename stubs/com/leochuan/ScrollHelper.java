// Stand-in for ViewPagerLayoutManager (com.leochuan, not served by Maven): only the members the app calls.
package com.leochuan;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollHelper {
    /** Scrolls so that targetView ends up in the centre of recyclerView. */
    public static void smoothScrollToTargetView(RecyclerView recyclerView, View targetView) {
        int center = recyclerView.getPaddingLeft() + (recyclerView.getWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight()) / 2;
        int dx = (targetView.getLeft() + targetView.getRight()) / 2 - center;
        if (dx != 0) recyclerView.smoothScrollBy(dx, 0);
    }
}
