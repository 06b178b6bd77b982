/*
 * Shows a looping banner of theatre movies and lets the user open or collect each one. bindData
 * copies the given list into movies, builds a new adapter on it, and wires the banner's indicator,
 * page tracking, activity lifecycle and page click. A page click opens the episode list for that
 * movie. In the adapter, a tap on an item's layout calls onCollectClick, which sends a cancel or a
 * collect request bound to the hosting activity's lifecycle and, on success, shows a toast and
 * posts an event carrying the request.
 */
package com.rensatia.skits.ui.view;

import app.rx.LifecycleTransformers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import bus.EventBus;
import bus.EventMessage;

import common.ImageLoader;
import common.IntroTextBinder;

import com.zenlenix.model.ResEntity;
import com.zenlenix.model.UserModel;
import com.zenlenix.mvp.BaseActivity;
import com.rensatia.skits.R;
import com.rensatia.skits.databinding.AdapterBannerBinding;
import com.rensatia.skits.databinding.ViewTheaterBannerBinding;
import com.rensatia.skits.model.request.CollectSkitsRequest;
import com.rensatia.skits.model.response.TheaterMovieListResponse;
import com.rensatia.skits.ui.activity.EpisodeListActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import app.network.api.ApiClient;
import app.network.api.ResponseCallback;

import toast.ToastUtils;

import format.EpisodeStatusFormatter;

@SuppressLint("NotifyDataSetChanged")
public class TheaterBannerView extends LinearLayout {

    /**
     * Replaced by a new instance on every bindData call.
     */
    public MyBannerAdapter adapter;
    public final ViewTheaterBannerBinding binding;
    /**
     * Backing list handed to the adapter; bindData clears and refills it in place.
     */
    public final List<TheaterMovieListResponse.ColumnTwoListDTO.ListDTO> movies = new ArrayList<>();

    /**
     * Index of the page that onPageSelected reported last.
     */
    public int currentPosition;

    public TheaterBannerView(Context context) {
        this(context, null);
    }

    public TheaterBannerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TheaterBannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public TheaterBannerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // attachToRoot is true, so the inflated banner layout becomes a child of this
        // LinearLayout.
        binding = ViewTheaterBannerBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * The context must be a BaseActivity, because it is cast for the banner lifecycle observer; a
     * null argument or a null list returns early and leaves the current content as it is.
     */
    public void bindData(TheaterMovieListResponse.ColumnTwoListDTO viewData, Context context) {
        if (viewData == null || viewData.list == null) {
            return;
        }
        movies.clear();
        movies.addAll(viewData.list);

        adapter = new MyBannerAdapter(movies);
        binding.bannerView.setIndicator(binding.indicatorView, false);
        // Each call registers one more page listener on the same banner.
        binding.bannerView.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The lambda captures viewData, so clicks index the list given to this call.
        binding.bannerView.setAdapter(adapter)
                .addBannerLifecycleObserver((BaseActivity) context)
                .setOnBannerListener((data, position) -> onBannerClick(viewData, data, position));
    }

    /**
     * position indexes viewData.list, which after bindData holds the same items as movies; the
     * final false is passed unchanged to EpisodeListActivity.open.
     */
    private void onBannerClick(TheaterMovieListResponse.ColumnTwoListDTO viewData, Object data, int position) {
        Log.d("http-===", viewData.list.get(position).nowEpisodeId + "");
        EpisodeListActivity.open(binding.bannerView.getContext(), viewData.list.get(position).movieId,
                viewData.list.get(position).nowEpisodeId, false);
    }

    public final void onCollectClick(TheaterMovieListResponse.ColumnTwoListDTO.ListDTO viewData, View view) {
        // Only 1 counts as collected; any other value sends a collect request. enjoyStatus itself
        // is never changed here. Each tap gets its own request, so its success event names the
        // movie tapped even after a quick second tap.
        if (viewData.enjoyStatus == 1) {
            CollectSkitsRequest cancelRequest = new CollectSkitsRequest();
            // The cancel request carries only movieIds and no userId or movieId.
            cancelRequest.movieIds.add(viewData.movieId);

            // The view's context must be an RxAppCompatActivity; the request is bound to that
            // activity's lifecycle.
            ApiClient.getInstance().getApiService().cancelEnjoy(cancelRequest)
                    .compose(LifecycleTransformers.bindToLifecycle((RxAppCompatActivity) view.getContext()))
                    .subscribe(new ResponseCallback<Boolean>() {
                        @Override
                        public void onFailure(String code, String message, String rawBody) {
                            // A failure is only passed on to the base callback, with no toast or
                            // event from here.
                            super.onFailure(code, message, rawBody);
                        }

                        @Override
                        public void onSuccess(ResEntity<Boolean> entity) {
                            ToastUtils.show("已取消收藏");
                            // The request itself is the event payload, so listeners read the movie
                            // id from movieIds.
                            EventBus.getInstance().post(new EventMessage("update_like_status_to_unlike", cancelRequest));
                        }
                    });
        } else {
            CollectSkitsRequest collectRequest = new CollectSkitsRequest();
            collectRequest.movieId = viewData.movieId;
            // movieIds holds the same single id as movieId.
            collectRequest.movieIds.add(collectRequest.movieId);
            collectRequest.userId = UserModel.getInstance().getUserid();

            ApiClient.getInstance().getApiService().enjoy(collectRequest)
                    .compose(LifecycleTransformers.bindToLifecycle((RxAppCompatActivity) view.getContext()))
                    .subscribe(new ResponseCallback<Boolean>() {
                        @Override
                        public void onFailure(String code, String message, String rawBody) {
                            super.onFailure(code, message, rawBody);
                        }

                        @Override
                        public void onSuccess(ResEntity<Boolean> entity) {
                            ToastUtils.show("收藏成功～可在底部菜单「收藏」中查看");
                            EventBus.getInstance().post(new EventMessage("update_like_status_to_like", collectRequest));
                        }
                    });
        }
    }

    public static class MyBannerViewHolder extends RecyclerView.ViewHolder {
        public AdapterBannerBinding binding;

        public MyBannerViewHolder(@NonNull AdapterBannerBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    public class MyBannerAdapter extends BannerAdapter<TheaterMovieListResponse.ColumnTwoListDTO.ListDTO, MyBannerViewHolder> {

        public MyBannerAdapter(List<TheaterMovieListResponse.ColumnTwoListDTO.ListDTO> datas) {
            super(datas);
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onBindView(MyBannerViewHolder viewHolder, TheaterMovieListResponse.ColumnTwoListDTO.ListDTO viewData, int position, int size) {

            // This tests for 0 while onCollectClick tests for 1, so any nonzero value shows the
            // selected icon.
            if (viewData.enjoyStatus == 0) {
                viewHolder.binding.iconView.setImageResource(R.drawable.icon_like);
            } else {
                viewHolder.binding.iconView.setImageResource(R.drawable.icon_like_sel_round);
            }
            viewHolder.binding.name.setText(viewData.movieName);
            viewHolder.binding.descText.setText(viewData.introduction);
            //样式调整
            IntroTextBinder.bind(viewData.introduction, viewHolder.binding.descText);
            viewHolder.binding.collectNum.setText(viewData.categoryName);
            // The status text is built from status together with totalEpisodeNum.
            EpisodeStatusFormatter.setStatusText(viewData.status, viewData.totalEpisodeNum, viewHolder.binding.state);
            viewHolder.binding.seeNow.setText(viewData.enjoyCount + "人已收藏");
            ImageLoader.getInstance().loadImage(viewHolder.itemView.getContext(), viewData.coverUrl, viewHolder.binding.coverImage);

            //收藏 or 取消收藏
            viewHolder.binding.itemLayout.setOnClickListener(v -> {
                onCollectClick(viewData, v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        @Override
        public MyBannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches the item view itself.
            return new MyBannerViewHolder(AdapterBannerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }
}
