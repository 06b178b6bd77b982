/*
 * Shows four tab fragments in a ViewPager that moves only through a bottom bar of icon-and-label
 * buttons. initViews sets up the pager and buttons, adds a headless fragment tagged "app_config"
 * and selects tab 0. initData subscribes to the event bus so that one message tag brings back the
 * first tab. selectTab moves the pager and restyles the bar, and onDestroy disposes the bus
 * subscription.
 */
package com.rensatia.skits;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rensatia.skits.databinding.ActivityMainBinding;
import com.rensatia.skits.ui.adapter.ViewPagerAdapter;
import com.rensatia.skits.ui.fragment.HomeChosenFragment;
import com.rensatia.skits.ui.fragment.HomeCollectFragment;
import com.rensatia.skits.ui.fragment.HomeFragment;
import com.rensatia.skits.ui.fragment.HomeMeFragment;
import com.rensatia.skits.ui.fragment.HomeTheaterFragment;
import com.zenlenix.mvp.BaseActivity;

import java.util.Arrays;
import java.util.List;

import app.member.LegacyPresenter;
import bus.EventBus;
import io.reactivex.disposables.Disposable;

/**
 * The main screen: 推荐, 剧场, 收藏 and 我的 in a pager that only the bottom bar turns, so each tab
 * hears through setUserVisibleHint when it shows or hides. HomeFragment, kept without a view of its
 * own here, loads the common config and checks for updates.
 */
public class MainActivity extends BaseActivity<LegacyPresenter, ActivityMainBinding> {
    /**
     * Indexed by tab position, so the order must match the fragment list, icons and labels built
     * in initViews.
     */
    private static final int[] SELECTED = {R.drawable.ic_main_bottom_home_sel, R.drawable.ic_main_bottom_jvchang_sel,
            R.drawable.ic_main_bottom_like_sel, R.drawable.ic_main_bottom_me_sel};
    private static final int[] UNSELECTED = {R.drawable.ic_main_bottom_home_unsel, R.drawable.ic_main_bottom_jvchang_unsel,
            R.drawable.ic_main_bottom_like_unsel, R.drawable.ic_main_bottom_me_unsel};

    /**
     * Set by selectTab before the pager moves, so it already names the new tab while the page
     * changes.
     */
    public int currentTab;
    private ImageView[] icons;
    private TextView[] labels;
    private Disposable tabSubscription;

    @Override
    public LegacyPresenter createPresenter() {
        return new LegacyPresenter();
    }

    @Override
    public ActivityMainBinding createBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public void initViews(View rootView) {
        List<Fragment> tabs = Arrays.asList(HomeChosenFragment.newInstance(), HomeTheaterFragment.newInstance(),
                HomeCollectFragment.newInstance(), HomeMeFragment.newInstance());
        binding.vp2.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), tabs));
        // An offscreen limit equal to the tab count keeps all four pages alive once created, so
        // switching tabs does not rebuild them.
        binding.vp2.setOffscreenPageLimit(tabs.size());
        // Only the bottom bar turns the pages.
        binding.vp2.setOnTouchListener((v, event) -> true);
        icons = new ImageView[]{binding.ivHome, binding.ivJuchang, binding.ivGround, binding.ivMe};
        labels = new TextView[]{binding.tvHome, binding.tvJvchang, binding.tvGround, binding.tvMe};
        View[] buttons = {binding.llHome, binding.llJvchang, binding.llGround, binding.llMe};
        for (int i = 0; i < buttons.length; i++) {
            // A per-iteration copy, because the lambda can capture only an effectively final
            // variable.
            int tab = i;
            buttons[i].setOnClickListener(v -> selectTab(tab));
        }
        // Added without a container, so the fragment has no view. commit only schedules the
        // transaction, so the fragment attaches after initViews returns.
        getSupportFragmentManager().beginTransaction().add(new HomeFragment(), "app_config").commit();
        // Must come after icons and labels are assigned, because selectTab loops over them.
        selectTab(0);
    }

    @Override
    public void initData() {
        // Messages with any other tag are ignored; the subscription lives until onDestroy.
        tabSubscription = EventBus.getInstance().subscribe(message -> {
            if ("set_home_chosen_fragment_selected".equals(message.getTag())) {
                selectTab(0);
            }
        });
    }

    public void selectTab(int tab) {
        currentTab = tab;
        // false skips the scroll animation, so a jump from tab 0 to 3 is instant.
        binding.vp2.setCurrentItem(tab, false);
        for (int i = 0; i < icons.length; i++) {
            icons[i].setImageResource(i == tab ? SELECTED[i] : UNSELECTED[i]);
            // Each call restyles every tab, so the previous selection never needs to be tracked.
            labels[i].setTextColor(i == tab ? Color.parseColor("#CD0E0E") : Color.parseColor("#999999"));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops the bus from calling selectTab on a destroyed activity; this relies on
        // initData having set the field.
        tabSubscription.dispose();
    }
}
