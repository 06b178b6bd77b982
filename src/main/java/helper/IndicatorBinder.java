/*
 * Connects a MagicIndicator to a ViewPager2 by registering one page-change callback that passes
 * scroll offsets, selections and scroll-state changes straight through. Each call registers a new
 * callback, so binding the same pair twice forwards every event twice.
 */
package helper;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * MagicIndicator follows only the old ViewPager by itself; this forwards a ViewPager2's page
 * callbacks to it.
 */
public final class IndicatorBinder {
    public static void bind(final MagicIndicator indicator, ViewPager2 pager) {
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }
        });
    }
}
