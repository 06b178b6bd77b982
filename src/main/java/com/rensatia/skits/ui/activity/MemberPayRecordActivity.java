/*
 * Shows the user's payment records as a paged list with pull-to-refresh and load-more.
 * pageRequest.pageNum is the shared cursor: refresh resets it to 1, load-more raises it before
 * asking the presenter for 10 rows, and a failure steps it back. showMemberPayRecords replaces the
 * list for page 1 and appends for later pages.
 */
package com.rensatia.skits.ui.activity;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import android.view.View;

import androidx.annotation.NonNull;

import util.StatusBarUtils;

import com.zenlenix.mvp.BaseActivity;
import com.rensatia.skits.R;
import com.rensatia.skits.databinding.ActivityMemberPayRecordBinding;
import com.rensatia.skits.model.request.CommonSplitPageRequest;
import com.rensatia.skits.model.response.MemberPayRecordResponse;
import com.rensatia.skits.ui.adapter.MemberPayRecordAdapter;

import app.mvp.view.MemberPayRecordView;

import app.member.MemberRecordPresenter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

@Deprecated
public class MemberPayRecordActivity extends BaseActivity<MemberRecordPresenter, ActivityMemberPayRecordBinding> implements MemberPayRecordView {

    public MemberPayRecordAdapter adapter;
    public CommonSplitPageRequest pageRequest = new CommonSplitPageRequest();


    @Override
    public MemberRecordPresenter createPresenter() {
        return new MemberRecordPresenter();
    }

    @Override
    public ActivityMemberPayRecordBinding createBinding() {
        return ActivityMemberPayRecordBinding.inflate(getLayoutInflater());
    }


    @Override
    public void showMemberPayRecords(MemberPayRecordResponse data) {
        // Both indicators are stopped on every result, because either a refresh or a load-more may
        // have started this request.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        if (data.list == null || data.list.isEmpty()) {
            // An empty first page clears any rows left from an earlier load and shows the empty
            // state. An empty later page keeps the rows already shown. In both cases load-more is
            // switched off.
            if (pageRequest.pageNum == 1) {
                if (!adapter.getItems().isEmpty()) {
                    adapter.getItems().clear();
                    adapter.notifyDataSetChanged();
                }
                binding.statusView.showEmpty();
            }
            binding.refreshLayout.setNoMoreData(true);
            return;
        }

        // Page 1 replaces the whole list, so a refresh drops rows from earlier pages. Later pages
        // are appended.
        if (pageRequest.pageNum == 1) {
            adapter.submitList(data.list);
        } else {
            adapter.addAll(data.list);
        }
        binding.statusView.showContent();
        // A page with fewer than the 10 rows asked for is taken as the last one.
        binding.refreshLayout.setNoMoreData(data.list.size() >= 10 ? false : true);
    }

    @Override
    public void showEmptyRecords() {
        // A failed request: both indicators stop, and a failed load-more steps the page back so the
        // next one asks for the same page again.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        if (pageRequest.pageNum > 1) {
            pageRequest.pageNum--;
        }
    }


    @Override
    public void initData() {
        adapter = new MemberPayRecordAdapter();
        binding.recordRecyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageRequest.pageNum = 1;
                // The page size 10 here must stay equal to the row count checked in
                // showMemberPayRecords, or the last page is misjudged.
                presenter.loadMemberRecords(false, pageRequest.pageNum, 10);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The cursor is raised before the request. If the request fails, showEmptyRecords
                // undoes this step.
                pageRequest.pageNum++;
                presenter.loadMemberRecords(false, pageRequest.pageNum, 10);
            }
        });
        // The first load passes true, while the refresh and load-more calls pass false.
        presenter.loadMemberRecords(true, pageRequest.pageNum, 10);
    }


    @Override
    public void initViews(View rootView) {
        // The status bar is made transparent and then given a white color.
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), 0);
    }


    @Override
    public String getHeaderTitle() {
        return "充值记录";
    }
}
