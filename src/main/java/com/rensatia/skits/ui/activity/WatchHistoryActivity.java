/*
 * Shows the user's watch history as a paged list with per-row collect toggles and an edit mode for
 * multi-select deletion. Pull-to-refresh and load-more change pageRequest.pageNum and ask
 * WatchHistoryPresenter for a page; showCollectList replaces the list when pageNum is 1 and
 * appends otherwise. A collect tap remembers the row in currentPosition and sends a collect or
 * cancel request. The setRefreshing and setEditable callbacks both flip that row through
 * toggleLike, which also posts the change on the event bus tagged with this class's name. Incoming
 * bus events update rows changed on other screens, and the subscription is disposed in onDestroy.
 */
package com.rensatia.skits.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import bus.EventBus;
import bus.EventMessage;

import com.zenlenix.model.UserModel;
import com.zenlenix.mvp.BaseActivity;
import com.rensatia.skits.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rensatia.skits.databinding.ActivityMeWatchHistoryBinding;
import com.rensatia.skits.model.request.CollectSkitsRequest;
import com.rensatia.skits.model.request.CommonSplitPageRequest;
import com.rensatia.skits.model.response.CollectListResponse;
import com.rensatia.skits.model.response.HomeChosenVideoResponse;
import com.rensatia.skits.ui.adapter.WatchHistoryAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.mvp.view.CollectListView;

import app.dialog.DialogHelper;

import presenter.WatchHistoryPresenter;

import io.reactivex.disposables.Disposable;

import toast.ToastUtils;

import util.StatusBarUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * @desc 历史记录
 */
public class WatchHistoryActivity
    extends BaseActivity<WatchHistoryPresenter, ActivityMeWatchHistoryBinding>
    implements CollectListView {

    public WatchHistoryAdapter adapter;
    /**
     * Paging state shared by refresh, load-more, delete and showCollectList; pageNum 1 means the
     * list is being rebuilt.
     */
    public final CommonSplitPageRequest pageRequest = new CommonSplitPageRequest();
    /**
     * Reused for every delete and refilled from the checked rows on each delete tap.
     */
    public final CollectSkitsRequest deleteRequest = new CollectSkitsRequest();
    /**
     * Row whose collect icon was last tapped; toggleLike acts on this index, so it must still
     * point at the same row when the presenter answers.
     */
    public int currentPosition;
    /**
     * Reused collect and cancel requests; toggleLike sets their from field before posting them on
     * the bus.
     */
    public final CollectSkitsRequest collectRequest = new CollectSkitsRequest();
    public final CollectSkitsRequest cancelCollectRequest = new CollectSkitsRequest();
    /**
     * Mirrors the select-all button; reset to false when edit mode ends or showCollectList resets
     * the edit UI.
     */
    public boolean allSelected;
    public Disposable refreshSubscription;
    public TextView editButton;

    @Override
    public WatchHistoryPresenter createPresenter() {
        return new WatchHistoryPresenter();
    }

    @Override
    public ActivityMeWatchHistoryBinding createBinding() {
        return ActivityMeWatchHistoryBinding.inflate(getLayoutInflater());
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void initData() {
        // The title bar's right text view serves as the edit/done button; rightIv and rightLayout
        // are inherited, and taps on the whole right area toggle edit mode.
        editButton = titleLayout.findViewById(R.id.tv_right);
        rightIv.setImageResource(R.drawable.ic_edit);
        editButton.setText("编辑");
        adapter = new WatchHistoryAdapter();
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        rightLayout.setOnClickListener(v -> onEditClick(v));
        binding.tvSelectAll.setOnClickListener(v -> onSelectAllClick(v));
        // The empty-state button closes this screen and asks the home screen to select its chosen
        // tab.
        binding.loadingLayout.emptyGotoClickListener = v -> onBackClick(v);
        binding.tvDelete.setOnClickListener(v -> onDeleteClick(v));
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 so showCollectList replaces the list instead of
                // appending.
                pageRequest.pageNum = 1;
                presenter.loadHistory(false, pageRequest);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more advances the page before requesting, e.g. from 2 to 3, and
                // showCollectList then appends.
                pageRequest.pageNum++;
                presenter.loadHistory(false, pageRequest);
            }
        });
        adapter.addOnItemChildClickListener(R.id.iv_like, new BaseQuickAdapter.OnItemChildClickListener<CollectListResponse.ResponselistDTO>() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<CollectListResponse.ResponselistDTO, ?> adapter,
                          @NonNull View view, int position) {
                // Saved for toggleLike, which flips this row once the presenter reports the
                // result.
                currentPosition = position;
                // enjoyStatus 1 means the series is collected: cancelling asks for confirmation
                // first, collecting is sent right away.
                if (WatchHistoryActivity.this.adapter.getItem(position).enjoyStatus == 1) {
                    DialogHelper.showConfirmDialog(new DialogHelper.DialogActionListener() {
                        @Override
                        public void onConfirm() {
                            // The shared request is emptied so it carries only this row's movie
                            // id.
                            cancelCollectRequest.movieIds.clear();
                            cancelCollectRequest.movieIds.add(WatchHistoryActivity.this.adapter
                                                                  .getItem(position).movieId);
                            presenter.cancelCollect(false, cancelCollectRequest);
                        }
                    }, "确认是否取消收藏", "取消收藏后可能找不到本剧哦～", "再想想", "取消收藏");
                } else {
                    collectRequest.episodeId = WatchHistoryActivity.this.adapter.getItem(
                        position).episodeId;
                    collectRequest.movieId = WatchHistoryActivity.this.adapter.getItem(
                        position).movieId;
                    collectRequest.userId = UserModel.getInstance().getUserid();
                    presenter.collect(false, collectRequest);
                }
            }
        });
        refreshSubscription = EventBus.getInstance()
            .subscribe(eventMessage -> onEventReceived(eventMessage));
        presenter.loadHistory(true, pageRequest);
    }

    @Override
    public void initViews(View view) {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), 0);
    }

    @Override
    public String getHeaderTitle() {
        return "历史记录";
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    private void onItemClick(
        @NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        // Outside edit mode a tap opens the series at the recorded episode; in edit mode the tap
        // is not handled here.
        if (!adapter.editMode) {
            EpisodeListActivity.open(getContext(), adapter.getItem(position).movieId,
                                     adapter.getItem(position).episodeId, false);
        }
    }

    @SensorsDataInstrumented
    private void onEditClick(View view) {
        // With no rows there is nothing to select, so edit mode is not entered.
        if (adapter.getItems().isEmpty()) {
            ToastUtils.showLong("暂无数据，无法编辑");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Leaving edit mode drops every selection: the flag, the button text, the pending delete
        // ids and each row's checked mark.
        if (adapter.editMode) {
            editButton.setText("编辑");
            rightIv.setVisibility(View.VISIBLE);
            allSelected = false;
            adapter.editMode = false;
            binding.tvSelectAll.setText("全选");
            binding.layoutBottom.setVisibility(View.GONE);
            deleteRequest.movieIds.clear();
            for (int i = 0; i < adapter.getItems().size(); i++) {
                adapter.getItems().get(i).isChecked = false;
            }
        } else {
            rightIv.setVisibility(View.GONE);
            editButton.setText("完成");
            binding.layoutBottom.setVisibility(View.VISIBLE);
            adapter.editMode = true;
        }
        // Every row depends on editMode, so the whole list is redrawn.
        adapter.notifyDataSetChanged();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSelectAllClick(View view) {
        // Toggles checking of every loaded row; rows loaded later arrive pre-checked in
        // showCollectList while allSelected is true.
        if (allSelected) {
            binding.tvSelectAll.setText("全选");
            allSelected = false;
            for (CollectListResponse.ResponselistDTO model : adapter.getItems()) {
                model.isChecked = false;
                adapter.notifyDataSetChanged();
            }
        } else {
            binding.tvSelectAll.setText("取消全选");
            allSelected = true;
            for (CollectListResponse.ResponselistDTO model : adapter.getItems()) {
                model.isChecked = true;
                adapter.notifyDataSetChanged();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        EventBus.getInstance().post(new EventMessage("set_home_chosen_fragment_selected", ""));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onDeleteClick(View view) {
        // Rebuilt on each tap so rows unchecked since the last attempt are not sent.
        deleteRequest.movieIds.clear();
        for (int i = 0; i < adapter.getItems().size(); i++) {
            final CollectListResponse.ResponselistDTO model = adapter.getItems().get(i);
            if (model.isChecked) {
                deleteRequest.movieIds.add(model.movieId);
            }
        }
        // "-1" marks that every record is selected
        if (allSelected && deleteRequest.movieIds.size() == adapter.getItems().size()) {
            // Example: three rows checked via select-all give [a, b, c] and then [a, b, c, -1]; if
            // one was unchecked afterwards, the sizes differ (2 vs 3) and no marker is added.
            deleteRequest.movieIds.add("-1");
        }
        // With nothing checked no dialog is shown.
        if (deleteRequest.movieIds.isEmpty()) {
            ToastUtils.showLong("请选择删除的剧集");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        DialogHelper.showConfirmDialog(
            new DialogHelper.DialogActionListener() {
                @Override
                public void onConfirm() {
                    presenter.deleteHistory(true, deleteRequest);
                }
            }, "确认是否删除记录", "删除后可能找不到本剧哦～", "再想想", "确认删除"
        );
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void showCollectList(CollectListResponse collectListResponse) {
        // Both indicators are stopped because this callback answers either a refresh or a
        // load-more.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // A first-page result, or any result outside edit mode, resets the edit UI; a load-more
        // during edit mode keeps the current selection.
        if (!adapter.editMode || pageRequest.pageNum == 1) {
            rightIv.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.VISIBLE);
            adapter.editMode = false;
            editButton.setText("编辑");
            binding.layoutBottom.setVisibility(View.GONE);
            allSelected = false;
            binding.tvSelectAll.setText("全选");
        }
        // An empty page clears the list and shows the empty state only on page 1; on later pages
        // it just marks the end of the data.
        if (collectListResponse.responselist == null || collectListResponse.responselist.isEmpty()) {
            if (pageRequest.pageNum == 1) {
                if (!adapter.getItems().isEmpty()) {
                    adapter.getItems().clear();
                }
                binding.loadingLayout.showEmpty();
                rightIv.setVisibility(View.GONE);
                editButton.setVisibility(View.GONE);
            }
            binding.refreshLayout.setNoMoreData(true);
            return;
        }
        if (pageRequest.pageNum == 1) {
            adapter.submitList(collectListResponse.responselist);
        } else {
            // While select-all is on, appended rows arrive checked so the selection still covers
            // the whole list.
            if (allSelected) {
                for (int i = 0; i < collectListResponse.responselist.size(); i++) {
                    collectListResponse.responselist.get(i).isChecked = true;
                }
            }
            adapter.addAll(collectListResponse.responselist);
        }
        binding.loadingLayout.showContent();
        // A page shorter than 15 rows is taken as the last: 15 rows leave load-more on, 9 rows
        // turn it off.
        binding.refreshLayout.setNoMoreData(collectListResponse.responselist.size() < 15);
    }

    /**
     * Both callbacks ignore their argument and flip the collect state of the row at
     * currentPosition.
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        toggleLike();
    }

    @Override
    public void setEditable(boolean editable) {
        toggleLike();
    }

    private void onEventReceived(EventMessage eventMessage) {
        HomeChosenVideoResponse.EpisodeBaseResponseListDTO model;
        // A series watched further in the episode list moves the first row with that movie id to
        // the new episode and sequence.
        if ("like_or_history_refresh_from_episode_list".equals(eventMessage.getTag())) {
            model = (HomeChosenVideoResponse.EpisodeBaseResponseListDTO) eventMessage.getData();
            if (model == null) {
                return;
            }
            for (int i = 0; i < adapter.getItems().size(); i++) {
                if (model.movieId.equals(adapter.getItems().get(i).movieId)) {
                    adapter.getItems().get(i).episodeId = model.episodeId;
                    adapter.getItems().get(i).sequence = model.sequence;
                    adapter.notifyItemChanged(i);
                    return;
                }
            }
        } else if ("update_like_status_to_unlike".equals(eventMessage.getTag())) {
            CollectSkitsRequest request = (CollectSkitsRequest) eventMessage.getData();
            // Events this screen posted carry its class name in from and are skipped, since
            // toggleLike already changed the row.
            if (!WatchHistoryActivity.class.getSimpleName().equals(request.from)) {
                for (int i = 0; i < request.movieIds.size(); i++) {
                    for (int j = 0; j < adapter.getItems().size(); j++) {
                        // A null row ends the whole handling, so later ids are not processed and
                        // no redraw happens.
                        if (adapter.getItems().get(j) == null) {
                            return;
                        }
                        if (adapter.getItems().get(j).movieId.equals(request.movieIds.get(i))) {
                            adapter.getItem(j).enjoyStatus = 0;
                            break;
                        }
                    }
                    // The redraw runs once, after the last id; an empty id list changes nothing.
                    if (i == request.movieIds.size() - 1) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        } else if ("update_like_status_to_like".equals(eventMessage.getTag())) {
            CollectSkitsRequest request = (CollectSkitsRequest) eventMessage.getData();
            if (request != null &&
                !WatchHistoryActivity.class.getSimpleName().equals(request.from)) {
                if (request.movieIds.isEmpty()) {
                    return;
                }
                for (int i = 0; i < adapter.getItems().size(); i++) {
                    // Only the request's first movie id is used, and every row with that id is
                    // marked collected.
                    if (request.movieIds.get(0).equals(adapter.getItem(i).movieId)) {
                        adapter.getItem(i).enjoyStatus = 1;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void toggleLike() {
        // Flips the state rather than reading it from the server, so each call inverts the row
        // once and a second call would undo it.
        if (adapter.getItem(currentPosition).enjoyStatus == 1) {
            adapter.getItem(currentPosition).enjoyStatus = 0;
            // Stamping from lets onEventReceived ignore this screen's own event when it comes back
            // through the bus.
            cancelCollectRequest.from = WatchHistoryActivity.class.getSimpleName();
            EventBus.getInstance()
                .post(new EventMessage("update_like_status_to_unlike", cancelCollectRequest));
        } else {
            collectRequest.from = WatchHistoryActivity.class.getSimpleName();
            adapter.getItem(currentPosition).enjoyStatus = 1;
            EventBus.getInstance()
                .post(new EventMessage("update_like_status_to_like", collectRequest));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows a deletion toast, asks the theater screen to refresh, and reloads from page 1 so
     * removed rows disappear.
     */
    @Override
    public void showEmpty() {
        ToastUtils.showLong("删除成功");
        pageRequest.pageNum = 1;
        EventBus.getInstance().post(new EventMessage("theater_refresh_from_watch_history", ""));
        presenter.loadHistory(true, pageRequest);
    }

    /**
     * Paging is driven by the refresh layout listener set in initData, so these interface methods
     * stay empty.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null until initData subscribes; disposing stops bus events from reaching the adapter
        // after the screen is gone.
        if (refreshSubscription != null) {
            refreshSubscription.dispose();
        }
    }
}
