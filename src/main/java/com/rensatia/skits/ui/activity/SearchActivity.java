/*
 * Runs the search screen. A typed keyword, the keyboard search action or a tapped history label
 * goes through search, which records the keyword in the saved history and asks the presenter for
 * page one. Results come back through showSearchResults or showEmpty, which fill or extend the
 * adapter and switch the loading and no-more-data states. Scrolling past the end raises pageNum
 * and requests the next page with the same request object. A collect tap records currentPosition
 * and sends a collect or cancel-collect request; setRefreshing and submitCollect then update that
 * row and post the change on the EventBus.
 */
package com.rensatia.skits.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.rensatia.skits.R;
import com.rensatia.skits.databinding.ActivitySearchBinding;
import com.rensatia.skits.model.request.CollectSkitsRequest;
import com.rensatia.skits.model.request.SearchRequest;
import com.rensatia.skits.model.response.SearchListResponse;
import com.rensatia.skits.ui.adapter.SearchAdapter;
import com.zenlenix.model.UserModel;
import com.zenlenix.mvp.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dialog.DialogHelper;
import app.member.SearchPresenter;
import app.mvp.view.SearchView;
import bus.EventBus;
import bus.EventMessage;
import prefs.PreferenceStore;
import toast.ToastUtils;
import util.StatusBarUtils;

/**
 * Search by keyword (paged, 15 a page), past keywords as labels, collect from a row.
 */
public class SearchActivity extends BaseActivity<SearchPresenter, ActivitySearchBinding> implements SearchView {
    // The past keywords, newest first, one per line.
    public static final String HISTORY_KEY = "search_history";

    /**
     * Created in initData; showSearchResults and the collect handlers use it, so they must not run
     * before initData.
     */
    public SearchAdapter adapter;
    /**
     * Reused across searches: search resets keyword and pageNum, and load-more only increments
     * pageNum, so each later page keeps the current keyword.
     */
    public final SearchRequest searchRequest = new SearchRequest();
    public final CollectSkitsRequest collectRequest = new CollectSkitsRequest();
    public final CollectSkitsRequest cancelCollectRequest = new CollectSkitsRequest();
    public final List<String> historyList = new ArrayList<>();
    /**
     * Row of the last collect tap; the answer handlers update whatever row this names at the time
     * they run.
     */
    public int currentPosition;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    public ActivitySearchBinding createBinding() {
        return ActivitySearchBinding.inflate(getLayoutInflater());
    }

    @Override
    public String getHeaderTitle() {
        return "搜索";
    }

    @Override
    public void initViews(View rootView) {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), 0);
    }

    @Override
    public void initData() {
        adapter = new SearchAdapter();
        binding.rv.setAdapter(adapter);
        // Opens the episode list at the last-read episode when one is recorded, else at the item's
        // episodeId.
        adapter.setOnItemClickListener((a, view, position) -> {
            SearchListResponse.Response item = adapter.getItem(position);
            EpisodeListActivity.open(getContext(), item.movieId,
                    TextUtils.isEmpty(item.lastReadEpisodeId) ? item.episodeId : item.lastReadEpisodeId, false);
        });
        adapter.addOnItemChildClickListener(R.id.collect, (a, view, position) -> onCollectClick(position));
        // Trimming means a keyword of spaces alone counts as empty, and search refuses it.
        binding.searchTextView.setOnClickListener(v -> search(binding.searchEditText.getText().toString().trim()));
        binding.searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(binding.searchEditText.getText().toString().trim());
                return true;
            }
            return false;
        });
        binding.tagView.setOnLabelClickListener((label, data, position) -> {
            // The label's data is cast to String; the box is filled first so it shows the keyword
            // being searched.
            binding.searchEditText.setText((String) data);
            search((String) data);
        });
        binding.clearIv.setOnClickListener(v -> showClearHistoryDialog());
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // pageNum is raised before the request, so showSearchResults sees page 2 or above and
            // appends instead of replacing.
            searchRequest.pageNum++;
            presenter.searchSkits(false, searchRequest);
        });
        // History is one string joined by line breaks; splitting rebuilds the list in saved order,
        // newest first, and a missing or empty value yields no labels.
        String saved = PreferenceStore.getInstance().getString(HISTORY_KEY, "");
        if (!TextUtils.isEmpty(saved)) {
            historyList.addAll(Arrays.asList(saved.split("\n")));
        }
        binding.tagView.setLabels(historyList);
    }

    public final void search(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.show("请输入搜索内容");
            return;
        }
        // Removing first keeps each keyword once: searching b with history [a, b, c] gives [b, a,
        // c].
        historyList.remove(keyword);
        historyList.add(0, keyword);
        PreferenceStore.getInstance().putString(HISTORY_KEY, TextUtils.join("\n", historyList));
        binding.tagView.setLabels(historyList);
        searchRequest.keyword = keyword;
        // A new search starts at page 1, so its results replace the list.
        searchRequest.pageNum = 1;
        presenter.searchSkits(true, searchRequest);
    }

    private void showClearHistoryDialog() {
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_clear_history) {
            @Override
            public void onBind(CustomDialog dialog, View view) {
                view.findViewById(R.id.cancel).setOnClickListener(v -> dialog.dismiss());
                view.findViewById(R.id.confirm).setOnClickListener(v -> {
                    dialog.dismiss();
                    // The list, the saved string and the labels are cleared together so the three
                    // stay in step.
                    historyList.clear();
                    PreferenceStore.getInstance().putString(HISTORY_KEY, "");
                    binding.tagView.setLabels(historyList);
                });
            }
        });
    }

    // Collecting is sent at once; uncollecting asks first.
    private void onCollectClick(int position) {
        currentPosition = position;
        SearchListResponse.Response item = adapter.getItem(position);
        // A row counts as collected if either the collected flag or enjoyStatus 1 is set; the
        // answer handlers write both together.
        if (item.collected || item.enjoyStatus == 1) {
            DialogHelper.showConfirmDialog(new DialogHelper.DialogActionListener() {
                @Override
                public void onConfirm() {
                    cancelCollectRequest.movieId = item.movieId;
                    // The request object is shared, so movieIds is cleared before adding; without
                    // that, ids from earlier taps would be sent again.
                    cancelCollectRequest.movieIds.clear();
                    cancelCollectRequest.movieIds.add(item.movieId);
                    presenter.cancelCollect(false, cancelCollectRequest);
                }
            }, "确认是否取消收藏", "取消收藏后可能找不到本剧哦～", "再想想", "取消收藏");
        } else {
            collectRequest.movieId = item.movieId;
            collectRequest.episodeId = item.episodeId;
            collectRequest.userId = UserModel.getInstance().getUserid();
            collectRequest.movieIds.clear();
            collectRequest.movieIds.add(item.movieId);
            presenter.collectSkit(false, collectRequest);
        }
    }

    @Override
    public void showSearchResults(SearchListResponse response) {
        binding.refreshLayout.finishLoadMore();
        binding.searchLayout.setVisibility(View.GONE);
        // A null or empty list on page 1 clears the rows and shows the empty state; on a later
        // page it only stops further loading and keeps the shown rows.
        if (response.movies == null || response.movies.isEmpty()) {
            if (searchRequest.pageNum == 1) {
                adapter.submitList(null);
                binding.loadingLayout.showEmpty();
            }
            binding.refreshLayout.setNoMoreData(true);
            return;
        }
        if (searchRequest.pageNum == 1) {
            adapter.submitList(response.movies);
        } else {
            adapter.addAll(response.movies);
        }
        binding.loadingLayout.showContent();
        // Fewer than a full page of 15 ends paging.
        binding.refreshLayout.setNoMoreData(response.movies.size() < searchRequest.pageSize);
    }

    @Override
    public void showEmpty() {
        binding.refreshLayout.finishLoadMore();
        if (searchRequest.pageNum == 1) {
            binding.searchLayout.setVisibility(View.GONE);
            binding.loadingLayout.showEmpty();
        }
    }

    // The collect (enjoy) answer.
    @Override
    public void setRefreshing(boolean refreshing) {
        // Sets both flags on the row at currentPosition so the check in onCollectClick treats it
        // as collected next time.
        adapter.getItem(currentPosition).collected = true;
        adapter.getItem(currentPosition).enjoyStatus = 1;
        adapter.notifyItemChanged(currentPosition);
        ToastUtils.show("收藏成功");
        collectRequest.from = SearchActivity.class.getSimpleName();
        EventBus.getInstance().post(new EventMessage("update_like_status_to_like", collectRequest));
    }

    // The uncollect (cancelEnjoy) answer.
    @Override
    public void submitCollect(CollectSkitsRequest request) {
        // Reverses setRefreshing: both flags are cleared and the row redrawn; the event carries
        // the request passed in here, not collectRequest.
        adapter.getItem(currentPosition).collected = false;
        adapter.getItem(currentPosition).enjoyStatus = 0;
        adapter.notifyItemChanged(currentPosition);
        ToastUtils.show("已取消收藏");
        request.from = SearchActivity.class.getSimpleName();
        EventBus.getInstance().post(new EventMessage("update_like_status_to_unlike", request));
    }

    @Override
    public void showLoading() {
    }
}
