// Stand-in for ViewPagerLayoutManager (com.leochuan, not served by Maven): only the members the app calls.
package com.leochuan;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** A horizontal carousel: the current item centred at full size, its neighbours scaled down. */
public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    private final int mItemSpace;
    private final int mMaxVisibleItemCount;
    private float mMinScale = 0.8f;
    private boolean mInfinite;
    private int mOffset, mItemWidth, mItemHeight;
    private int mPendingPosition = RecyclerView.NO_POSITION;

    public static class Builder {
        private final int itemSpace;
        private int maxVisibleItemCount = Integer.MAX_VALUE;

        public Builder(Context context, int itemSpace) { this.itemSpace = itemSpace; }

        public Builder setMaxVisibleItemCount(int maxVisibleItemCount) {
            this.maxVisibleItemCount = maxVisibleItemCount;
            return this;
        }

        public CarouselLayoutManager build() { return new CarouselLayoutManager(itemSpace, maxVisibleItemCount); }
    }

    private CarouselLayoutManager(int itemSpace, int maxVisibleItemCount) {
        mItemSpace = itemSpace;
        mMaxVisibleItemCount = maxVisibleItemCount;
    }

    public void setMinScale(float minScale) { mMinScale = minScale; requestLayout(); }

    public void setInfinite(boolean enable) { mInfinite = enable; requestLayout(); }

    public int getCurrentPosition() {
        int count = getItemCount();
        return count == 0 ? 0 : Math.floorMod(Math.round((float) mOffset / interval()), count);
    }

    /** Pixels to scroll so the item step places away from the nearest one sits in the centre. */
    int distanceToCenter(int step) {
        int index = Math.round((float) mOffset / interval()) + step;
        if (!mInfinite) index = Math.max(0, Math.min(index, getItemCount() - 1));
        return index * interval() - mOffset;
    }

    private int interval() { return Math.max(1, mItemWidth + mItemSpace); }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() { return true; }

    @Override
    public boolean canScrollHorizontally() { return true; }

    @Override
    public void scrollToPosition(int position) {
        mPendingPosition = position;
        requestLayout();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            mOffset = 0;
            return;
        }
        detachAndScrapAttachedViews(recycler);
        View first = recycler.getViewForPosition(0);
        addView(first);
        measureChildWithMargins(first, 0, 0);
        mItemWidth = getDecoratedMeasuredWidth(first);
        mItemHeight = getDecoratedMeasuredHeight(first);
        detachAndScrapView(first, recycler);
        if (mPendingPosition != RecyclerView.NO_POSITION) mOffset = mPendingPosition * interval();
        mPendingPosition = RecyclerView.NO_POSITION;
        if (!mInfinite) mOffset = Math.max(0, Math.min(mOffset, (getItemCount() - 1) * interval()));
        fill(recycler);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || dx == 0) return 0;
        int target = mOffset + dx;
        if (!mInfinite) target = Math.max(0, Math.min(target, (getItemCount() - 1) * interval()));
        int consumed = target - mOffset;
        mOffset = target;
        detachAndScrapAttachedViews(recycler);
        fill(recycler);
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            removeDetachedView(holder.itemView);
            recycler.recycleView(holder.itemView);
        }
        return consumed;
    }

    private void fill(RecyclerView.Recycler recycler) {
        int count = getItemCount(), interval = interval();
        int center = Math.round((float) mOffset / interval);
        int half = Math.min(mMaxVisibleItemCount / 2, getWidth() / 2 / interval + 1);
        int centerLeft = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - mItemWidth) / 2;
        int top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - mItemHeight) / 2;
        for (int k = half; k >= 0; k--) {
            for (int index : k == 0 ? new int[]{center} : new int[]{center - k, center + k}) {
                if (!mInfinite && (index < 0 || index >= count)) continue;
                View view = recycler.getViewForPosition(Math.floorMod(index, count));
                addView(view);
                measureChildWithMargins(view, 0, 0);
                int distance = index * interval - mOffset;
                layoutDecorated(view, centerLeft + distance, top, centerLeft + distance + mItemWidth, top + mItemHeight);
                float scale = Math.max(mMinScale, 1 - (1 - mMinScale) * Math.abs(distance) / interval);
                view.setScaleX(scale);
                view.setScaleY(scale);
            }
        }
    }
}
