/*
 * Backs a ViewPager2 with a fixed list of fragments: the page count is the list size, and page n
 * shows the fragment at index n.
 */
package com.rensatia.skits.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * One ViewPager2 page per fragment of the given list, in list order.
 */
public class ViewPager2FragmentAdapter extends FragmentStateAdapter {
    /**
     * The caller's list is kept, not copied, so changing it later changes what getItemCount and
     * createFragment return.
     */
    private final List<Fragment> fragments;

    public ViewPager2FragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<Fragment> fragments) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
