/*
 * Shows a titled list of a theater column whose rows are either movies or feed ads, and lets the
 * user collect or un-collect a movie from its row. setColumn hands the column's list to the
 * adapter and keeps the same list in movies, which the click handlers index by adapter position.
 * The follow button confirms before sending cancelEnjoy, or sends enjoy at once, then shows a
 * toast and posts the request on the event bus. MovieAdapter picks each row's layout from the
 * item's type. For ad rows, bindAd starts a render and records successful renders in renderedAds,
 * a set shared by every ad row. The hosting context is cast to RxAppCompatActivity and to
 * Activity, so the view only works inside such an activity.
 */
package com.rensatia.skits.ui.view;

import app.rx.LifecycleTransformers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bus.EventBus;
import bus.EventMessage;

import common.ImageLoader;
import common.IntroTextBinder;

import com.zenlenix.model.ResEntity;
import com.zenlenix.model.UserModel;
import com.rensatia.skits.R;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.rensatia.skits.databinding.ViewSingleBinding;
import com.rensatia.skits.model.request.CollectSkitsRequest;
import com.rensatia.skits.model.response.TheaterMovieListResponse;
import com.rensatia.skits.model.response.TheaterMovieListResponse.ColumnTwoListDTO.ListDTO;
import com.rensatia.skits.ui.activity.EpisodeListActivity;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.network.api.ApiClient;
import app.network.api.ResponseCallback;

import app.dialog.DialogHelper;

import toast.ToastUtils;

import format.EpisodeStatusFormatter;

@SuppressLint("NotifyDataSetChanged")
public class TheaterStyle5View extends LinearLayout {

    /**
     * Inflated with this view as parent and attached at once, so the title text and recycler view
     * become children of this LinearLayout.
     */
    public final ViewSingleBinding binding;
    /**
     * Created in the constructor and never replaced, so callers can reach it right after
     * construction.
     */
    public final MovieAdapter adapter;

    public TheaterStyle5View(Context context) {
        this(context, null);
    }

    public TheaterStyle5View(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TheaterStyle5View(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * The shorter constructors all end here, with null attrs and zero styles. The captured context
     * is later cast to RxAppCompatActivity when a follow request is sent.
     */
    public TheaterStyle5View(@NonNull Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        binding = ViewSingleBinding.inflate(LayoutInflater.from(context), this, true);
        adapter = new MovieAdapter();
        binding.recyclerView.setAdapter(adapter);
        //添加Item点击监听
        adapter.setOnItemClickListener(this::onItemClick);
        //添加子控件点击事件
        adapter.addOnItemChildClickListener(R.id.follow, new BaseQuickAdapter.OnItemChildClickListener<ListDTO>() {
            // position indexes movies directly, which matches the row only because setColumn gives
            // the adapter and movies the same list.
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<ListDTO, ?> adapter, @NonNull View view, int position) {
                // An enjoyStatus of 1 means the movie is already collected, so un-collecting asks
                // for confirmation first. Any other value collects at once, with no dialog.
                if (movies.get(position).enjoyStatus == 1) {

                    DialogHelper.DialogActionListener listener = new DialogHelper.DialogActionListener() {
                        @Override
                        public void onConfirm() {
                            // Each tap gets its own request, so it always carries exactly the
                            // tapped movie.
                            CollectSkitsRequest unlikeRequest = new CollectSkitsRequest();
                            // The un-collect request fills only movieIds, while the collect
                            // request below also sets movieId and userId.
                            unlikeRequest.movieIds.add(movies.get(position).movieId);
                            // bindToLifecycle ties the subscription to the hosting activity, so
                            // the callbacks below don't run after that activity is torn down.
                            ApiClient.getInstance().getApiService().cancelEnjoy(unlikeRequest)
                                    .compose(LifecycleTransformers.bindToLifecycle((RxAppCompatActivity) context))
                                    .subscribe(new ResponseCallback<Boolean>() {
                                        @Override
                                        public void onFailure(String code, String message, String rawBody) {
                                            // A failure is left entirely to the base callback.
                                            // This view shows no toast of its own and changes no
                                            // row.
                                            super.onFailure(code, message, rawBody);
                                        }

                                        @Override
                                        public void onSuccess(ResEntity<Boolean> data) {
                                            ToastUtils.show("已取消收藏");
                                            // The posted payload is this tap's own request, so a
                                            // later tap cannot change what receivers hold.
                                            EventBus.getInstance().post(new EventMessage("update_like_status_to_unlike", unlikeRequest));
                                        }
                                    });
                        }
                    };
                    // Only onConfirm is overridden, so the un-collect request is sent from that
                    // callback alone.
                    DialogHelper.showConfirmDialog(listener, "确认是否取消收藏", "取消收藏后可能找不到本剧哦～", "再想想", "取消收藏");

                } else {
                    // The single id and the id list carry the same movie, so the request holds
                    // exactly one movie.
                    CollectSkitsRequest likeRequest = new CollectSkitsRequest();
                    likeRequest.movieId = movies.get(position).movieId;
                    likeRequest.movieIds.add(movies.get(position).movieId);
                    likeRequest.userId = UserModel.getInstance().getUserid();
                    ApiClient.getInstance().getApiService().enjoy(likeRequest)
                            .compose(LifecycleTransformers.bindToLifecycle((RxAppCompatActivity) context))
                            .subscribe(new ResponseCallback<Boolean>() {
                                @Override
                                public void onFailure(String code, String message, String rawBody) {
                                    super.onFailure(code, message, rawBody);
                                }

                                @Override
                                public void onSuccess(ResEntity<Boolean> data) {
                                    ToastUtils.show("收藏成功～可在底部菜单「收藏」中查看");
                                    // Neither branch updates enjoyStatus in movies. The row's icon
                                    // changes only when the list is bound again.
                                    EventBus.getInstance().post(new EventMessage("update_like_status_to_like", likeRequest));
                                }
                            });
                }
            }
        });
    }

    public List<ListDTO> movies;

    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The trailing false is passed through unchanged, together with the movie id and its
        // current episode id.
        EpisodeListActivity.open(view.getContext(), movies.get(position).movieId, movies.get(position).nowEpisodeId, false);
    }

    public void setColumn(TheaterMovieListResponse.ColumnTwoListDTO column) {
        // A null column or a null list leaves the title and rows as they were, instead of clearing
        // them.
        if (column != null && column.list != null) {
            binding.tv.setText(column.name);
            adapter.submitList(column.list);
            // Assigned the very list handed to submitList, so lookups by position in the click
            // handlers hit the same items the adapter shows.
            movies = column.list;
            // Forces a full rebind of every row after submitList, which also re-runs bindAd for
            // each ad row.
            adapter.notifyDataSetChanged();
        }
    }

    public static class MovieAdapter extends BaseQuickAdapter<ListDTO, QuickViewHolder> {
        /**
         * The ads whose last render succeeded and that were not disliked since. Each ad row reads
         * only its own ad here.
         */
        public final Set<TTFeedAd> renderedAds = new HashSet<>();

        /**
         * A null ad hides the container. An express ad renders asynchronously and fills the
         * container in the listener. Any ad that is not express only gets the dislike callback
         * here, so nothing is added to the container for it.
         */
        public final void bindAd(ViewGroup adViewContainer, TTFeedAd ttFeedAd) {
            if (ttFeedAd == null) {
                adViewContainer.setVisibility(View.GONE);
                Log.d(" 信息流广告", "广告已经无效，null");
                return;
            }

            MediationNativeManager mediationManager = ttFeedAd.getMediationManager();
            if (mediationManager != null && mediationManager.isExpress()) {
                ttFeedAd.setExpressRenderListener(new MediationExpressRenderListener() {
                    @Override
                    public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                        Log.d("信息流广告", "onRenderSuccess");
                        // Recorded before attaching, so a later bind of the same ad can reattach
                        // its view without waiting for another render.
                        renderedAds.add(ttFeedAd);
                        adViewContainer.removeAllViews();
                        adViewContainer.setVisibility(View.VISIBLE);
                        View adView = ttFeedAd.getAdView();
                        // A view can have only one parent. Without detaching it from a recycled
                        // row first, addView would throw IllegalStateException.
                        if (adView.getParent() != null) {
                            ((ViewGroup) adView.getParent()).removeView(adView);
                        }
                        adViewContainer.addView(adView);
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        // Dropped from the set so that later binds don't reattach a view whose
                        // last render failed.
                        renderedAds.remove(ttFeedAd);
                        adViewContainer.removeAllViews();
                        adViewContainer.setVisibility(View.GONE);
                        Log.d("信息流广告", "onRenderFail   code=" + code + ",msg=" + msg);
                    }

                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdClick() {
                    }
                });
                // Rendering ends in onRenderSuccess or onRenderFail above, which update
                // renderedAds and the container.
                ttFeedAd.render();
            }
            //dislike设置
            ttFeedAd.setDislikeCallback((Activity) getContext(), new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    // Treated like a failed render: the ad leaves the set and its row collapses
                    // until it is bound again.
                    renderedAds.remove(ttFeedAd);
                    adViewContainer.removeAllViews();
                    adViewContainer.setVisibility(View.GONE);
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onShow() {
                }
            });
        }

        @NonNull
        @Override
        public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
            // Type 1 is a movie row. Any other value, for example 0 or 2, gets the ad layout.
            if (viewType == 1) {
                return new QuickViewHolder(R.layout.view_adapter_single, parent);
            } else {
                return new QuickViewHolder(R.layout.item_info_flow_list5_ad, parent);
            }
        }

        @Override
        public int getItemViewType(int position, @NonNull List<? extends ListDTO> list) {
            // The item's own type field drives both the layout choice and the branch in
            // onBindViewHolder, so the two always agree.
            return list.get(position).type;
        }


        @Override
        public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable ListDTO item) {

            if (item.type == 1) {
                Log.d("bindview2", "bindview2=====");
                holder.setText(R.id.params, item.movieName);
                IntroTextBinder.bind(item.introduction, holder.getView(R.id.desc));
                EpisodeStatusFormatter.setStatusText(item.status, item.totalEpisodeNum, holder.getView(R.id.more));
                holder.setText(R.id.categoryZh, item.categoryName);
                // Only 0 shows the "not collected" look. Any other value, including 1, shows it as
                // collected.
                if (item.enjoyStatus == 0) {
                    holder.setImageResource(R.id.likeIv, R.drawable.like);
                    holder.setText(R.id.likeTv, "收藏");
                } else {
                    holder.setImageResource(R.id.likeIv, R.drawable.liked);
                    holder.setText(R.id.likeTv, "已收藏");
                }

                ImageLoader.getInstance().loadImage(holder.itemView.getContext(), item.coverUrl, holder.getView(R.id.cover));
            } else {
                //广告View
                ViewGroup csjView = holder.findView(R.id.csj_view);
                // Rendering restarts on every bind. The block below reattaches at once if an
                // earlier render of this row's ad already succeeded.
                bindAd(csjView, item.ad);
                // The set holds the ad only if an earlier render succeeded and no dislike
                // followed. For example, a row scrolled back into view shows its ad at once while
                // the new render is still running.
                if (item.ad != null && renderedAds.contains(item.ad)) {
                    View adView = item.ad.getAdView();
                    // This detaches the view from whichever container held it last, the same way
                    // onRenderSuccess does.
                    if (adView.getParent() != null) {
                        ((ViewGroup) adView.getParent()).removeView(adView);
                    }
                    csjView.removeAllViews();
                    csjView.setVisibility(View.VISIBLE);
                    csjView.addView(adView);
                }
            }
        }
    }
}
