/*
 * Shows one tab of theater columns as a paged, pull-to-refresh list, loaded by a presenter that
 * calls back into the TheaterView methods. One shared request object carries the tab id and the
 * current page. Refresh, load-more, retry and bus events all set its pageNum before asking the
 * presenter to load, and showMovies reads the same pageNum to choose between replacing and
 * appending rows. The adapter made in initData is used by every callback, so it has to exist
 * before any load returns. Bus events patch episode and like state in place on the last loaded
 * columns, and onDestroyView releases the ads and the bus subscription.
 */
package com.rensatia.skits.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.member.TheaterPresenter;
import app.mvp.view.TheaterView;

import bus.EventBus;
import bus.EventMessage;

import com.zenlenix.mvp.BaseFragment;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.rensatia.skits.R;
import com.rensatia.skits.databinding.FragmentTheaterChilidRvBinding;
import com.rensatia.skits.model.request.CollectSkitsRequest;
import com.rensatia.skits.model.request.TheaterMovieListRequest;
import com.rensatia.skits.model.response.HomeChosenVideoResponse;
import com.rensatia.skits.model.response.TheaterMovieListResponse;
import com.rensatia.skits.ui.adapter.TheaterChildAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.disposables.Disposable;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressLint("NotifyDataSetChanged")
public class TheaterChildFragment extends BaseFragment<TheaterPresenter, FragmentTheaterChilidRvBinding> implements TheaterView {

    public TheaterChildAdapter adapter;
    /**
     * Tab id read from the arguments on first show and copied into request.levelOneId.
     */
    public String tabIndex;
    public Disposable disposable;
    /**
     * Type of the first column of the latest non-empty page.
     */
    public int listType;

    /**
     * Holds the columns of the most recent non-empty page only, not the whole list; the event
     * handlers search just these.
     */
    public List<TheaterMovieListResponse.ColumnTwoListDTO> columnTwoList = new ArrayList<>();
    /**
     * Items of the last column on that page with type 2 and style 5; it keeps its old value if no
     * such column exists.
     */
    public List<TheaterMovieListResponse.ColumnTwoListDTO.ListDTO> movieList = new ArrayList<>();

    /**
     * Paging state shared by every load path; pageNum starts at 1.
     */
    public final TheaterMovieListRequest request = new TheaterMovieListRequest();

    /**
     * The ads held here are destroyed, and both lists set to null, in onDestroyView.
     */
    public List<TTFeedAd> feedAds = new ArrayList<>();
    public List<TTFeedAd> pendingFeedAds = new ArrayList<>();

    /**
     * The "index" key must match the one read in onFirstVisible.
     */
    public static Fragment newInstance(String index) {
        Fragment fragment = new TheaterChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public TheaterPresenter createPresenter() {
        return new TheaterPresenter();
    }

    @Override
    public FragmentTheaterChilidRvBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // The container argument is ignored and the fragment's own inflater is used.
        return FragmentTheaterChilidRvBinding.inflate(getLayoutInflater());
    }

    public final void initAdapter() {
        adapter = new TheaterChildAdapter();
        binding.rvContent.setAdapter(adapter);
        // The shuffle button reorders that column's items in place and redraws only that row.
        adapter.addOnItemChildClickListener(R.id.clShuffle, (adapter, view, position) -> {
            Collections.shuffle(this.adapter.getItem(position).list);
            this.adapter.notifyItemChanged(position);
        });
    }

    @Override
    public void showLoading() {
        binding.srContent.finishRefresh(); // 停止下拉刷新
        binding.srContent.finishLoadMore(); // 停止上拉加载
        // A failed load-more steps pageNum back, so the next one asks for the same page again.
        if (request.pageNum > 1) {
            request.pageNum--;
        }
        // The error page appears only when nothing is shown yet; otherwise the existing rows stay
        // visible.
        if (adapter.getItemCount() == 0) {
            binding.loadLayout.showError();
            binding.loadLayout.setRetryClickListener(this::onRetryClick);
        }
    }

    @SensorsDataInstrumented
    private void onRetryClick(View v) {
        // Retry sends the same request again, with the page number as it now stands.
        presenter.loadTheaterMovies(true, request);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void hideLoading() {
        binding.srContent.finishRefresh(); // 停止下拉刷新
        binding.srContent.finishLoadMore(); // 停止上拉加载
        // A failed load-more steps pageNum back, so the next one asks for the same page again.
        if (request.pageNum > 1) {
            request.pageNum--;
        }
    }

    @Override
    public void showMovies(TheaterMovieListResponse theaterMovieListResponse) {
        binding.srContent.finishRefresh(); // 停止下拉刷新
        binding.srContent.finishLoadMore(); // 停止上拉加载
        // A page is a list of columns; page 1 replaces the adapter's rows and later pages append
        // to them.
        List<TheaterMovieListResponse.ColumnTwoListDTO> list = theaterMovieListResponse.columnTwoList;

        if (list != null && !list.isEmpty()) {
            // 适配器展示数据
            if (request.pageNum == 1) {
                adapter.submitList(theaterMovieListResponse.columnTwoList);
            } else {
                adapter.addAll(theaterMovieListResponse.columnTwoList);
            }
            binding.loadLayout.showContent();
            // Worked case: a page of 12 columns turns load-more off, while exactly 15 leaves it
            // on, so the next request may come back empty.
            binding.srContent.setNoMoreData(theaterMovieListResponse.columnTwoList.size() < 15); // 返回的数据小于一页则不能再加载更多
            listType = theaterMovieListResponse.columnTwoList.get(0).type;
            // This replaces rather than merges, so after page 2 loads the event handlers no longer
            // see page 1's columns.
            columnTwoList = theaterMovieListResponse.columnTwoList;

            // Later matches overwrite earlier ones, so the last type 2, style 5 column wins.
            for (int i=0; i<columnTwoList.size(); i++) {
                if (columnTwoList.get(i).type == 2 && columnTwoList.get(i).style == 5) {
                    movieList = columnTwoList.get(i).list;
                }
            }

            adapter.notifyDataSetChanged();

        } else {
            // 数据为空时显示数据为空页面
            if (request.pageNum == 1) {
                // An empty later page keeps the shown rows and only turns load-more off.
                binding.loadLayout.showEmpty();
            }

            // 数据为空，禁止上拉加载
            binding.srContent.setNoMoreData(true);
        }
    }

    @Override
    public void initData() {
        initAdapter();

        // 监听下拉刷新&上拉加载
        binding.srContent.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-down restarts at page 1, so showMovies replaces the rows instead of
                // appending.
                request.pageNum = 1;
                presenter.loadTheaterMovies(false, request);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request; the loading callbacks step it back down
                // afterwards.
                request.pageNum++;
                presenter.loadTheaterMovies(false, request);
            }
        });

        // 注册eventBus
        disposable = EventBus.getInstance().subscribe(this::handleEvent);
    }

    /**
     * Matches on tag strings: the refresh and login tags reload page 1, and the others patch
     * matching movies in columnTwoList and redraw. Each tag's payload is cast to a fixed type, so
     * data of another type throws ClassCastException.
     */
    private void handleEvent(EventMessage event) {
        if ("theater_refresh_from_watch_history".equals(event.getTag())) {
            request.pageNum = 1;
            presenter.loadTheaterMovies(false, request);
        } else if ("theater_refresh_from_episode_list".equals(event.getTag())) {
            HomeChosenVideoResponse.EpisodeBaseResponseListDTO episode = (HomeChosenVideoResponse.EpisodeBaseResponseListDTO) event.getData();
            if (columnTwoList != null && !columnTwoList.isEmpty()) {
                for (int i = 0; i < columnTwoList.size(); i++) {
                    if (columnTwoList.get(i).list != null && !columnTwoList.get(i).list.isEmpty()) {
                        for (int j = 0; j < columnTwoList.get(i).list.size(); j++) {
                            // A null item ends the whole handler, so later columns are not
                            // searched. The break below stops only this column's scan, so the same
                            // movie in other columns is updated too.
                            if (columnTwoList.get(i).list.get(j) == null) return;
                            if (episode.movieId.equals(columnTwoList.get(i).list.get(j).movieId)) {
                                columnTwoList.get(i).list.get(j).nowEpisodeId = episode.episodeId;
                                adapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                }
            }
        } else if ("update_like_status_to_like".equals(event.getTag())) {
            CollectSkitsRequest request = (CollectSkitsRequest) event.getData();

            if (columnTwoList != null && !columnTwoList.isEmpty()) {
                for (int i = 0; i < columnTwoList.size(); i++) {
                    if (columnTwoList.get(i).list != null && !columnTwoList.get(i).list.isEmpty()) {
                        for (int j = 0; j < columnTwoList.get(i).list.size(); j++) {
                            if (columnTwoList.get(i).list.get(j) == null) return;
                            if (request.movieId.equals(columnTwoList.get(i).list.get(j).movieId)) {
                                columnTwoList.get(i).list.get(j).enjoyStatus = 1;
                                // enjoyCount rises by one per event without checking the prior
                                // status, so 10 becomes 11.
                                columnTwoList.get(i).list.get(j).enjoyCount++;
                                adapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                }
            }

        } else if ("update_like_status_to_unlike".equals(event.getTag())) {
            CollectSkitsRequest request = (CollectSkitsRequest) event.getData();
            // The unlike payload carries a list, movieIds, instead of a single movieId; an empty
            // list does nothing.
            if (request.movieIds.isEmpty()) return;

            for (int i=0; i<request.movieIds.size(); i++) {
                if (columnTwoList != null && !columnTwoList.isEmpty()) {
                    for (int j = 0; j < columnTwoList.size(); j++) {
                        if (columnTwoList.get(j).list != null && !columnTwoList.get(j).list.isEmpty()) {
                            for (int k = 0; k < columnTwoList.get(j).list.size(); k++) {
                                if (columnTwoList.get(j).list.get(k) == null) return;
                                if (request.movieIds.get(i).equals(columnTwoList.get(j).list.get(k).movieId)) {
                                    columnTwoList.get(j).list.get(k).enjoyStatus = 0;
                                    // The count drops by one for each matching occurrence, so 3
                                    // becomes 2, with no lower bound.
                                    columnTwoList.get(j).list.get(k).enjoyCount--;
                                    adapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                        }
                    }
                }
            }

        } else if ("login_or_logout_success".equals(event.getTag())) {
            // A login or logout reloads the tab from page 1.
            request.pageNum = 1;
            presenter.loadTheaterMovies(false, request);
        }
    }

    @Override
    public void onFirstVisible() {
        // Reads the key written by newInstance; levelOneId selects this tab's data.
        tabIndex = getArguments().getString("index");
        request.levelOneId = tabIndex;
        presenter.loadTheaterMovies(true, request);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // These null checks matter because the lists are set to null below, so a second call skips
        // the loops.
        if (feedAds != null) {
            for (TTFeedAd ttFeedAd : feedAds) {
                ttFeedAd.destroy();
            }
        }
        if (pendingFeedAds != null) {
            for (TTFeedAd ttFeedAd : pendingFeedAds) {
                ttFeedAd.destroy();
            }
        }
        feedAds = null;
        pendingFeedAds = null;
        // Stops bus events from reaching a destroyed view.
        if (disposable != null) disposable.dispose();
    }

}
