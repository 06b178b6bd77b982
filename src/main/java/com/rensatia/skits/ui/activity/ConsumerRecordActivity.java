/*
 * Shows the user's consumption records for one month, paged through a pull-to-refresh list, with a
 * side drawer for picking the month. initData wires the adapters and listeners and then calls
 * loadTags. showConsumerItems receives the month list, selects the first month and asks for its
 * first page of records. Each record page arrives in showConsumer, and failures arrive in
 * onLoadFailed. Every load reads the single shared request object, so its month and pageNum must
 * be set before presenter.loadConsumer is called.
 */
package com.rensatia.skits.ui.activity;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import app.member.ConsumerPresenter;
import app.mvp.view.ConsumerView;

import util.DateFormatUtils;
import util.StatusBarUtils;

import com.zenlenix.mvp.BaseActivity;
import com.rensatia.skits.R;
import com.rensatia.skits.databinding.ActivityConsumerRecordBinding;
import com.rensatia.skits.model.request.ConsumerRequest;
import com.rensatia.skits.model.response.ConsumerResponse;
import com.rensatia.skits.ui.adapter.ConsumerMonthSelAdapter;
import com.rensatia.skits.ui.adapter.ConsumerRecordAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

public class ConsumerRecordActivity extends BaseActivity<ConsumerPresenter, ActivityConsumerRecordBinding> implements ConsumerView {

    /**
     * Shared by every load. Its month comes from the drawer, and its pageNum is changed by
     * refresh, load-more, month selection and failure rollback.
     */
    public final ConsumerRequest request = new ConsumerRequest();

    public ConsumerRecordAdapter recordAdapter;

    public ConsumerMonthSelAdapter monthAdapter;

    @Override
    public ConsumerPresenter createPresenter() {
        return new ConsumerPresenter();
    }

    @Override
    public ActivityConsumerRecordBinding createBinding() {
        return ActivityConsumerRecordBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showConsumer(ConsumerResponse response) {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // An empty page 1 clears any rows left from an earlier month and shows the empty view. An
        // empty later page only keeps the rows already shown and stops further load-more.
        if (response.responselist == null || response.responselist.isEmpty()) {
            if (request.pageNum == 1) {
                if (!recordAdapter.getItems().isEmpty()) {
                    recordAdapter.getItems().clear();
                    recordAdapter.notifyDataSetChanged();
                }
                binding.loadingLayout.showEmpty();
            }
            binding.refreshLayout.setNoMoreData(true);
            return;
        }
        // Page 1 replaces the whole list and scrolls to the top. Later pages are appended. For
        // example, a load-more of page 3 adds its rows after those of pages 1 and 2.
        if (request.pageNum == 1) {
            binding.filterList.scrollToPosition(0);
            recordAdapter.submitList(response.responselist);
        } else {
            recordAdapter.addAll(response.responselist);
        }
        binding.loadingLayout.showContent();
        // fewer than 15 records means the last page was reached
        binding.refreshLayout.setNoMoreData(response.responselist.size() < 15);
    }

    @Override
    public void showConsumerItems(List<String> items) {
        // With no months there is nothing to show, so the footer that opens the drawer is hidden.
        if (!items.isEmpty()) {
            monthAdapter.addAll(items);
            request.month = items.get(0);
            binding.filterText.setText(DateFormatUtils.formatMonth(items.get(0)));
            presenter.loadConsumer(true, request);
            binding.footerLayout.setVisibility(View.VISIBLE);
        } else {
            binding.loadingLayout.showEmpty();
            binding.footerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadFailed() {
        Log.d("FAIL", "");
        // Either gesture may have started the request. A failed load-more steps the page back, so
        // the next one asks for the same page again; a failed month list leaves page 1.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // For example, if a load-more for page 3 fails, pageNum goes back to 2, and the next
        // onLoadMore asks for page 3 again.
        if (request.pageNum > 1) {
            request.pageNum -= 1;
        }
    }

    @Override
    public void initData() {
        recordAdapter = new ConsumerRecordAdapter();
        monthAdapter = new ConsumerMonthSelAdapter();

        // The record adapter is attached to filterList and the month adapter to recordList.
        binding.filterList.setAdapter(recordAdapter);
        binding.recordList.setAdapter(monthAdapter);

        monthAdapter.setOnItemClickListener((adapter, view, position) -> {
            binding.drawerLayout.close();
            binding.filterText.setText(DateFormatUtils.formatMonth(monthAdapter.getItem(position)));
            request.month = monthAdapter.getItem(position);
            // Resetting to page 1 makes showConsumer replace the previous month's rows instead of
            // appending to them.
            request.pageNum = 1;
            presenter.loadConsumer(true, request);
        });

        binding.footerLayout.setOnClickListener(view -> {
            binding.drawerLayout.open();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                request.pageNum = 1;
                presenter.loadConsumer(false, request);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is incremented before the request. onLoadFailed undoes this if the
                // request fails.
                request.pageNum += 1;
                presenter.loadConsumer(false, request);
            }
        });

        // Starts the chain. No records are requested until showConsumerItems has chosen a month.
        presenter.loadTags(true, 1, 10);
    }

    @Override
    public void initViews(View view) {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), 0);
    }

    @Override
    public String getHeaderTitle() {
        return "消费记录";
    }
}
