/*
 * A pager title that keeps the inherited colour fade while scrolling and, when selection settles,
 * switches between two stored text sizes and turns fake bold on or off on its paint.
 */
package com.rensatia.skits.ui.view;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Title view whose onSelected and onDeselected change text size and bold, while onEnter and onLeave
 * keep the inherited behaviour.
 */
public class ColorAndSizeTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    public int selectedTextSize;
    public int normalTextSize;

    public ColorAndSizeTransitionPagerTitleView(Context context) {
        super(context);
    }

    /**
     * Call this before the first selection change, because both sizes stay 0 until then;
     * setTextSize reads them as scaled pixels.
     */
    public void setTextSizes(int selectedTextSize, int normalTextSize) {
        this.selectedTextSize = selectedTextSize;
        this.normalTextSize = normalTextSize;
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        // Neither selection handler calls super, so a settled tab changes only size and boldness,
        // and colour is left to onEnter and onLeave.
        setTextSize(normalTextSize);
        getPaint().setFakeBoldText(false);
    }

    @Override
    public void onEnter(int index, int totalCount, float percent, boolean leftToRight) {
        super.onEnter(index, totalCount, percent, leftToRight);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextSize(selectedTextSize);
        getPaint().setFakeBoldText(true);
    }

    @Override
    public void onLeave(int index, int totalCount, float percent, boolean leftToRight) {
        super.onLeave(index, totalCount, percent, leftToRight);
    }
}
