/*
 * Draws one bitmap along the bottom edge, centred on a point that moves between tab centres as the
 * pager scrolls. onPositionDataProvide supplies tab positions, onPageScrolled the page and
 * fraction, and setBitmap the picture; each stores its value and calls invalidate.
 */
package com.rensatia.skits.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * Tab indicator that draws a picture centred under the current title and slides it along as the
 * pager scrolls.
 */
public class PicturePagerIndicator extends View implements IPagerIndicator {
    private Bitmap mBitmap;
    private List<PositionData> mPositions;
    private int mPosition;
    private float mOffset;

    public PicturePagerIndicator(Context context) {
        super(context);
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap == null || mPositions == null || mPositions.isEmpty()) return;
        // Both indexes are clamped to the last tab, so on the last page next equals current and
        // the picture stays still.
        PositionData current = mPositions.get(Math.min(mPosition, mPositions.size() - 1));
        PositionData next = mPositions.get(Math.min(mPosition + 1, mPositions.size() - 1));
        // Linear blend of the two centres: with centres 100 and 220 and offset 0.25, the centre is
        // 100 + 120 × 0.25 = 130, and a 40-pixel-wide bitmap is drawn from x 110.
        float center = current.horizontalCenter() + (next.horizontalCenter() - current.horizontalCenter()) * mOffset;
        // The top is the view height minus the bitmap height, so the bitmap's bottom sits on the
        // view's bottom edge.
        canvas.drawBitmap(mBitmap, center - mBitmap.getWidth() / 2f, getHeight() - mBitmap.getHeight(), null);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositions = dataList;
        invalidate();
    }
}
