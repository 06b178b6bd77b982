/*
 * Shows the user's collected shows as a paged list with refresh and load-more. Outside edit mode,
 * tapping an item opens its episode list; edit mode supports deleting several items at once. A
 * delete gathers the checked movie ids into collectRequest, confirms in a dialog, and asks the
 * presenter to cancel them. On success, submitCollect posts an unlike event marked with this class
 * name, leaves edit mode and reloads page 1. A bus subscription removes items unliked on other
 * screens and updates an item's episode when the episode list reports progress.
 * pageRequest.pageNum is the paging cursor shared by refresh, load-more and the failure handler.
 */
package com.rensatia.skits.ui.activity;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import android.view.View;

import androidx.annotation.NonNull;

import bus.EventBus;
import bus.EventMessage;

import com.kongzue.dialogx.util.TextInfo;

import util.StatusBarUtils;

import com.zenlenix.mvp.BaseActivity;
import com.rensatia.skits.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.rensatia.skits.databinding.ActivityMyLikeListBinding;
import com.rensatia.skits.model.request.CollectSkitsRequest;
import com.rensatia.skits.model.request.CommonSplitPageRequest;
import com.rensatia.skits.model.response.CollectListResponse;
import com.rensatia.skits.model.response.HomeChosenVideoResponse;
import com.rensatia.skits.ui.adapter.WatchHistoryAdapter;

import app.mvp.view.CollectView;

import app.member.CollectPresenter;

import io.reactivex.disposables.Disposable;

import toast.ToastUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

@Deprecated
public class MyLikeListActivity extends BaseActivity<CollectPresenter, ActivityMyLikeListBinding> implements CollectView {
    public Disposable subscription;
    public CommonSplitPageRequest pageRequest = new CommonSplitPageRequest();
    public View editIcon;
    public CollectSkitsRequest collectRequest = new CollectSkitsRequest();
    public WatchHistoryAdapter adapter;

    private void onEditClick(View view) {
        // Edit mode is refused while the list is empty. Another click while already editing leaves
        // edit mode on; only a successful delete in submitCollect turns it off.
        if (adapter.getItems().size() == 0) {
            ToastUtils.show("暂无数据，无法编辑");
            return;
        }
        if (binding.editLayout.getVisibility() == View.GONE) {
            binding.editLayout.setVisibility(View.VISIBLE);
        }
        adapter.editMode = true;
        adapter.notifyDataSetChanged();
    }

    private boolean onConfirmDelete(MessageDialog baseDialog, View v) {
        // Sends the ids gathered by onDeleteClick in collectRequest.
        presenter.cancelCollect(true, collectRequest);
        return false;
    }

    private void onDeleteClick(View view) {
        // The id list is rebuilt from the checked items on every tap, so no earlier selection
        // lingers. If nothing is checked, no dialog appears.
        collectRequest.movieIds.clear();
        for (int i = 0; i < adapter.getItems().size(); i++) {
            CollectListResponse.ResponselistDTO data = adapter.getItems().get(i);
            if (data.isChecked) {
                collectRequest.movieIds.add(data.movieId);
            }
        }
        if (collectRequest.movieIds.size() == 0) {
            return;
        }
        MessageDialog.show("确定要删除吗", "", "确定", "取消").setOkButton((baseDialog, v) -> {
            return onConfirmDelete(baseDialog, v);
        }).setTitleTextInfo(new TextInfo().setFontSize(17));
    }


    @Override
    public CollectPresenter createPresenter() {
        return new CollectPresenter();
    }

    @Override
    public ActivityMyLikeListBinding createBinding() {
        return ActivityMyLikeListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // A failed page load: both indicators stop, and a failed load-more steps the page back so
        // the next one asks for the same page again.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        if (pageRequest.pageNum > 1) {
            pageRequest.pageNum--;
        }
    }

    @Override
    public void submitCollect(CollectSkitsRequest request) {
        ToastUtils.show("删除成功");
        // Marking the request with this class name lets this screen's own bus listener skip the
        // event, since the list is reloaded here anyway.
        this.collectRequest.from = MyLikeListActivity.class.getSimpleName();
        EventBus.getInstance().post(new EventMessage("update_like_status_to_unlike", this.collectRequest));
        binding.editLayout.setVisibility(View.GONE);
        adapter.editMode = false;
        // Resetting to page 1 makes showCollectList replace the list instead of appending to it.
        pageRequest.pageNum = 1;
        presenter.loadCollects(true, pageRequest);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscription != null) {
            subscription.dispose();
        }
    }

    @Override
    public void showCollectList(CollectListResponse data) {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        if (data.responselist == null || data.responselist.size() == 0) {
            // An empty first page clears any leftover rows and shows the empty state. An empty
            // later page keeps what is shown. Either way load-more is switched off.
            if (pageRequest.pageNum == 1) {
                if (adapter.getItems().size() > 0) {
                    adapter.getItems().clear();
                    adapter.notifyDataSetChanged();
                }
                binding.loadingLayout.showEmpty();
            }
            binding.refreshLayout.setNoMoreData(true);
            return;
        }
        if (pageRequest.pageNum == 1) {
            adapter.submitList(data.responselist);
        } else {
            adapter.addAll(data.responselist);
        }
        binding.loadingLayout.showContent();
        // A page with fewer than 15 rows is taken as the last one, so 15 must match the page size
        // that pageRequest asks for.
        binding.refreshLayout.setNoMoreData(data.responselist.size() >= 15 ? false : true);
    }

    @Override
    public void showEmptyCollect() {
        // A page load that failed for the network, handled as any other failed page load.
        hideLoading();
    }


    @Override
    public void initData() {
        // The edit icon is the right-hand image in titleLayout, but clicks are taken on
        // rightLayout. Both come from BaseActivity.
        editIcon = titleLayout.findViewById(R.id.right_iv);
        editIcon.setBackgroundResource(R.drawable.ic_edit);
        adapter = new WatchHistoryAdapter();
        binding.likeList.setAdapter(adapter);
        rightLayout.setOnClickListener((v) -> {
            onEditClick(v);
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<CollectListResponse.ResponselistDTO>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<CollectListResponse.ResponselistDTO, ?> adapter, @NonNull View view, int position) {
                // Taps never navigate while in edit mode.
                if (MyLikeListActivity.this.adapter.editMode) {
                    return;
                }
                EpisodeListActivity.open(getContext(), MyLikeListActivity.this.adapter.getItem(position).movieId, MyLikeListActivity.this.adapter.getItem(position).episodeId, false);
            }
        });
        binding.delete.setOnClickListener((v) -> {
            onDeleteClick(v);
        });
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageRequest.pageNum = 1;
                presenter.loadCollects(false, pageRequest);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Raised before the request. A failure reported through hideLoading steps it back.
                pageRequest.pageNum++;
                presenter.loadCollects(false, pageRequest);
            }
        });
        presenter.loadCollects(true, pageRequest);
        subscription = EventBus.getInstance().subscribe(new EventBus.EventListener() {
            @Override
            public void onEvent(EventMessage event) {
                if ("update_like_status_to_unlike".equals(event.getTag())) {
                    CollectSkitsRequest request = (CollectSkitsRequest) event.getData();
                    // Skips the event this screen posted itself in submitCollect.
                    if (MyLikeListActivity.class.getSimpleName().equals(request.from)) {
                        return;
                    }
                    // For each unliked id, only the first matching item is removed, and the list
                    // is redrawn once after the last id. Example: ids [A, B] with items [A, C, B]
                    // leave [C, B] after A and [C] after B, then redraw. A null item ends the
                    // whole handler without a redraw.
                    for (int i = 0; i < request.movieIds.size(); i++) {
                        for (int j = 0; j < adapter.getItems().size(); j++) {
                            if (adapter.getItems().get(j) == null) {
                                return;
                            }
                            if (adapter.getItems().get(j).movieId.equals(request.movieIds.get(i))) {
                                adapter.getItems().remove(j);
                                break;
                            }
                        }
                        if (i == request.movieIds.size() - 1) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else if ("like_or_history_refresh_from_episode_list".equals(event.getTag())) {
                    HomeChosenVideoResponse.EpisodeBaseResponseListDTO episode = (HomeChosenVideoResponse.EpisodeBaseResponseListDTO) event.getData();
                    // A null payload is ignored. Otherwise the first item with the same movieId
                    // takes the new episode id and sequence, and only that row is redrawn.
                    if (episode == null) {
                        return;
                    }
                    for (int i = 0; i < adapter.getItems().size(); i++) {
                        if (episode.movieId.equals(adapter.getItems().get(i).movieId)) {
                            adapter.getItems().get(i).episodeId = episode.episodeId;
                            adapter.getItems().get(i).sequence = episode.sequence;
                            adapter.notifyItemChanged(i);
                            return;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void initViews(View v) {
        // The status bar is made transparent and then given a white color.
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), 0);
    }

    @Override
    public String getHeaderTitle() {
        return "我的收藏";
    }
}
