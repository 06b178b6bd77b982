// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by Maven): only the members the app calls.
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerHelper {
    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float offset, int offsetPixels) { magicIndicator.onPageScrolled(position, offset, offsetPixels); }
            @Override public void onPageSelected(int position) { magicIndicator.onPageSelected(position); }
            @Override public void onPageScrollStateChanged(int state) { magicIndicator.onPageScrollStateChanged(state); }
        });
    }
}
