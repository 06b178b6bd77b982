// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by Maven): only the members the app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.Arrays;
import java.util.List;

/** A line under the selected title; as wide as the title, or lineWidth in MODE_EXACTLY. */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_EXACTLY = 2;
    /**
     * Any mode other than MODE_EXACTLY spans the whole title width; the library's
     * MODE_WRAP_CONTENT, which follows the title's content width, has no counterpart here.
     */
    private int mMode;
    private float mLineWidth, mLineHeight, mRoundRadius;
    private List<Integer> mColors;
    private List<PositionData> mPositions;
    private int mPosition;
    private float mOffset;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public LinePagerIndicator(Context context) { super(context); }

    public void setMode(int mode) { mMode = mode; invalidate(); }

    public void setLineWidth(float lineWidth) { mLineWidth = lineWidth; invalidate(); }

    public void setLineHeight(float lineHeight) { mLineHeight = lineHeight; invalidate(); }

    public void setRoundRadius(float roundRadius) { mRoundRadius = roundRadius; invalidate(); }

    public void setColors(Integer... colors) { mColors = Arrays.asList(colors); invalidate(); }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPositions == null || mPositions.isEmpty()) return;
        PositionData cur = mPositions.get(Math.min(mPosition, mPositions.size() - 1));
        PositionData next = mPositions.get(Math.min(mPosition + 1, mPositions.size() - 1));
        float center = cur.horizontalCenter() + (next.horizontalCenter() - cur.horizontalCenter()) * mOffset;
        float width = mMode == MODE_EXACTLY ? mLineWidth : cur.width() + (next.width() - cur.width()) * mOffset;
        mRect.set(center - width / 2, getHeight() - mLineHeight, center + width / 2, getHeight());
        // The colour switches per position; LinePagerIndicator blends the current and next colours
        // by the scroll offset.
        if (mColors != null && !mColors.isEmpty()) mPaint.setColor(mColors.get(mPosition % mColors.size()));
        canvas.drawRoundRect(mRect, mRoundRadius, mRoundRadius, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) { }

    @Override
    public void onPageScrollStateChanged(int state) { }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositions = dataList;
        invalidate();
    }
}
