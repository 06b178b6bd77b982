// Stand-in for ViewPagerLayoutManager (com.leochuan, not served by Maven): only the members the app calls.
package com.leochuan;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Settles the carousel with an item in the centre; a fling moves one item. */
public class CenterSnapHelper extends RecyclerView.OnFlingListener {
    private RecyclerView mRecyclerView;

    public void attachToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.setOnFlingListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) snap(0);
            }
        });
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        snap(Integer.signum(velocityX));
        return true;
    }

    private void snap(int step) {
        if (!(mRecyclerView.getLayoutManager() instanceof CarouselLayoutManager)) return;
        int dx = ((CarouselLayoutManager) mRecyclerView.getLayoutManager()).distanceToCenter(step);
        if (dx != 0) mRecyclerView.smoothScrollBy(dx, 0);
    }
}
