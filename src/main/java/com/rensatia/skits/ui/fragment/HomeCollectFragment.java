/*
 * Shows the user's collected dramas in a three-column grid, with pull-to-refresh and paging, an
 * edit mode for removing several items at once, and a trailing cell that opens watch history.
 * Every load goes through the presenter with the shared pageRequest, whose pageNum is set to 1 for
 * a fresh list and raised by one for load-more. Results are handled in the CollectView callbacks
 * below. A removal fills deleteRequest from the checked items, waits for a confirm dialog and
 * sends the request; submitCollect then posts it on the event bus and reloads page 1. Bus events
 * from other screens update one item's progress, drop removed items or trigger a reload.
 */
package com.rensatia.skits.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import bus.EventBus;
import bus.EventMessage;

import com.zenlenix.mvp.BaseFragment;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rensatia.skits.MainActivity;
import com.rensatia.skits.R;
import com.rensatia.skits.databinding.FragmentHomeBingeWatchBinding;
import com.rensatia.skits.model.request.CollectSkitsRequest;
import com.rensatia.skits.model.request.CommonSplitPageRequest;
import com.rensatia.skits.model.response.CollectListResponse;
import com.rensatia.skits.model.response.HomeChosenVideoResponse;
import com.rensatia.skits.ui.activity.EpisodeListActivity;
import com.rensatia.skits.ui.activity.WatchHistoryActivity;
import com.rensatia.skits.ui.adapter.MyCollectAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.dialog.DialogHelper;
import app.member.CollectPresenter;
import app.mvp.view.CollectHelper;
import app.mvp.view.CollectView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import io.reactivex.disposables.Disposable;

import toast.ToastUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class HomeCollectFragment extends BaseFragment<CollectPresenter, FragmentHomeBingeWatchBinding> implements CollectView {

    public TextView titleView;
    public ImageView editIcon;
    public TextView editButton;
    public View editEntry;
    public TTNativeExpressAd adView;


    /**
     * Shared by the delete click, the confirm listener and submitCollect. It holds the movie ids
     * picked for removal and, once posted, this class's simple name in from.
     */
    public final CollectSkitsRequest deleteRequest = new CollectSkitsRequest();
    /**
     * Paging state used by every load call. pageNum is 1 for a fresh list, goes up by one for
     * load-more and goes back down by one when a page load fails.
     */
    public final CommonSplitPageRequest pageRequest = new CommonSplitPageRequest();
    public MyCollectAdapter adapter;

    /**
     * Event bus subscription made in initData and disposed in onDestroy.
     */
    public Disposable subscription;
    public TimerTask pollTask;
    /**
     * Marker row whose movieId is "special". It is kept after the collected items so the grid ends
     * with a watch-history cell, and onItemClick tells it apart by that id.
     */
    public CollectListResponse.ResponselistDTO historySpecialItem;
    public String tag = "";
    public final Timer timer = new Timer();
    public int counter = 0;

    @Override
    public CollectPresenter createPresenter() {
        return new CollectPresenter();
    }

    @Override
    public FragmentHomeBingeWatchBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates with the fragment's own layout inflater and no parent. The inflater and
        // container passed in are not used.
        return FragmentHomeBingeWatchBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null!=subscription){
            subscription.dispose();
        }
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the timer together with the view. A cancelled java.util.Timer cannot schedule
        // tasks again.
        timer.cancel();

        // Releases the native express ad, if one was set, when the view goes away.
        if (null!=adView){
            adView.destroy();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Cancels the polling task, if one exists, when the fragment leaves the foreground.
        if (null != pollTask) {
            pollTask.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void initData() {
        // Three cells per row. The adapter is created here, so every callback that reads adapter
        // depends on initData having run.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getHostActivity(),3);
        adapter = new MyCollectAdapter();
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setAdapter(adapter);


        // The header edit entry switches edit mode on and off. The bottom edit layout acts as the
        // delete button.
        editEntry.setOnClickListener(this::onEditClick);
        binding.editLayout.setOnClickListener(this::onDeleteClick);
        adapter.setOnItemClickListener(this::onItemClick);

        // The empty-state buttons lead to main tab 0 and to watch history.
        binding.loadingLayout.emptyGotoClickListener = this::onHomeTabClick;
        binding.loadingLayout.emptyGoto2ClickListener = this::onWatchHistoryClick;


        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh asks for page 1 again, and showCollectList replaces the whole
                // list because pageNum is 1.
                pageRequest.pageNum = 1;
                presenter.loadCollects(false,pageRequest);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more asks for the next page. For example, after pages 1 and 2 pageNum
                // becomes 3, and showCollectList appends that page's items.
                pageRequest.pageNum = pageRequest.pageNum+1;
                presenter.loadCollects(false,pageRequest);
            }
        });

        subscription = EventBus.getInstance().subscribe(new EventBus.EventListener() {
            @Override
            public void onEvent(EventMessage message) {
                // Progress update from the episode list. The first item with the same movieId
                // takes the new episodeId and sequence, and only that cell is redrawn.
                if ("like_or_history_refresh_from_episode_list".equals(message.getTag())){
                    HomeChosenVideoResponse.EpisodeBaseResponseListDTO episodeBaseResponseListDTO = (HomeChosenVideoResponse.EpisodeBaseResponseListDTO) message.getData();
                    if (null==episodeBaseResponseListDTO){
                        return;
                    }
                    for (int i =0;i<adapter.getItems().size();i++){
                        if (episodeBaseResponseListDTO.movieId.equals(adapter.getItems().get(i).movieId)){
                            adapter.getItems().get(i).episodeId = episodeBaseResponseListDTO.episodeId;
                            adapter.getItems().get(i).sequence = episodeBaseResponseListDTO.sequence;
                            adapter.notifyItemChanged(i);
                            return;
                        }
                    }
                }else if ("update_like_status_to_unlike".equals(message.getTag())) {
                    // The payload has the same request type that submitCollect posts.
                    CollectSkitsRequest result = (CollectSkitsRequest) message.getData();


                    // Events this fragment posted itself carry its simple class name in from. They
                    // are skipped because submitCollect already reloads page 1.
                    if (!HomeCollectFragment.class.getSimpleName().equals(result.from)) {
                        // For each removed id, only the first matching item is removed, and the
                        // grid is fully redrawn after the last id. For example, ids [a, b] remove
                        // at most one a and one b.
                        for (int i = 0; i < result.movieIds.size(); i++) {
                            for (int j = 0; j < adapter.getItems().size(); j++) {
                                if (null == adapter.getItems().get(j)) {
                                    return;
                                }

                                if (adapter.getItems().get(j).movieId.equals(result.movieIds.get(i))) {
                                    adapter.removeAt(j);
                                    break;
                                }
                            }
                            if (i == result.movieIds.size() - 1) {
                                adapter.notifyDataSetChanged();
                            }
                        }

                    }
                } else if ("update_like_status_to_like".equals(message.getTag())
                        || "login_or_logout_success".equals(message.getTag())
                ) {
                    // Liking something elsewhere, or a login change, reloads the list from page 1.
                    pageRequest.pageNum = 1;
                    presenter.loadCollects(false,pageRequest);
                }

            }
        });
    }
    @Override
    public void initViews(View view) {
        // Sets up the header: the back icon is hidden, the page title and edit text are shown, and
        // the title text is 18.
        titleView = view.findViewById(R.id.title);
        TextView pageTitle = view.findViewById(R.id.page_title);
        editButton = view.findViewById(R.id.tv_edit);

        editIcon = view.findViewById(R.id.iv_edit);

        ImageView iv_back = view.findViewById(R.id.back_icon);
        editEntry = view.findViewById(R.id.edit_entry);

        iv_back.setVisibility(View.GONE);
        pageTitle.setVisibility(View.VISIBLE);
        editButton.setVisibility(View.VISIBLE);

        pageTitle.setText("我的收藏");
        editButton.setText("编辑");
        editIcon.setImageResource(R.drawable.icon_delete);
        titleView.setTextSize(18);



        // Built once here, so refreshSpecialItem removes and re-adds this same instance.
        historySpecialItem = new CollectListResponse.ResponselistDTO();
        historySpecialItem.movieId = "special";
    }

    @Override
    public void loadData() {
        // The first argument is the negation of firstResumeDone from the base class. It stays true
        // until that flag is set.
        presenter.loadCollects(!firstResumeDone,pageRequest);
    }

    @Override
    public void showLoading() {
        // Showing the loading state is handed to CollectHelper with this fragment.
        CollectHelper.showLoading(this);
    }

    @Override
    public void hideLoading() {
        // Both indicators are finished because either a refresh or a load-more may be running.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // A failed load-more steps the page back, so the next one asks for the same page again.
        if (pageRequest.pageNum > 1) {
            pageRequest.pageNum = pageRequest.pageNum-1;
        }
    }

    @Override
    public void submitCollect(CollectSkitsRequest request) {
        // Called with a removal request. The posted event carries this class's simple name, so
        // this fragment's own bus listener skips it. The method then leaves edit mode and reloads
        // page 1.
        ToastUtils.show("删除成功");
        deleteRequest.from = HomeCollectFragment.class.getSimpleName();
        EventBus.getInstance().post(new EventMessage("update_like_status_to_unlike", deleteRequest));
        binding.editLayout.setVisibility(View.GONE);
        adapter.editMode = false;
        editIcon.setVisibility(View.VISIBLE);
        editButton.setText("编辑");
        pageRequest.pageNum = 1;
        presenter.loadCollects(true,pageRequest);
    }

    /**
     *
     * 收藏点击按钮
     */
    @SensorsDataInstrumented
    private void onEditClick(View it){
        // Editing is refused when the list is empty. The click is still tracked before returning.
        if (adapter.getItems().isEmpty()) {
            ToastUtils.showMessage("暂无数据，无法编辑");
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
            return;
        }
        // Leaving edit mode clears the pending ids and unchecks every item, so entering edit mode
        // again starts with nothing selected.
        if (adapter.editMode) {
            editButton.setText("编辑");
            editIcon.setVisibility(View.VISIBLE);
            adapter.editMode = false;
            binding.editLayout.setVisibility(View.GONE);

            deleteRequest.movieIds.clear();

            for (int i = 0; i < adapter.getItems().size(); i++) {
                 adapter.getItems().get(i).isChecked = false;
            }
        }  else {
            editIcon.setVisibility(View.GONE);
            editButton.setText("完成");
            binding.editLayout.setVisibility(View.VISIBLE);
            adapter.editMode = true;
        }
        // A full redraw lets every cell pick up the new editMode and checked states.
        adapter.notifyDataSetChanged();
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }


    /**
     *
     * 收藏删除
     */
    @SensorsDataInstrumented
    private void onDeleteClick(View it){
        // The ids are gathered again from the checked items on each click, so ids from an earlier
        // attempt do not stay in the request.
        deleteRequest.movieIds.clear();
        for (int i = 0; i < adapter.getItems().size(); i++) {
            CollectListResponse.ResponselistDTO movie = adapter.getItems().get(i);
            if (movie.isChecked) {
                deleteRequest.movieIds.add(movie.movieId);
            }
        }
        // If nothing is checked, only a toast is shown; no dialog opens and no request is sent.
        if (deleteRequest.movieIds.isEmpty()) {
            ToastUtils.showMessage("请选择取消收藏的剧集");
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
            return;
        }

        // The removal itself is sent only from the listener's onConfirm.
        DialogHelper.showConfirmDialog(new DeleteConfirmListener(this),"确认是否取消收藏","取消收藏后可能找不到本剧哦～","再想想","取消收藏");
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    /**
     * 取消收藏
     */
    public class DeleteConfirmListener extends DialogHelper.DialogActionListener {
        /**
         * Fragment whose presenter and deleteRequest onConfirm uses.
         */
        private final HomeCollectFragment fragment;

        public DeleteConfirmListener(HomeCollectFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onConfirm() {
            // The deletion is sent from onConfirm with the same deleteRequest object that
            // submitCollect later posts.
            fragment.presenter.cancelCollect(true,fragment.deleteRequest);
        }
    }

    private void onItemClick(BaseQuickAdapter baseQuickAdapter,View it,int pos){
        // The marker row opens watch history. Any other item opens its episode list at the stored
        // episodeId.
        if("special".equals(adapter.getItem(pos).movieId)){
            //历史记录
            startActivity(new Intent(getHostActivity(), WatchHistoryActivity.class));
        }else{
            EpisodeListActivity.open(getHostActivity(),adapter.getItem(pos).movieId,adapter.getItem(pos).episodeId,false);
        }

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showCollectList(CollectListResponse collectListResponse) {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();

        // Empty or null page. On page 1 the list is replaced, the edit entry is hidden and the
        // empty state is shown; on later pages the current items stay. In both cases no more pages
        // are offered.
        if (collectListResponse.responselist == null || collectListResponse.responselist.isEmpty()) {//真的空了
            if (pageRequest.pageNum==1){
                editEntry.setVisibility(View.INVISIBLE);
                binding.loadingLayout.showEmpty();
                adapter.submitList(collectListResponse.responselist);
            }
            binding.refreshLayout.setNoMoreData(true);
        } else {
            editEntry.setVisibility(View.VISIBLE);

            // Page 1 replaces the list; later pages are appended.
            if (pageRequest.pageNum ==1){
                adapter.submitList(collectListResponse.responselist);
            }else{
                adapter.addAll(collectListResponse.responselist);
            }
            binding.loadingLayout.showContent();
            // A full page is taken to be 15 items. For example, 15 keeps load-more on and 14 ends
            // it.
            binding.refreshLayout.setNoMoreData(collectListResponse.responselist.size()>= 15?false:true);
            // Moves the history marker back to the end, after the new items.
            refreshSpecialItem();
        }


        // The total comes from sum in the response, not from the adapter size, which also counts
        // the marker.
        titleView.setText("共" + collectListResponse.sum +"部");
    }

    @Override
    public void showEmptyCollect() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // The error screen with retry is shown only when nothing is listed. A failed refresh or
        // page load keeps the current items, and a failed page load steps the page back.
        if (pageRequest.pageNum > 1) {
            pageRequest.pageNum = pageRequest.pageNum-1;
        }
        if (adapter.getItems().isEmpty()) {
            binding.loadingLayout.showError();
            // Retry reuses the current pageRequest, with true as the first argument.
            binding.loadingLayout.setRetryClickListener(this::onEmptyRetryClick);
        }
    }

    /**
     * Casts the host to MainActivity and switches it to tab index 0.
     */
    @SensorsDataInstrumented
    private void onHomeTabClick(View it){
        ((MainActivity) getHostActivity()).selectTab(0);
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    @SensorsDataInstrumented
    private void onWatchHistoryClick(View it){
        startActivity(new Intent(getHostActivity(), WatchHistoryActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }
    @SensorsDataInstrumented
    private void onEmptyRetryClick(View it){
        presenter.loadCollects(true,pageRequest);
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void refreshSpecialItem() {
        // Removing the marker before adding it keeps a single marker at the end. For example, [a,
        // special, b] becomes [a, b, special].
        if (adapter.getItems().contains(historySpecialItem)) {
            adapter.getItems().remove(historySpecialItem);
        }
        adapter.getItems().add(historySpecialItem);
        adapter.notifyDataSetChanged();
    }

    public static Fragment newInstance() {
        return new HomeCollectFragment();
    }

}
