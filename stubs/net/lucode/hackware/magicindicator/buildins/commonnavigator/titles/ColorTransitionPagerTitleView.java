// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by Maven): only the members the app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.animation.ArgbEvaluator;
import android.content.Context;

/** A title whose colour blends between normal and selected as the pager scrolls. */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {
    public ColorTransitionPagerTitleView(Context context) { super(context); }

    @Override
    public void onSelected(int index, int totalCount) { }

    @Override
    public void onDeselected(int index, int totalCount) { }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor((Integer) ArgbEvaluator.getInstance().evaluate(leavePercent, mSelectedColor, mNormalColor));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor((Integer) ArgbEvaluator.getInstance().evaluate(enterPercent, mNormalColor, mSelectedColor));
    }
}
