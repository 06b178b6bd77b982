/*
 * RecyclerView that reports its scroll state to DialogX through ScrollController. It can be locked
 * so that it ignores touches while touchLocked is set.
 */
package com.zenlenix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kongzue.dialogx.interfaces.ScrollController;

public class CustomRecycleView extends RecyclerView implements ScrollController {

    /**
     * Set through lockScroll; while it is true, onTouchEvent turns down every event.
     */
    public boolean touchLocked = false;

    public CustomRecycleView(@NonNull Context context) {
        super(context);
    }

    public CustomRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void lockScroll(boolean lock) {
        touchLocked = lock;
    }

    @Override
    public boolean isLockScroll() {
        return touchLocked;
    }

    /**
     * DialogX需要判断是否可以上下滑动的状态量
     */
    @Override
    public boolean isCanScroll() {
        // True if the content can move either way: 1 checks scrolling down and -1 checks scrolling
        // up.
        return canScrollVertically(1) || canScrollVertically(-1);
    }

    /**
     * DialogX需要判断可滑动距离的状态量 注意只支持 LinearLayoutManager 的高度计算
     */
    @Override
    public int getScrollDistance() {
        // The layout manager must be a LinearLayoutManager and a child must be attached. The
        // estimate assumes every row has the first child's height. Example: first visible position
        // 3, rows 100 px tall and the first child's decorated bottom at 40 give (3+1)*100-40 = 360
        // px scrolled.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) getLayoutManager();
        View firstView = getChildAt(0);
        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        return (firstVisibleItemPosition + 1) * firstView.getHeight() - linearLayoutManager.getDecoratedBottom(firstView);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Returning false without calling super leaves the event unconsumed, so it passes back to
        // the parent.
        if (touchLocked) {
            return false;
        }
        return super.onTouchEvent(e);
    }

}
