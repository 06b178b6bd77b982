/*
 * Shows pages of news records in a RecyclerView, and a tap opens a detail screen for the tapped
 * record. initData wires the adapter and the refresh listeners. loadData makes the first request
 * with the flag true, while refresh and load-more pass false. Results come back through showNews,
 * and hideRefresh stops the indicators and undoes the page step.
 */
package com.rensatia.skits.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zenlenix.mvp.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rensatia.skits.databinding.FragmentGroundNewsBinding;
import com.rensatia.skits.model.response.GroundNewsResponse;
import com.rensatia.skits.ui.activity.GroundNewsDetailActivity;
import com.rensatia.skits.ui.adapter.GroundNewsAdapter;

import app.mvp.view.GroundView;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.member.GroundPresenter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Paged news list with pull-to-refresh and load-more. page holds the last page requested, counting
 * from 1; a failed load-more steps it back to the last page shown.
 */
@Deprecated
public class GroundNewsFragment extends BaseFragment<GroundPresenter, FragmentGroundNewsBinding> implements
        GroundView {
    public GroundNewsAdapter adapter;
    public int page = 1;


    public static Fragment newInstance() {
        return new GroundNewsFragment();
    }

    @Override
    public GroundPresenter createPresenter() {
        return new GroundPresenter();
    }

    @Override
    public FragmentGroundNewsBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentGroundNewsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews(View view) {
        // empty
    }

    @Override
    public void initData() {
        adapter = new GroundNewsAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<GroundNewsResponse.RecordsDTO>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<GroundNewsResponse.RecordsDTO, ?> adapter, @NonNull View view, int position) {
                // The record is read by position from the fragment's adapter field, which is the
                // same GroundNewsAdapter this listener was set on.
                GroundNewsDetailActivity.start(getHostActivity(), GroundNewsFragment.this.adapter.getItems().get(position));
            }
        });
        binding.recyclerView.setAdapter(adapter);


        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the request, so the first load-more asks for page 2;
                // hideRefresh lowers it again.
                page++;
                presenter.loadGroundNews(false, page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 makes showNews replace the list through submitList instead
                // of appending.
                page = 1;
                presenter.loadGroundNews(false, page);
            }
        });

    }

    @Override
    public void loadData() {
        // Uses whatever page holds, which is 1 on a new fragment.
        presenter.loadGroundNews(true, page);
    }

    @Override
    public void showNews(GroundNewsResponse response) {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // Null and empty records are handled alike. For example, 15 records leave load-more on, 14
        // turn it off, and so does an empty page.
        if (response.records != null && response.records.size() != 0) {
            // page decides the action: page 1 replaces the list, and later pages add to its end.
            if (page == 1) {
                adapter.submitList(response.records);
            } else {
                adapter.addAll(response.records);
            }
            binding.loadingLayout.showContent();
            // a page shorter than 15 items means there is nothing more to load
            binding.refreshLayout.setNoMoreData(response.records.size() >= 15 ? false : true);
        } else {
            // An empty later page keeps the items already shown; only an empty first page switches
            // to the empty view.
            if (page == 1) {
                binding.loadingLayout.showEmpty();
            }
            binding.refreshLayout.setNoMoreData(true);
        }
    }

    @Override
    public void hideRefresh() {
        // Stops both indicators without changing the list. A failed load-more steps page back, so
        // the next one asks for the same page again.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // The guard keeps page at 1 or above. For example, if a load-more moves page from 2 to 3,
        // page goes back to 2 here and the next load-more asks for 3 again.
        if (page > 1) {
            page--;
        }
    }
}
