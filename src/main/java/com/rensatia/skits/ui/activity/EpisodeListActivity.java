/*
 * Plays the episodes of one movie in a vertical ViewPager2 and handles unlocking and payment for
 * them. initData builds one VideoView with its layers, wires the adapter and page callback, then
 * asks the presenter for the episode list. showChosenVideo fills episodes and scrolls to the
 * requested episode. Each page selection runs playEpisodeAt, which moves the VideoView into that
 * page and requests play info. showSingleEpisode then either starts playback or loads the balance,
 * which leads to an automatic unlock or the unlock dialog. Like and favorite results flip local
 * state and are broadcast on EventBus, and broadcasts from other screens are applied back.
 */
package com.rensatia.skits.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager2.widget.ViewPager2;

import bus.EventMessage;
import bus.EventBus;

import com.zenlenix.model.UserModel;
import com.zenlenix.mvp.BaseActivity;
import com.bytedance.playerkit.player.PlayerEvent;
import com.bytedance.playerkit.player.playback.PlaybackController;
import com.bytedance.playerkit.player.playback.VideoLayerHost;
import com.bytedance.playerkit.player.playback.VideoView;
import com.bytedance.playerkit.player.source.MediaSource;
import com.bytedance.playerkit.utils.event.Event;
import com.rensatia.skits.R;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.volc.vod.scenekit.ui.video.layer.LoadingLayer;
import com.bytedance.volc.vod.scenekit.ui.video.layer.PauseLayer;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.rensatia.skits.databinding.ActivityTiktok3Binding;
import com.rensatia.skits.model.request.CollectSkitsRequest;
import com.rensatia.skits.model.request.EpisodeListRequest;
import com.rensatia.skits.model.request.PayNotifyRequest;
import com.rensatia.skits.model.request.PlaySingleEpisodeRequest;
import com.rensatia.skits.model.response.BalanceResponse;
import com.rensatia.skits.model.response.HomeChosenVideoResponse;
import com.rensatia.skits.model.response.PlaySingleEpisodeResponse;
import com.rensatia.skits.model.response.UnlockEpisodeResponse;
import com.rensatia.skits.ui.adapter.EpisodeListAdapter;
import com.rensatia.skits.ui.dialogfragment.EpisodeListDialogFragment;
import com.rensatia.skits.ui.dialogfragment.PayCoinSuccessDialogFragment;

import app.mvp.view.PlayerView;

import app.dialog.DialogHelper;

import java.util.ArrayList;
import java.util.List;

import layer.ControlLayer;
import layer.LikeLayer;

import player.PlayerUtils;

import app.member.SkitsPresenter;

import io.reactivex.disposables.Disposable;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import util.StatusBarUtils;

import toast.ToastUtils;

/**
 * Vertical pager over the episodes of one movie. A single VideoView is moved into whichever page
 * is selected. This class also drives unlocking and payment, and keeps like and favorite state in
 * step with other screens through EventBus.
 */
public class EpisodeListActivity
        extends BaseActivity<SkitsPresenter, ActivityTiktok3Binding>
        implements PlayerView {

    /**
     * Assigned by showUnlockDialog and dismissed after an unlock or payment. onResume does not
     * restart playback while this is non-null.
     */
    public CustomDialog unlockDialog;
    /**
     * EventBus subscription made in loadEpisodes and disposed in onDestroy.
     */
    public Disposable eventSubscription;

    /**
     * The only VideoView. playEpisodeAt detaches it from the previous page's holder and adds it to
     * the selected one.
     */
    public VideoView videoView;
    /**
     * Passed to the adapter by reference, so it is changed in place and the adapter is then
     * notified.
     */
    public final List<HomeChosenVideoResponse.EpisodeBaseResponseListDTO> episodes = new ArrayList<>();
    public EpisodeListAdapter adapter;
    /**
     * Page whose holder holds the VideoView. It starts at 0, so onPageSelected ignores page 0 and
     * the first play comes through scrollToEpisode.
     */
    public int currentPosition;
    public PlaybackController playbackController;
    /**
     * Opens the episode chooser once after the first list load; showEpisodeDialogAfterLoad clears
     * it.
     */
    public boolean showDialogFragment;

    //剧id
    public String movieId = "";
    //当前剧集id
    public String episodeId = "";

    public RecyclerView recyclerView;
    public ControlLayer controlLayer;

    /**
     * Both request objects are reused for every call, so their id lists are cleared before
     * refilling. likeRequest serves episode likes and movie favorites alike.
     */
    public final CollectSkitsRequest likeRequest = new CollectSkitsRequest();
    public final CollectSkitsRequest unlikeRequest = new CollectSkitsRequest();
    /**
     * Set after a whole-series payment so the next list load triggers autoLikeAfterDelay. It is
     * cleared only when likeCurrentMovie actually sends the collect request.
     */
    public boolean shouldAutoLike;
    public final EpisodeListRequest episodeListRequest = new EpisodeListRequest();
    /**
     * Last play response. showUnlockDialog and the price checks read its singlePrice and
     * nextUnlockEpisodeNum.
     */
    public PlaySingleEpisodeResponse playEpisodeResponse = new PlaySingleEpisodeResponse();
    public BalanceResponse balanceResponse = new BalanceResponse();
    /**
     * fromChoose marks a play request sent from the chooser. playEpisodeAt and the unlock dialog
     * consume and reset it.
     */
    public final PlaySingleEpisodeRequest playEpisodeRequest = new PlaySingleEpisodeRequest();

    /**
     * Starts as an instance so the isResumed check in onResume works before any coin payment
     * event.
     */
    public PayCoinSuccessDialogFragment payCoinDialog = new PayCoinSuccessDialogFragment();
    public TTRewardVideoAd rewardVideoAd;

    /**
     * Holds -1 until the first play response. The series-payment handler uses nextUnlockNum - 1 as
     * a list index, so a value of 3 selects episodes.get(2).
     */
    public int nextUnlockNum = -1;
    
    /**
     * 打开剧集播放页
     *
     * @param context       上下文
     * @param movieId       剧Id
     * @param episodeId     剧集id
     * @param showEpisode  是否显示选集弹窗
     */
    public static void open(
            Context context,
            String movieId, String episodeId,
            boolean showEpisode) {
        // These extra keys are the ones initData reads back.
        Intent intent = new Intent(context, EpisodeListActivity.class);
        intent.putExtra("movieId", movieId);
        intent.putExtra("episodeId", episodeId);
        intent.putExtra("showDialogFragment", showEpisode);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // 1. 获取传入参 数
        movieId = getIntent().getStringExtra("movieId");
        episodeId = getIntent().getStringExtra("episodeId");
        showDialogFragment = getIntent().getBooleanExtra("showDialogFragment", false);

        // Tagging requests with this class's simple name lets onEventMessage drop the broadcasts
        // this screen posts itself.
        likeRequest.from = this.getClass().getSimpleName();
        unlikeRequest.from = this.getClass().getSimpleName();

        // Every play request from this screen carries type "1".
        playEpisodeRequest.type = "1";

        // 2. 初始化播放器
        setupPlayer();
        // 3. 初始化集数列表
        setupEpisodeList();
        // 4. 加载集数数据
        loadEpisodes();
    }

    /**
     * Creates the VideoView, stacks its layers, then binds a PlaybackController whose listener
     * advances to the next episode on completion. It must run before setupEpisodeList, because the
     * adapter constructor takes videoView and playbackController.
     */
    public final void setupPlayer() {
        videoView = new VideoView(this);
        setupVideoLayers();
        videoView.setDisplayMode(3);
        videoView.selectDisplayView(0);

        playbackController = new PlaybackController();
        playbackController.bind(videoView);
        playbackController.addPlaybackListener(this::onPlaybackEvent);
    }

    public final void setupEpisodeList() {
        // 返回按钮
        binding.back.setOnClickListener(this::onBackClick);

        // 初始化适配器
        adapter = new EpisodeListAdapter(episodes, videoView, playbackController);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        // Play starts only through this callback or through scrollToEpisode, never directly from a
        // swipe.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // setCurrentItem on the page already shown selects nothing new, so scrollToEpisode
                // calls playEpisodeAt itself in that case.
                if (position == currentPosition) {
                    return;
                }
                controlLayer.reset();
                // The 100 ms delay gives the pager time to lay out and bind the new page.
                // playEpisodeAt does nothing if the holder still cannot be found.
                binding.viewPager.postDelayed(() -> {
                    playEpisodeAt(position);
                }, 100);
            }
        });

        // ViewPager2's first child is its internal RecyclerView, which playEpisodeAt needs for
        // findViewHolderForLayoutPosition.
        recyclerView = (RecyclerView) binding.viewPager.getChildAt(0);
        // Change animations are disabled and the animator is then removed entirely.
        // notifyDataSetChanged after a like or favorite therefore rebinds pages without animating
        // them.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }
        recyclerView.setItemAnimator(null);
        // 设置适配器监听器
        adapter.setListener(new EpisodeListAdapter.Listener() {
            @Override
            public void onLikeClick(HomeChosenVideoResponse.EpisodeBaseResponseListDTO episode, int position) {
                //点赞
                if (episode.likeStatus == 1) {
                    //取消点赞
                    unlikeRequest.movieIds.clear();
                    unlikeRequest.episodeIds.clear();
                    unlikeRequest.movieIds.add(episode.movieId);
                    unlikeRequest.episodeIds.add(episode.episodeId);
                    presenter.cancelLike(false, unlikeRequest);
                } else {
                    likeRequest.episodeId = episode.episodeId;
                    likeRequest.movieId = episode.movieId;
                    likeRequest.userId = UserModel.getInstance().getUserid();
                    presenter.like(false, likeRequest);
                }
            }

            @Override
            public void onEnjoyClick(HomeChosenVideoResponse.EpisodeBaseResponseListDTO episode, int position) {
                //喜欢
                if (episode.enjoyStatus == 1) {
                    //取消喜欢
                    DialogHelper.showSimpleDialog(new DialogHelper.DialogActionListener() {
                        @Override
                        public void onConfirm() {
                            unlikeRequest.movieIds.clear();
                            unlikeRequest.movieIds.add(episode.movieId);
                            presenter.cancelCollect(false, unlikeRequest);
                        }
                    });
                } else {
                    //喜欢
                    likeRequest.episodeId = episode.episodeId;
                    likeRequest.movieId = episode.movieId;
                    likeRequest.userId = UserModel.getInstance().getUserid();
                    presenter.collect(false, likeRequest);
                }
            }

            @Override
            public void onCommentClick(HomeChosenVideoResponse.EpisodeBaseResponseListDTO episode) {
                // 切换到下一集
                binding.viewPager.post(this::scrollToNext);
            }

            private void scrollToNext() {
                binding.viewPager.setCurrentItem(currentPosition + 1, false);
            }

            @Override
            public void onItemClick(HomeChosenVideoResponse.EpisodeBaseResponseListDTO episode) {
                showEpisodeChooser();
            }
        });
    }

    /**
     * PauseLayer, LikeLayer, ControlLayer and LoadingLayer are added in that order, then the host
     * is attached to videoView. controlLayer is kept so onPageSelected can reset it.
     */
    public final void setupVideoLayers() {
        VideoLayerHost layerHost = new VideoLayerHost(this);
        // 暂停层
        layerHost.addLayer(new PauseLayer());
        // 点赞层
        LikeLayer likeLayer = new LikeLayer();
        layerHost.addLayer(likeLayer);

        // The like gesture only adds a like. It sends nothing when the current episode is already
        // liked, and it uses the episodeId field that playEpisodeAt keeps current.
        likeLayer.setListener(new LikeLayer.LikeListener() {
            @Override
            public void onLike() {
                //点赞
                if (episodes.get(currentPosition).likeStatus == 0) {
                    likeRequest.episodeId = episodeId;
                    likeRequest.movieId = episodes.get(currentPosition).movieId;
                    likeRequest.userId = UserModel.getInstance().getUserid();
                    presenter.like(false, likeRequest);
                }
            }
        });
        controlLayer = new ControlLayer();
        layerHost.addLayer(controlLayer);
        // 加载中提示层
        layerHost.addLayer(new LoadingLayer());
        layerHost.attachToVideoView(videoView);
    }

    /**
     * Called from both favorite callbacks. It flips by reading the current page's enjoyStatus and
     * ignores the callback's argument. Every episode belongs to the same movie, so all items
     * change together: enjoyStatus 0 with count 10 becomes 1 with count 11 on each one.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void toggleMovieLike() {
        // 更新本地列表中所有项的专辑收藏状态
        if (episodes.get(currentPosition).enjoyStatus == 1) {
            //取消喜欢
            unlikeRequest.movieIds.clear();
            unlikeRequest.movieIds.add(movieId);
            // The request carries this class's name in from, so this screen's own subscription
            // ignores the broadcast and only other screens apply it.
            EventBus.getInstance().post(new EventMessage("update_like_status_to_unlike", unlikeRequest));

            for (int i = 0; i < episodes.size(); i++) {
                episodes.get(i).enjoyStatus = 0;
                episodes.get(i).enjoyCount -= 1;
            }
        } else {
            // 收藏
            ToastUtils.show("收藏成功～可在底部菜单「收藏」中查看");
            likeRequest.movieIds.clear();
            likeRequest.movieIds.add(movieId);
            EventBus.getInstance().post(new EventMessage("update_like_status_to_like", likeRequest));

            for (int i = 0; i < episodes.size(); i++) {
                episodes.get(i).enjoyStatus = 1;
                episodes.get(i).enjoyCount += 1;
            }
        }
        adapter.needsVideoAttach = true;
        adapter.notifyDataSetChanged();
    }

    /**
     * A pageSize of 1000 fetches the whole episode list in one request. This method also installs
     * the pull listeners and the EventBus subscription, so it must run once, after
     * setupEpisodeList.
     */
    public final void loadEpisodes() {
        episodeListRequest.pageSize = 1000;
        episodeListRequest.movieId = movieId;
        episodeListRequest.blockStatus = 1;
        presenter.loadEpisodeList(true, episodeListRequest);
        // 设置下拉刷新
        binding.refreshLayout.setOnRefreshListener(this::finishRefresh);
        // 拖动到首集或末集时给出提示
        binding.refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            // Resets when the header returns to percent 0, so the first-episode toast shows once
            // per pull.
            private boolean firstToastShown = false;
            @Override
            public void onHeaderMoving(RefreshHeader refreshHeader, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                if (currentPosition == 0) {
                    if (percent >= 0.5 && !firstToastShown) {
                        ToastUtils.show("当前已是第一集");
                        firstToastShown = true;
                    }
                }
                // 当percent重置为0时，允许下次显示Toast
                if (percent == 0) {
                    firstToastShown = false;
                }
            }

            @Override
            public void onFooterMoving(RefreshFooter footerView, boolean isDragging, float percent, int offset, int bottomHeight, int extendHeight) {
                // Unlike the header, this has no once-per-drag flag. Every footer movement on the
                // last page calls the toast.
                if (currentPosition == episodes.size() - 1) {
                    ToastUtils.show("已经是最后一集");
                }
            }
        });
        
        // 订阅事件总线
        eventSubscription = EventBus.getInstance().subscribe(this::onEventMessage);
    }

    /**
     * 自动收藏，延迟 300 ms
     */
    public final void autoLikeAfterDelay() {
        // likeCurrentMovie decides whether anything is sent. The delay only postpones the check.
        binding.viewPager.postDelayed(this::likeCurrentMovie, 300);
    }

    private void scrollToCurrentEpisode() {
        scrollToEpisode(episodeId);
    }

    /**
     * Clearing the flag means list reloads after a payment do not reopen the chooser.
     */
    private void showEpisodeDialogAfterLoad() {
        showEpisodeChooser();
        showDialogFragment = false;
    }

    /**
     * Moves the shared VideoView into the page at position and requests play info for it. Playback
     * itself starts only when the response confirms the episode is unlocked. If the holder is not
     * yet laid out, nothing changes, including currentPosition.
     */
    public final void playEpisodeAt(int position) {
        EpisodeListAdapter.ViewHolder holder = (EpisodeListAdapter.ViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
        if (holder == null) {
            return;
        }

        // Stopping and detaching first is needed because a View can have only one parent, and the
        // old page's stream must not keep playing.
        videoView.stopPlayback();
        PlayerUtils.removeFromParent(videoView);

        HomeChosenVideoResponse.EpisodeBaseResponseListDTO episode = episodes.get(position);
        String url = episode.resource;
        Log.d("startPlay", "startPlay: position: " + position + "  url: " + url);
        // The list's own URL is bound right away. handlePlayResponse rebinds with the server's
        // resource before starting playback.
        videoView.bindDataSource(createMediaSource(url));
        videoView.setTag(episode.episodeId);
        // 确保视图在容器的正确位置
        holder.videoContainer.addView(videoView, 0);
        // When the chooser already sent the play request, this page change only consumes the flag
        // instead of sending a second request. currentPosition and episodeId are updated in both
        // cases.
        if (!playEpisodeRequest.fromChoose) {
            playEpisodeRequest.movieId = movieId;
            playEpisodeRequest.episodeId = episode.episodeId;
            presenter.playSingleEpisode(true, playEpisodeRequest);
        } else {
            playEpisodeRequest.fromChoose = false;
        }

        currentPosition = position;
        episodeId = episodes.get(currentPosition).episodeId;
    }

    /**
     * Handles responses to chooser requests and returns false for all others. If unlocked, the
     * scroll triggers playEpisodeAt, which clears fromChoose, and the chosen episode starts after
     * 300 ms. If locked, fromChoose stays set, so cancelling the unlock dialog resumes the paused
     * video.
     */
    public final boolean handleChosenPlay(PlaySingleEpisodeResponse response) {
        if (playEpisodeRequest.fromChoose) {
            if (response.episodeBaseResponse.viewStatus == 1) {
                // 已解锁，播放视频
                autoLikeAfterDelay();
                // 跳转至播放的集数
                scrollToEpisode(playEpisodeRequest.episodeId);
                binding.viewPager.postDelayed(() -> startPlayingEpisode(response), 300);
            } else {
                // 未解锁，加载余额
                videoView.pausePlayback();
                // playEpisodeRequest still holds the chosen episode, so a later unlockEpisode call
                // targets it.
                presenter.loadBalance(true);
            }
            return true;
        }
        return false;
    }

    private void startPlayingEpisode(PlaySingleEpisodeResponse response) {
        videoView.bindDataSource(createMediaSource(response.episodeBaseResponse.resource));
        videoView.startPlayback();
    }

    /**
     * Handles responses to page changes. A locked episode is not played; the balance is loaded,
     * and showBalanceAndState continues the unlock flow.
     */
    public final void handlePlayResponse(PlaySingleEpisodeResponse response) {
        if (response.episodeBaseResponse.viewStatus == 1) {
            // 已解锁，播放视频
            // 播放到第五集时延迟收藏
            if (currentPosition == 4) {
                // likeCurrentMovie sends nothing if the movie is already a favorite, so reaching
                // this page again is harmless.
                autoLikeAfterDelay();
            }
            videoView.bindDataSource(createMediaSource(response.episodeBaseResponse.resource));
            videoView.startPlayback();
        } else {
            // 未解锁，加载余额
            presenter.loadBalance(false);
        }
    }

    @Override
    public void showSingleEpisode(PlaySingleEpisodeResponse chosenVideoResponse) {
        // Stored before branching because the unlock dialog and price checks read this response
        // later.
        playEpisodeResponse = chosenVideoResponse;
        nextUnlockNum = chosenVideoResponse.nextUnlockEpisodeNum;
        if (handleChosenPlay(chosenVideoResponse)) {
            return;
        }
        handlePlayResponse(chosenVideoResponse);
    }

    /**
     * Scrolling to the unlocked episode runs playEpisodeAt again, directly if it is already the
     * current page. The new play request then returns an unlocked status and playback starts.
     */
    @Override
    public void showUnlockEpisode(UnlockEpisodeResponse unlockEpisodeResponse) {
        if (unlockDialog != null) {
            unlockDialog.dismiss();
        }
        autoLikeAfterDelay();
        ToastUtils.show("解锁成功");
        scrollToEpisode(unlockEpisodeResponse.currentEpisodeId);
    }

    /**
     * The isLiked argument is ignored here and in the three callbacks below; each one toggles from
     * the episode's current state.
     */
    @Override
    public void setFavorite(boolean isLiked) {
        //收藏
        toggleMovieLike();

    }

    @Override
    public void setFavoriteRemoved(boolean isLiked) {
        //取消收藏
        toggleMovieLike();

    }

    @Override
    public void setLiked(boolean isLiked) {
        //点赞
        toggleEpisodeLike();

    }

    @Override
    public void setLikeRemoved(boolean isLiked) {
        //取消点赞
        toggleEpisodeLike();
    }

    /**
     * Only the episode on the current page changes, for example likeCount 7 becomes 8 and
     * likeStatus 0 becomes 1. The broadcast reaches other screens, and this screen skips it by its
     * from tag.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void toggleEpisodeLike() {
        //更新点赞状态
        if (episodes.get(currentPosition).likeStatus == 1) {
            //取消点赞
            unlikeRequest.movieIds.clear();
            unlikeRequest.movieIds.add(movieId);
            unlikeRequest.episodeIds.clear();
            unlikeRequest.episodeIds.add(episodeId);
            EventBus.getInstance().post(new EventMessage("update_praise_status_to_un", unlikeRequest));
            //取消点赞
            episodes.get(currentPosition).likeStatus = 0;
            episodes.get(currentPosition).likeCount -= 1;
        } else {
            likeRequest.movieIds.clear();
            likeRequest.movieIds.add(movieId);
            likeRequest.episodeIds.clear();
            likeRequest.episodeIds.add(episodeId);
            EventBus.getInstance().post(new EventMessage("update_praise_status_to_sel", likeRequest));
            episodes.get(currentPosition).likeStatus = 1;
            episodes.get(currentPosition).likeCount += 1;
        }
        adapter.needsVideoAttach = true;
        adapter.notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void showChosenVideo(HomeChosenVideoResponse chosenVideoResponse) {
        // 更新列表
        binding.refreshLayout.setEnableRefresh(true);
        // The list is cleared before the null check, so a response without a list empties the
        // player.
        episodes.clear();

        if (chosenVideoResponse.episodeBaseResponseList != null &&
                !chosenVideoResponse.episodeBaseResponseList.isEmpty()) {
            // Each episode gets a copy of the movie-level introduction so pages can show it from
            // their own item.
            for (int i = 0; i < chosenVideoResponse.episodeBaseResponseList.size(); i++) {
                chosenVideoResponse.episodeBaseResponseList.get(i).introduction = chosenVideoResponse.introduction;
            }
        }
        // A response without a list leaves the player empty.
        if (chosenVideoResponse.episodeBaseResponseList != null) {
            episodes.addAll(chosenVideoResponse.episodeBaseResponseList);
        }
        // The count may differ from the earlier list's, so every page is rebound.
        adapter.notifyDataSetChanged();
        // 滚动到当前集
        binding.viewPager.post(this::scrollToCurrentEpisode);
        // The chooser reads episodes.get(currentPosition), so it is only opened when the list has
        // items.
        if (showDialogFragment && !episodes.isEmpty()) {
            binding.viewPager.postDelayed(this::showEpisodeDialogAfterLoad, 300);
        }
        // Set by the whole-series payment path, which reloads the list.
        if (shouldAutoLike) {
            autoLikeAfterDelay();
        }
    }

    @Override
    public void showEmptyPlayer() {
        binding.refreshLayout.setEnableRefresh(true);
    }

    @Override
    public void showBalanceAndState(BalanceResponse balanceResponse, boolean payStatus) {
        this.balanceResponse = balanceResponse;

        // In both branches the rule is the same: enough balance with auto-unlock on sends the
        // unlock request, otherwise the dialog opens.
        if (payStatus) {
            checkUnlockPriceAfterBalance();
        } else {
            checkUnlockPrice();
        }
    }

    /**
     * The balance and price are strings parsed as long only when the user confirms, and a
     * non-numeric value makes parseLong throw.
     */
    public final void showUnlockDialog() {
        unlockDialog = DialogHelper.createPayDialog(
                balanceResponse.remain, playEpisodeResponse.episodeBaseResponse.singlePrice, movieId, new DialogHelper.DialogActionListener() {
                    @Override
                    public void onCancel() {
                        // A chooser request means the current video was paused for the dialog, so
                        // it resumes after 300 ms. Otherwise the pager moves back to index
                        // nextUnlockEpisodeNum - 2: a value of 6 goes to index 4, and values below
                        // 2 leave the page unchanged.
                        if (playEpisodeRequest.fromChoose) {
                            videoView.postDelayed(this::playVideo, 300);
                        } else {
                            if (playEpisodeResponse.nextUnlockEpisodeNum >= 2) {
                                binding.viewPager.setCurrentItem(playEpisodeResponse.nextUnlockEpisodeNum - 2, false);
                            }
                        }
                        playEpisodeRequest.fromChoose = false;
                    }

                    @Override
                    public void onConfirm() {
                        playEpisodeRequest.fromChoose = false;
                        // 解锁
                        if (Long.parseLong(playEpisodeResponse.episodeBaseResponse.singlePrice) > Long.parseLong(balanceResponse.remain)) {
                            // 可跳转到充值界面购买
                            ToastUtils.show("余额不足！");
                            PayCenterActivity.start(EpisodeListActivity.this.getContext(), true, playEpisodeResponse.episodeBaseResponse.singlePrice, "2", movieId, false);
                        } else {
                            // 解锁
                            presenter.unlockEpisode(true, playEpisodeRequest);
                        }
                    }

                    private void playVideo() {
                        videoView.startPlayback();
                    }
                });
        unlockDialog.show();

    }

    public final void checkUnlockPrice() {
        // isAutoPlay is a static flag read from SystemSettingActivity. When it is on and the
        // balance covers singlePrice, the unlock is sent without showing the dialog.
        if (SystemSettingActivity.isAutoPlay) {
            // 自动解锁
            if (Long.parseLong(playEpisodeResponse.episodeBaseResponse.singlePrice) > Long.parseLong(balanceResponse.remain)) {
                showUnlockDialog();
            } else {
                presenter.unlockEpisode(true, playEpisodeRequest);
            }
        } else {
            showUnlockDialog();
        }
    }

    /**
     * Runs on the payStatus branch of showBalanceAndState and makes the same price-against-balance
     * decision.
     */
    public final void checkUnlockPriceAfterBalance() {
        if (SystemSettingActivity.isAutoPlay) {
            if (Long.parseLong(playEpisodeResponse.episodeBaseResponse.singlePrice) > Long.parseLong(balanceResponse.remain)) {
                showUnlockDialog();
            } else {
                presenter.unlockEpisode(true, playEpisodeRequest);
            }
        } else {
            showUnlockDialog();
        }
    }

    public final void showEpisodeChooser() {
        // The chooser is given the current episode's sequence and reports the chosen episode
        // through onEpisodeChosen.
        EpisodeListDialogFragment fragment = new EpisodeListDialogFragment(movieId, episodeId, episodes.get(currentPosition).sequence, this::onEpisodeChosen);
        fragment.showSafely(getSupportFragmentManager());
    }

    /**
     * This only sends a play request. handleChosenPlay then decides between playing after a scroll
     * and starting the unlock flow.
     */
    private void onEpisodeChosen(HomeChosenVideoResponse.EpisodeBaseResponseListDTO episode) {
        playEpisodeRequest.episodeId = episode.episodeId;
        playEpisodeRequest.fromChoose = true;
        presenter.playSingleEpisode(true, playEpisodeRequest);
    }

    /**
     * An empty or null id plays the first episode. An id not in the list, or an empty list,
     * changes nothing.
     */
    public final void scrollToEpisode(String episodeId) {
        for (int i = 0; i < episodes.size(); i++) {
            // 使用TextUtils.isEmpty判断会避开空指针异常
            if (TextUtils.isEmpty(episodeId)) {
                this.episodeId = episodes.get(0).episodeId;
                playEpisodeAt(0);
                break;
            }
            if (episodeId.equals(episodes.get(i).episodeId)) {
                // 已在当前页时不会触发页面切换，直接播放
                if (currentPosition == i) {
                    playEpisodeAt(i);
                } else {
                    binding.viewPager.setCurrentItem(i, false);
                }
                // 查找成功不再查找
                break;
            }
        }
    }

    /**
     * Dispatches EventBus messages by tag. Payment results reuse playEpisodeRequest and
     * nextUnlockNum from the last play response, and like or favorite broadcasts from other
     * screens update the matching items.
     */
    private void onEventMessage(EventMessage event) {
        if ("episode_deleted".equals(event.getTag())) {
            ToastUtils.showMessage(event.getData());
            // Other screens are told which movie lost an episode before this screen closes.
            EventBus.getInstance().post(new EventMessage("episode_deleted_with_movie_id", movieId));
            finish();
        } else if ("pay_success_refresh_state".equals(event.getTag())) {
            PayNotifyRequest payNotifyRequest = (PayNotifyRequest) event.getData();
            // Pay mode "1" with status "1" is the whole-series case. Confirming reloads the list
            // with episodeId set to the episode at index nextUnlockNum - 1, so showChosenVideo
            // scrolls there, and shouldAutoLike makes that load favorite the movie.
            if (payNotifyRequest.payMode.equals("1") && payNotifyRequest.status.equals("1")) {
                // 关闭解锁弹窗
                if (unlockDialog != null) unlockDialog.dismiss();
                // 解锁成功
                DialogHelper.showTitleDialog(new DialogHelper.DialogActionListener() {
                    @Override
                    public void onConfirm() {
                        if (unlockDialog != null) unlockDialog.dismiss();
                        if (nextUnlockNum > 0) episodeId = episodes.get(nextUnlockNum - 1).episodeId;
                        presenter.loadEpisodeList(true, episodeListRequest);
                        shouldAutoLike = true;
                    }
                }, "恭喜您已解锁全部剧集");
            } else if (payNotifyRequest.payMode.equals("2") && payNotifyRequest.status.equals("1")) {
                // 关闭解锁弹窗
                if (unlockDialog != null) unlockDialog.dismiss();
                // 弹出金币解锁成功弹窗
                payCoinDialog = new PayCoinSuccessDialogFragment();
                payCoinDialog.title = episodes.get(currentPosition).movieName + episodes.get(currentPosition).name;
                payCoinDialog.subtitle = episodes.get(currentPosition).singlePrice;
                payCoinDialog.listener = new PayCoinSuccessDialogFragment.PayCoinListener() {
                    @Override
                    public void onConfirm() {
                        presenter.unlockEpisode(true, playEpisodeRequest);
                    }

                    @Override
                    public void close() {
                        if (playEpisodeResponse.nextUnlockEpisodeNum >= 2) {
                            binding.viewPager.setCurrentItem(playEpisodeResponse.nextUnlockEpisodeNum - 2, false);
                        }
                    }
                };
                payCoinDialog.showSafely(getSupportFragmentManager());
            } else if (payNotifyRequest.status.equals("2")) {
                Log.d("", "");
            }
        } else if ("pause_play_when_show_token_dialog".equals(event.getTag())) {
            // 暂停播放
            videoView.pausePlayback();
        } else if ("update_like_status_to_like".equals(event.getTag())) {
            if (event.getData() != null) {
                CollectSkitsRequest req = (CollectSkitsRequest) event.getData();
                // 跳过接收自己的推送
                if (req.from.equals(EpisodeListActivity.class.getSimpleName())) {
                    return;
                }
                // Only the first movie id is compared when adding a favorite. Removal below checks
                // every id in the list.
                if (req.movieIds.isEmpty()) {
                    return;
                }
                for (int i = 0; i < episodes.size(); i++) {
                    if (req.movieIds.get(0).equals(episodes.get(i).movieId)) {
                        episodes.get(i).enjoyStatus = 1;
                        episodes.get(i).enjoyCount += 1;
                    }
                }
                adapter.needsVideoAttach = true;
                adapter.notifyDataSetChanged();
            }
        } else if ("update_like_status_to_unlike".equals(event.getTag())) {
            if (event.getData() != null) {
                CollectSkitsRequest req = (CollectSkitsRequest) event.getData();
                // 跳过接收自己的推送
                if (req.from.equals(EpisodeListActivity.class.getSimpleName())) {
                    return;
                }
                if (req.movieIds.isEmpty()) {
                    return;
                }
                for (int i = 0; i < req.movieIds.size(); i++) {
                    for (int j = 0; j < episodes.size(); j++) {
                        if (req.movieIds.get(i).equals(episodes.get(j).movieId)) {
                            episodes.get(j).enjoyStatus = 0;
                            episodes.get(j).enjoyCount -= 1;
                        }
                    }
                }
                adapter.needsVideoAttach = true;
                adapter.notifyDataSetChanged();
            }
        } else if ("charge_login_success".equals(event.getTag())) {
            finish();
        }
    }

    /**
     * Sends the collect request only while the current episode is not yet a favorite.
     * shouldAutoLike stays set when nothing is sent.
     */
    private void likeCurrentMovie() {
        if (episodes.get(currentPosition).enjoyStatus != 0) {
            return;
        }
        //收藏剧集
        likeRequest.episodeId = episodeId;
        likeRequest.movieId = movieId;
        likeRequest.userId = UserModel.getInstance().getUserid();
        presenter.collect(false, likeRequest);
        shouldAutoLike = false;
    }

    private void onPlaybackEvent(Event event) {
        // 2008：当前集播放完成
        if (event.code() == PlayerEvent.State.COMPLETED) {
            // When an episode finishes, the pager moves to the next page, and onPageSelected then
            // plays it. On the last episode the controller restarts the current source instead.
            if (episodes.size() - 1 > currentPosition) {
                binding.viewPager.setCurrentItem(currentPosition + 1);
            } else {
                playbackController.startPlayback();
            }
        }
    }

    /**
     * Pull-to-refresh reloads nothing and ends at once. The refresh layout is used for the first
     * and last episode drag hints.
     */
    private void finishRefresh(RefreshLayout refreshLayout) {
        // 结束下拉刷新
        binding.refreshLayout.finishRefresh();
    }

    private void onBackClick(View view) {
        finish();
    }

    public final MediaSource createMediaSource(String url) {
        // Only the URL is supplied. The other two arguments are passed as null.
        return MediaSource.createUrlSource(null, url, null);
    }

    @Override
    public SkitsPresenter createPresenter() {
        return new SkitsPresenter();
    }

    @Override
    public ActivityTiktok3Binding createBinding() {
        return ActivityTiktok3Binding.inflate(getLayoutInflater());
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public void initViews(View rootView) {
        StatusBarUtils.setTransparent(this);
        // 黑色状态栏
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.black), 0);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void stopRefresh() {

    }

    /**
     * Stopping the video, disposing the bus subscription and destroying the ad's mediation manager
     * release what this screen created or subscribed to.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.stopPlayback();
        }
        if (eventSubscription != null) {
            eventSubscription.dispose();
        }
        if (rewardVideoAd != null) {
            if (rewardVideoAd.getMediationManager() != null) {
                rewardVideoAd.getMediationManager().destroy();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pausePlayback();
        }
        // Other screens receive the episode on the current page so they can refresh their theater,
        // like and history views. Nothing is posted for an empty list.
        if (!episodes.isEmpty()) {
            EventBus.getInstance().post(new EventMessage("theater_refresh_from_episode_list", episodes.get(currentPosition)));
            EventBus.getInstance().post(new EventMessage("like_or_history_refresh_from_episode_list", episodes.get(currentPosition)));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback resumes only when no unlock dialog has been assigned and the coin success
        // dialog is not showing.
        if (videoView != null && unlockDialog == null && !payCoinDialog.isResumed()) {
            videoView.startPlayback();
        }
    }

}
