/*
 * Pages through a list of fragments, one page per entry in list order, and remembers which
 * fragment the ViewPager last reported as the current page.
 */
package com.rensatia.skits.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager适配器
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * Null until the ViewPager first calls setPrimaryItem; after that it holds the fragment of the
     * page currently shown.
     */
    public Fragment primaryFragment;
    /**
     * Stored as given, so edits to the caller's list change what getCount and getItem return.
     */
    public List<Fragment> fragments;

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    @NonNull
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    // 重写setPrimaryItem方法来获取当前的Fragment
    @Override
    public void setPrimaryItem(@NonNull View container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);

        // The cast holds because the object passed in is the one instantiateItem returned, which
        // for this base class is the page's fragment.
        primaryFragment = (Fragment) object;
    }
}
