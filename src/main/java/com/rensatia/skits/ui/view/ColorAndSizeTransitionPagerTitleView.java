package com.rensatia.skits.ui.view;

import android.content.Context;
import android.text.TextPaint;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Title view whose a and c change text size and bold, while b and d keep the inherited behaviour.
 */
public class ColorAndSizeTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    public int selectedTextSize;
    public int normalTextSize;

    public ColorAndSizeTransitionPagerTitleView(Context context) {
        super(context);
    }

    /**
     * Call before the view is shown: both sizes default to 0, and setTextSize reads them as sp.
     */
    public void setTextSizes(int selectedTextSize, int normalTextSize) {
        this.selectedTextSize = selectedTextSize;
        this.normalTextSize = normalTextSize;
    }

    @Override
    public void a(int index, int totalCount) {
        setTextSize(normalTextSize);
        TextPaint textPaint = getPaint();
        textPaint.setFakeBoldText(false);
    }

    @Override
    public void b(int index, int totalCount, float percent, boolean leftToRight) {
        super.b(index, totalCount, percent, leftToRight);
    }

    @Override
    public void c(int index, int totalCount) {
        setTextSize(selectedTextSize);
        TextPaint textPaint = getPaint();
        textPaint.setFakeBoldText(true);
    }

    @Override
    public void d(int index, int totalCount, float percent, boolean leftToRight) {
        super.d(index, totalCount, percent, leftToRight);
    }
}
