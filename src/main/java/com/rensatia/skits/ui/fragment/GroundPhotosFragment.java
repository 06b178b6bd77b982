package com.rensatia.skits.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zenlenix.mvp.BaseFragment;
import com.rensatia.skits.databinding.FragmentGroundPhotosBinding;
import com.rensatia.skits.model.response.GroundPhotosResponse;
import com.rensatia.skits.ui.adapter.GroundPhotosAdapter;

import app.mvp.view.GroundView;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.member.GroundPresenter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Paged photo list, counting pages from 1. The page number decides whether a response replaces or
 * extends the list.
 */
@Deprecated
public class GroundPhotosFragment extends BaseFragment<GroundPresenter, FragmentGroundPhotosBinding> implements
        GroundView {
    public GroundPhotosAdapter adapter;
    public int page = 1;

    public static Fragment newInstance() {
        return new GroundPhotosFragment();
    }

    @Override
    public GroundPresenter createPresenter() {
        return new GroundPresenter();
    }

    @Override
    public FragmentGroundPhotosBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentGroundPhotosBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews(View view) {
        // Set before loadData: off the pager's current page, the fragment resumes (initData) only
        // when shown, which may be after the first page arrives.
        adapter = new GroundPhotosAdapter();
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request, because showPhotos reads page to decide whether to
                // append.
                page++;
                presenter.loadGroundPhotos(false, page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the next response replace the list.
                page = 1;
                presenter.loadGroundPhotos(false, page);
            }
        });
    }

    @Override
    public void loadData() {
        presenter.loadGroundPhotos(true, page);
    }

    @Override
    public void showPhotos(GroundPhotosResponse response) {
        // Either a refresh or a load-more may be pending, so both are finished.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        if (response.records != null && response.records.size() != 0) {
            if (page == 1) {
                adapter.submitList(response.records);
            } else {
                adapter.addAll(response.records);
            }
            binding.loadingLayout.showContent();
            // a page shorter than 15 items means there is nothing more to load
            binding.refreshLayout.setNoMoreData(response.records.size() >= 15 ? false : true);
        } else {
            // Only an empty first page shows the empty state. Later empty pages leave the items
            // already shown.
            if (page == 1) {
                binding.loadingLayout.showEmpty();
            }
            binding.refreshLayout.setNoMoreData(true);
        }
    }

    @Override
    public void showError() {
        // Stops both indicators while the list stays as it is. A failed load-more steps page back,
        // so the next one asks for the same page again.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        if (page > 1) {
            page--;
        }
    }
}
