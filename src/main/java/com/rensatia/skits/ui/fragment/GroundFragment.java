/*
 * Hosts two pages, a news list and a photo list, in a ViewPager2 with a tab strip above it.
 * initData builds the page fragments and their titles in matching order, then setupTabs builds a
 * CommonNavigator whose adapter reads titles for the tab count and labels. The navigator draws a
 * short fixed-width red underline and turns a tab tap into a page switch. The tabs are spaced by a
 * transparent divider and finally handed, with the pager, to IndicatorBinder.
 */
package com.rensatia.skits.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.zenlenix.mvp.BaseFragment;
import com.rensatia.skits.databinding.FragmentGroundBinding;
import com.rensatia.skits.ui.adapter.ViewPager2FragmentAdapter;

import presenter.WebViewPresenter;

import helper.IndicatorBinder;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import common.DensityUtils;

@Deprecated
public class GroundFragment extends BaseFragment<WebViewPresenter, FragmentGroundBinding> {

    /**
     * Tab labels, kept in the same order as fragments: index 0 is the news page and index 1 the
     * photos page, so the tab at index i shows and selects fragment i.
     */
    public List<String> titles = new ArrayList<>();
    /**
     * Page fragments given to the pager adapter; they pair with titles by index.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public ViewPager2FragmentAdapter adapter;

    @Override
    public WebViewPresenter createPresenter() {
        return new WebViewPresenter();
    }

    @Override
    public FragmentGroundBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentGroundBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews(View view) {
        // empty
    }

    @Override
    public void initData() {
        fragments.add(GroundNewsFragment.newInstance());
        fragments.add(GroundPhotosFragment.newInstance());
        // Built on the child fragment manager, so the pages are nested inside this fragment, and
        // tied to the host activity's lifecycle.
        adapter = new ViewPager2FragmentAdapter(getChildFragmentManager(), getHostActivity().getLifecycle(), fragments);
        binding.pager.setAdapter(adapter);

        // Titles are added before setupTabs runs because the navigator adapter reads titles.size()
        // for its tab count.
        titles.add("短剧资讯");
        titles.add("剧照");

        setupTabs();
    }


    public final void setupTabs() {
        CommonNavigator commonNavigator = new CommonNavigator(getHostActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count comes from titles, not fragments; each tab maps to a page only while
                // both lists have the same length.
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // In MODE_EXACTLY the line keeps this fixed 13dp width whatever the title width;
                // with 2dp height and 1dp radius it draws a small rounded bar.
                indicator.setLineWidth(DensityUtils.dpToPx(context,13));
                indicator.setLineHeight(DensityUtils.dpToPx(context, 2));
                indicator.setRoundRadius(DensityUtils.dpToPx(context, 1));
                indicator.setColors(Color.parseColor("#ff0000"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(Color.parseColor("#666666"));
                titleView.setSelectedColor(Color.BLACK);
                // TextView.setTextSize takes sp, so titles are 20sp bold, shifting between grey
                // and black as the selected page changes.
                titleView.setTextSize(20);
                titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                titleView.setText(titles.get(index));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is the position captured for this tab, so tapping the second tab
                        // (index 1) moves the pager to the photos page.
                        binding.pager.setCurrentItem(index);
                    }
                });
                return titleView;
            }
        });
        binding.indicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Dividers go only between titles, so two tabs get a single 30dp gap and none at the ends.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            // A no-argument ColorDrawable has color 0, which is fully transparent, so it only adds
            // space; LinearLayout sizes a horizontal divider from getIntrinsicWidth, which is why
            // that method is overridden.
            @Override
            public int getIntrinsicWidth() {
                return DensityUtils.dpToPx(getHostActivity(), 30);
            }
        });

        binding.indicator.setNavigator(commonNavigator);
        IndicatorBinder.bind(binding.indicator, binding.pager);
    }

}
