/*
 * Lists recharge records in pages of ten with pull-to-refresh and load-more. request.pageNum is
 * the shared page cursor: refresh resets it to 1, and load-more increments it before asking the
 * presenter. The presenter's answer arrives in showCoinPayRecords or showEmptyRecords, and both
 * read the same cursor to decide whether to replace, append or step back.
 */
package com.rensatia.skits.ui.activity;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import util.StatusBarUtils;

import com.zenlenix.mvp.BaseActivity;
import com.rensatia.skits.R;
import com.rensatia.skits.databinding.ActivityMemberPayRecordBinding;
import com.rensatia.skits.model.request.CommonSplitPageRequest;
import com.rensatia.skits.model.response.CoinPayRecordResponse;
import com.rensatia.skits.ui.adapter.CoinPayRecordAdapter;

import app.mvp.view.CoinPayRecordView;

import java.util.List;

import app.member.CoinPayRecordPresenter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class CoinPayRecordActivity extends BaseActivity<CoinPayRecordPresenter, ActivityMemberPayRecordBinding>
        implements CoinPayRecordView {

    /**
     * The first load sends pageNum as it stands, so the default in CommonSplitPageRequest decides
     * which page is requested first.
     */
    public final CommonSplitPageRequest request = new CommonSplitPageRequest();
    public CoinPayRecordAdapter adapter;

    @Override
    public CoinPayRecordPresenter createPresenter() {
        return new CoinPayRecordPresenter();
    }

    @Override
    public ActivityMemberPayRecordBinding createBinding() {
        return ActivityMemberPayRecordBinding.inflate(getLayoutInflater());
    }


    @Override
    public void showEmptyRecords() {
        // The list and the loading layout are left as they are. Both indicators stop, and a failed
        // load-more steps the page back so the next one asks for the same page again.
        Log.d("payRecordFail", "payRecordFail");
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        if (request.pageNum > 1) {
            request.pageNum--;
        }
    }
    @Override
    public void showCoinPayRecords(List<CoinPayRecordResponse> response) {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();

        if (response != null && !response.isEmpty()) {
            // Page 1 replaces the list and later pages append to it, so a refresh after scrolling
            // discards the appended pages.
            if (request.pageNum == 1) {
                adapter.submitList(response);
            } else {
                adapter.addAll(response);
            }
            binding.loadingLayout.showContent();
            // A page shorter than ten marks the end: with 7 results, no-more-data is set and
            // load-more stops, while exactly ten keeps it open, so a final full page is followed
            // by one more request that comes back empty.
            binding.refreshLayout.setNoMoreData(response.size() < 10);
        } else {
            // An empty first page clears any old rows and shows the empty layout; an empty later
            // page keeps the rows and only stops load-more.
            if (request.pageNum == 1) {
                if (!adapter.getItems().isEmpty()) {
                    // The items are cleared in place, so the adapter needs the explicit notify to
                    // redraw.
                    adapter.getItems().clear();
                    adapter.notifyDataSetChanged();
                }
                binding.loadingLayout.showEmpty();
            }
            binding.refreshLayout.setNoMoreData(true);
        }
    }

    @Override
    public void initData() {
        adapter = new CoinPayRecordAdapter();
        binding.recordList.setAdapter(adapter);


        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                request.pageNum = 1;
                presenter.loadCoinPayRecords(false, request.pageNum, 10);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The cursor moves before the request, and showEmptyRecords steps it back if that
                // page fails.
                request.pageNum++;
                presenter.loadCoinPayRecords(false, request.pageNum, 10);
            }
        });

        presenter.loadCoinPayRecords(true, request.pageNum, 10);
    }

    @Override
    public void initViews(View rootView) {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), 0);
    }

    @Override
    public String getHeaderTitle() {
        return "充值记录";
    }
}
